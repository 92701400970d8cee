/*
 * Shows the interstitial only if loading already finished, never waiting for it, then finishes the
 * activity when mIsFinish is set.
 */
package com.bellatia.doionlinesdk.ads;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

public class BellaTiaAds {

	public static void vAdsSoftwareWhenExit(Activity mActivity, boolean mIsFinish, InterstitialAd mInterstitialAd) {
		if (mInterstitialAd.isLoaded())
			mInterstitialAd.show();
		if (mIsFinish)
			mActivity.finish();
	}
}
