/*
 * Dialog button handler that finishes the given activity, whichever button index it receives.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.DialogInterface;

import org.holoeverywhere.app.Activity;

final class FinishClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
