/*
 * Stand-in for the Google Mobile Ads banner view. No ad server is reached: every load reports to
 * its listener that no ad could be had (ERROR_CODE_NO_FILL), and the view shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Calls the listener at once on the calling thread, while the real load answers later,
	 * asynchronously.
	 */
	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
