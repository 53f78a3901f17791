// Stand-in for Google's mobile ads SDK, which no registry here serves: the banner size only.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Carries no width or height, unlike the SDK's 320 by 50 dp BANNER.
	 */
	public static final AdSize BANNER = new AdSize();
}
