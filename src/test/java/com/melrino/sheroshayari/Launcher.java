package com.melrino.sheroshayari;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: launches MainActivity and prints the categories
 * its list shows. Not a test; run it with mvn -B -q test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		// setupActivity runs create, start and resume, so the list is filled before it is read.
		ListView lv = (ListView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.lv);
		for (int i = 0; i < lv.getCount(); i++) {
			System.out.println(lv.getItemAtPosition(i));
		}
	}
}
