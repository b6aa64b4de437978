/*
 * Ad callbacks that show the banner and its close button once an ad loads, and hide both when
 * loading fails.
 */
package com.norbelia.holoeverywhere.widgets;

import android.view.View;

import com.norbelia.holoeverywhere.AppUtils;
import com.google.android.gms.ads.AdListener;

final class EasyAdListener extends AdListener {
	final EasyAdView adView;

	EasyAdListener(EasyAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onAdFailedToLoad(int errorcode) {
		// Both views are hidden on failure, so no empty banner space stays on screen.
		adView.closeBanner.setVisibility(View.GONE);
		adView.setVisibility(View.GONE);
	}

	@Override
	public void onAdLoaded() {
		// The close button is left hidden on the channel AppUtils.isAmazonChannel reports, while
		// the banner itself is still shown.
		if (!AppUtils.isAmazonChannel(adView.getContext()))
			adView.closeBanner.setVisibility(View.VISIBLE);
		adView.setVisibility(View.VISIBLE);
	}
}
