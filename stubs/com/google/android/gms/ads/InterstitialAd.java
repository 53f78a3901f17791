// Stand-in for Google's mobile ads SDK, which no registry here serves: no ad network is reached,
// so no interstitial ever loads and isLoaded() answers false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Always false here; the SDK's answers true once an ad has loaded.
		return false;
	}

	public void show() {
	}
}
