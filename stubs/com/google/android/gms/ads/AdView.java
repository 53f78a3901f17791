// Stand-in for Google's mobile ads SDK, which no registry here serves: an empty view that never
// reaches an ad network, so no banner is ever served into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Does nothing here, where the SDK's loadAd fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
