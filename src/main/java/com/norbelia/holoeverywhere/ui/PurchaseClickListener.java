/*
 * Dialog button handler for the purchase or rate prompt that picks its target from a flag set at
 * construction.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.DialogInterface;

import com.norbelia.holoeverywhere.LicenseChecker;
import com.norbelia.holoeverywhere.MarketUtils;

import org.holoeverywhere.app.Activity;

final class PurchaseClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final boolean unlocker;
	private final LicenseChecker unlockManager;

	PurchaseClickListener(boolean unlocker, LicenseChecker unlockManager, Activity activity) {
		this.unlocker = unlocker;
		this.unlockManager = unlockManager;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// When the flag is true the unlocker's detail page is opened through the LicenseChecker.
		// Otherwise the market page of this app's own package is opened, which is the rate case in
		// UiHelper.
		if (unlocker) {
			unlockManager.showUnlockerAppDetail();
		} else {
			MarketUtils.showAppMarketDetail(activity, activity.getPackageName());
		}
	}
}
