/*
 * License check callback that refreshes the main activity on both outcomes, ignoring the failure
 * code and extra.
 */
package com.norbelia.cleanmaster.ui;

import com.norbelia.holoeverywhere.LicenseCallback;

final class MainCallback implements LicenseCallback {
	final MainActivity activity;

	MainCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void allow() {
		activity.refresh();
	}

	@Override
	public final void failure(int code, int extra) {
		activity.refresh();
	}
}
