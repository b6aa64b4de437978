/*
 * Turns the license check result into ad behavior for a DrawerMainActivity: a licensed user gets
 * the banner hidden, and a failed check loads an ad only when an ad unit id was set.
 */
package com.norbelia.holoeverywhere.ui;

import android.text.TextUtils;
import android.view.View;

final class LicenseCallback implements com.norbelia.holoeverywhere.LicenseCallback {
	final DrawerMainActivity activity;

	LicenseCallback(DrawerMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void allow() {

		if (activity.adView != null) {
			activity.adView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void failure(int reason, int responseCode) {

		// Both reason and responseCode are ignored; the ad loads only when the builder holds a
		// non-empty id and the layout has an ad view.
		if (!TextUtils.isEmpty(activity.drawerBuilder.adUnitId) && activity.adView != null) {
			activity.adView.loadAd(activity, activity.drawerBuilder.adUnitId);
		}
	}
}
