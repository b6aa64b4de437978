/*
 * Forwards a click to activity.lvl.unlockMe(); the clicked view itself is ignored, and only the
 * stored activity is used.
 */
package com.norbelia.holoeverywhere.ui;

import android.view.View;

/**
 * Click handler for the ad banner's close control. It hands off to the license checker's unlockMe.
 */
final class AdCloseListener implements View.OnClickListener {
	final DrawerMainActivity activity;

	AdCloseListener(DrawerMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.lvl.unlockMe();
	}
}
