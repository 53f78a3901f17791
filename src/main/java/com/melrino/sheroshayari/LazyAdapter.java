package com.melrino.sheroshayari;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Shows each category name as a row of MainActivity's list.
 */
public class LazyAdapter extends ArrayAdapter<String> {
	public LazyAdapter(Activity activity, String[] data) {
		// Each row shows the string itself in the platform's one-line item.
		super(activity, android.R.layout.simple_list_item_1, data);
	}
}
