// Stand-in for the Google Mobile Ads SDK: loadAd reports a loaded, empty banner at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener mAdListener;

	public AdView(Context mContext, AttributeSet mAttributeSet) {
		super(mContext, mAttributeSet);
	}

	public void setAdListener(AdListener mAdListener) {
		this.mAdListener = mAdListener;
	}

	/**
	 * Unlike the real AdView, no ad size or unit id is required, and the listener never hears of a
	 * failure.
	 */
	public void loadAd(AdRequest mAdRequest) {
		if (mAdListener != null)
			mAdListener.onAdLoaded();
	}

	/**
	 * resume, pause and destroy do nothing here, unlike the real ones.
	 */
	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
