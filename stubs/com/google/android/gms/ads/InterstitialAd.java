// Stand-in for the Google Mobile Ads SDK: loaded once loadAd ran with an ad unit id; shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private String mAdUnitId;

	private boolean mIsLoaded;

	public InterstitialAd(Context mContext) {
	}

	/**
	 * The real InterstitialAd allows setting the unit id only once; here it may be replaced.
	 */
	public void setAdUnitId(String mAdUnitId) {
		this.mAdUnitId = mAdUnitId;
	}

	/**
	 * Without an ad unit id this stays unloaded, whereas the real loadAd throws
	 * IllegalStateException.
	 */
	public void loadAd(AdRequest mAdRequest) {
		mIsLoaded = mAdUnitId != null;
	}

	public boolean isLoaded() {
		return mIsLoaded;
	}

	public void show() {
	}
}
