/*
 * Dialog button handler that opens this app's own store detail page, using the activity's package
 * name and application context.
 */
package com.norbelia.cleanmaster.ui;

import android.content.DialogInterface;

import com.norbelia.holoeverywhere.MarketUtils;

final class MarketDetailListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MarketDetailListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		MarketUtils.showAppMarketDetail(activity.getApplicationContext(), activity.getPackageName());
	}
}
