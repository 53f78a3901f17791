/*
 * Robolectric tests that drive MainActivity, statueslist and singlestatues through real taps and
 * clicks, checking the list rows, started intents, clipboard, toasts and dialogs. The message
 * helper chains the screens: it taps the Friendship row on the launcher, builds statueslist from
 * the intent that tap started, taps a preview and builds singlestatues from that intent. Tests
 * then compare what is shown with FRIENDSHIP by index. One test edits the copied database directly
 * to reach a category with a single message.
 */
package com.melrino.sheroshayari;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, driven from the launcher through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Order must match the order the app reads this category, since index i is preview row i and
	 * the message opened by tapping it.
	 */
	private static final String[] FRIENDSHIP = {
			"A true friend walks in when the whole world walks out of the door.",
			"Friends are family we choose.",
			"Laughing with you turns the longest road into a short and easy walk.",
			"Old friends, new stories.",
			"No distance is too far and no hour too late for a friend who cares.",
			"My friend, my mirror."};

	/**
	 * Reads items through the adapter, so rows not yet laid out as views still count.
	 */
	private static String[] rows(ListView list) {
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) list.getAdapter().getItem(i);
		}
		return rows;
	}

	/** Taps row pos of the activity's list and returns the intent it started. */
	private static Intent tap(Activity activity, int listId, int pos) {
		ListView list = activity.findViewById(listId);
		// No view is passed, and pos serves as both position and id for the click listener.
		list.performItemClick(null, pos, pos);
		// Taking the next started intent consumes it, so each tap's intent is read once.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the Friendship category's message pos, as a user would from the launcher. */
	private static singlestatues message(int pos) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Row 1 is Friendship, given the launch order Love, Friendship, Life.
		statueslist list = Robolectric.buildActivity(statueslist.class, tap(main, R.id.lv, 1)).setup().get();
		return Robolectric.buildActivity(singlestatues.class, tap(list, R.id.list1, pos)).setup().get();
	}

	private static String shown(singlestatues activity) {
		return ((TextView) activity.findViewById(R.id.textView11)).getText().toString();
	}

	@Test
	public void launchListsCategoriesInOrderWithBanners() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertTrue(main.getApplication() instanceof Global);
		// Confirms the manifest's launcher entry resolves to MainActivity.
		assertEquals(MainActivity.class.getName(), main.getPackageManager()
				.getLaunchIntentForPackage(main.getPackageName()).getComponent().getClassName());
		assertArrayEquals(new String[] {"Love", "Friendship", "Life"}, rows((ListView) main.findViewById(R.id.lv)));
		assertTrue(((RelativeLayout) main.findViewById(R.id.mainLayout)).getChildAt(0) instanceof AdView);
		assertTrue(((RelativeLayout) main.findViewById(R.id.mainLayout1)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void categoryOpensItsMessagesAsPreviews() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Intent intent = tap(main, R.id.lv, 1);
		assertEquals(statueslist.class.getName(), intent.getComponent().getClassName());
		assertArrayEquals(FRIENDSHIP, intent.getStringArrayExtra("Statues"));
		String[] previews = rows((ListView) Robolectric.buildActivity(statueslist.class, intent).setup().get()
				.findViewById(R.id.list1));
		// Long messages are cut to their first 40 characters, while the 29-character second
		// message is shown whole.
		assertEquals("A true friend walks in when the whole wo", previews[0]);
		assertEquals(FRIENDSHIP[1], previews[1]);

		// A category holding a single message opens too.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("messages.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		// Keeps only the lowest-id message with cat_id 3; the tap on row 2 then yields one
		// message, so the category is read from the database on each tap rather than at launch.
		db.execSQL("DELETE FROM messages WHERE cat_id = ? AND id > (SELECT MIN(id) FROM messages WHERE cat_id = ?)",
				new Object[] {3, 3});
		db.close();
		assertEquals(1, tap(main, R.id.lv, 2).getStringArrayExtra("Statues").length);
	}

	@Test
	public void previewOpensWholeMessageInTheFont() {
		singlestatues single = message(2);
		assertEquals(FRIENDSHIP[2], shown(single));
		assertEquals("Subway Black.ttf",
				shadowOf(((TextView) single.findViewById(R.id.textView11)).getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void arrowsStepAndWrapAtBothEnds() {
		// Starting at the last index 5, right wraps to 0, left from 0 wraps back to 5, and one
		// more left steps to 4.
		singlestatues single = message(5);
		single.findViewById(R.id.ar).performClick();
		assertEquals(FRIENDSHIP[0], shown(single));
		single.findViewById(R.id.al).performClick();
		assertEquals(FRIENDSHIP[5], shown(single));
		single.findViewById(R.id.al).performClick();
		assertEquals(FRIENDSHIP[4], shown(single));
	}

	@Test
	public void copyPutsShownMessageOnClipboard() {
		singlestatues single = message(3);
		single.findViewById(R.id.ib_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) single.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(FRIENDSHIP[3], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsShownMessageThroughChooser() {
		singlestatues single = message(4);
		single.findViewById(R.id.ib_share).performClick();
		Intent chooser = shadowOf(single).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text wraps the message in a newline on each side.
		assertEquals("\n" + FRIENDSHIP[4] + "\n", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Each call presses back again for a fresh dialog, then idles the main looper so work posted
	 * by the button, such as finishing or starting an activity, has run before the caller asserts.
	 */
	private static AlertDialog exitDialog(MainActivity main, int button) {
		main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void backOnMainAsksBeforeExiting() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.onBackPressed();
		ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
		assertEquals(main.getString(R.string.app_name), dialog.getTitle());
		assertEquals("Do you want to exit?", dialog.getMessage());

		// The negative button only dismisses the dialog; the activity keeps running.
		assertFalse(exitDialog(main, AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(main.isFinishing());
		exitDialog(main, AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateUsOpensStoreOrToastsWithoutOne() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		exitDialog(main, AlertDialog.BUTTON_NEUTRAL);
		// The neutral button opens the store page for this package through a market URI.
		assertEquals("market://details?id=com.melrino.sheroshayari",
				shadowOf(main).getNextStartedActivity().getDataString());

		// From here, starting an activity that nothing resolves fails, as on a device with no
		// store app, so the app takes its toast path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		exitDialog(main, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFinishesPreviewsAndMessage() {
		singlestatues single = message(0);
		single.onBackPressed();
		assertTrue(single.isFinishing());
		// statueslist needs only the "Statues" extra, so it can be built without tapping through
		// MainActivity.
		statueslist list = Robolectric.buildActivity(statueslist.class,
				new Intent().putExtra("Statues", FRIENDSHIP)).setup().get();
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}
}
