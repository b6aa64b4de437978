/*
 * Dialog button handler for accepting an app promotion: it opens the package's market detail page
 * and marks the promotion as done.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.DialogInterface;

import com.norbelia.holoeverywhere.AppPreferences;
import com.norbelia.holoeverywhere.MarketUtils;

import org.holoeverywhere.app.Activity;

final class PromoteOkListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final String packageName;
	private final AppPreferences prefs;

	PromoteOkListener(Activity activity, String packageName, AppPreferences prefs) {
		this.activity = activity;
		this.packageName = packageName;
		this.prefs = prefs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MarketUtils.showAppMarketDetail(activity, packageName);
		// Unlike the cancel handler, this does not finish the activity, so the user stays in the
		// app and the next back press skips the promotion.
		prefs.setNotShowAppPromote(packageName, true);
	}
}
