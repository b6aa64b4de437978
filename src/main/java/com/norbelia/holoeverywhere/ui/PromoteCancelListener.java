/*
 * Dialog button handler for declining an app promotion: it stores a flag so this package is not
 * promoted again, then finishes the activity.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.DialogInterface;

import com.norbelia.holoeverywhere.AppPreferences;

import org.holoeverywhere.app.Activity;

final class PromoteCancelListener implements DialogInterface.OnClickListener {
	private final AppPreferences prefs;
	private final String packageName;
	private final Activity activity;

	PromoteCancelListener(AppPreferences prefs, String packageName, Activity activity) {
		this.prefs = prefs;
		this.packageName = packageName;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The flag is written before finishing, so the next back press skips the promotion dialog
		// for this package.
		prefs.setNotShowAppPromote(packageName, true);
		activity.finish();
	}
}
