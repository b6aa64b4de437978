/*
 * Stand-in for the Google Mobile Ads listener: the callbacks that AdView reports to.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
