// Stand-in for the ads service's banner sizes: the full width, 50 dp high.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Fixed at 50 dp; the library's smart banner is 32, 50 or 90 dp high depending on screen
	 * height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	private final int mHeightDp;

	private AdSize(int pHeightDp) {
		mHeightDp = pHeightDp;
	}

	public int getHeightDp() {
		return mHeightDp;
	}
}
