/*
 * Shows a list of categories and opens the messages of the one tapped. onCreate attaches two
 * banner ads, copies every category name from the database into an array for the list, and wires
 * the list's taps back to this activity. A tap reads that category's messages and hands them to
 * statueslist under the "Statues" extra. An interstitial is requested at start, on each tap, on
 * restart and when the exit dialog is declined. Back opens a dialog to exit, stay or open the
 * store page.
 */
package com.melrino.sheroshayari;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener{
	/**
	 * Stays empty until onCreate replaces it with the names read from the categories table; list
	 * positions are indexes into it.
	 */
	String[] categories={};
	/**
	 * Messages of the last tapped category, rebuilt on every tap and sent whole to the next
	 * screen.
	 */
	String[]	selectedMessages;
	InterstitialAd interstitialAds;
	LazyAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// One interstitial object serves the whole screen; loadAds reuses it for each request.
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);

		// Two separate banners, one for each container, each with its own ad unit and its own
		// request.
		AdView mAdView = new AdView(this);
		AdView mAdView1 = new AdView(this);
		mAdView.setAdUnitId(Global.bannerid);
		mAdView1.setAdUnitId(Global.topbannerid);

		mAdView.setAdSize(AdSize.BANNER);
		mAdView1.setAdSize(AdSize.BANNER);

		RelativeLayout layout = findViewById(R.id.mainLayout);
		RelativeLayout layout1 = findViewById(R.id.mainLayout1);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		layout.addView(mAdView, params);
		layout1.addView(mAdView1, params1);

		AdRequest adRequest = new AdRequest.Builder().build();
		AdRequest adRequest1 = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		mAdView1.loadAd(adRequest1);

		loadAds();
		ListView lv=findViewById(R.id.lv);

		DataBaseHelper myDbHelper=new DataBaseHelper(this);

		// A failure to create the database stops the app with an Error, while a failed open below
		// is only printed and the code goes on to read through the helper.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
			sqle.printStackTrace();
		}
		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		
		// load the category names in id order
		Cursor categoriesCursor = db.rawQuery("SELECT cat_name FROM categories ORDER BY cat_id ASC;", null);
		
		// The array is sized from the cursor's row count, so the loop reads exactly one name per
		// row; with no rows the list is empty and the loop never reads the cursor.
		String catstr[]=new String [categoriesCursor.getCount()];
		categoriesCursor.moveToFirst();
		
		for(int i=0; i<catstr.length; i++){
			catstr[i] = categoriesCursor.getString(0);
			categoriesCursor.moveToNext();
		}
		categories=catstr;
		// The names reach the adapter in cat_id order, so list position 0 holds the lowest id.
		adapter=new LazyAdapter(this, categories);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		// The cursor is repositioned, then closed along with the helper.
		categoriesCursor.moveToPosition(0);
		categoriesCursor.close();
		myDbHelper.close();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The category id is the list position plus one, e.g. tapping the third row (pos 2)
		// queries cat_id 3; this matches only while the ids run 1, 2, 3 in the same order as the
		// list.
		String [] args = new String[1];
		args[0] = String.valueOf(pos+1); 
		// A fresh helper is opened and closed on each tap, so no database stays open between taps.
		DataBaseHelper myDbHelper=new DataBaseHelper(this);

		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
			sqle.printStackTrace();
		}
		SQLiteDatabase db = myDbHelper.getReadableDatabase();

		// The id is bound as a query parameter rather than joined into the SQL text.
		Cursor statuesCursor = db.rawQuery("SELECT messege FROM messages WHERE cat_id =?", args);
		String statuesstr[]=new String [statuesCursor.getCount()];
		statuesCursor.moveToFirst();

		for(int i=0; i<statuesstr.length; i++){
			statuesstr[i] = statuesCursor.getString(0);
			statuesCursor.moveToNext();
		}

		selectedMessages=statuesstr;
		statuesCursor.close();
		myDbHelper.close();
		loadAds();
		Intent i=new Intent(MainActivity.this,statueslist.class);
		i.putExtra("Statues", selectedMessages);
		// Index 1 is logged only when at least two messages exist, so a category with zero or one
		// message does not throw here.
		if (selectedMessages.length > 1) {
			Log.e("stringggggg",selectedMessages[1]);
		}
		startActivity(i);
	}

	/**
	 * Starts a new interstitial request on the shared object and shows the ad only if it already
	 * reports itself loaded at the moment of the check.
	 */
	public void loadAds(){

		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}


	}
	@Override
	protected void onRestart() {
		super.onRestart();
		loadAds();

	}
	/**
	 * Back does not leave directly; it opens the exit dialog instead.
	 */
	@Override
	public void onBackPressed() {

		Exitdialog_message("Do you want to exit?");
	}


	public void Exitdialog_message(String msg)
	{
		final AlertDialog alertDialog=new AlertDialog.Builder(MainActivity.this).create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setMessage(msg);
		// Yes sends the task to the background and finishes this activity.
		alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				moveTaskToBack(true);
				finish();
			}
		});
		// No requests another interstitial and closes the dialog, leaving the user on the list.
		alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				loadAds();
				alertDialog.dismiss();
			}
		});

		alertDialog.setButton3("Rate Us", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
		
				// The store link is built from this app's own package name; when no installed app
				// can open it, a toast is shown instead of crashing.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
				}
			}
		});

		alertDialog.show();
	}

}
