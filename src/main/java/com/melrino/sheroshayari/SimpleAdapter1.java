package com.melrino.sheroshayari;

import android.app.Activity;

/**
 * Shows each message preview as a row of statueslist's list, in the same rows as the categories.
 */
public class SimpleAdapter1 extends LazyAdapter {
	public SimpleAdapter1(Activity activity, String[] data) {
		// Adds nothing, so previews use exactly the category rows' layout.
		super(activity, data);
	}
}
