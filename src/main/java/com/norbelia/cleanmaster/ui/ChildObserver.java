/*
 * Observes content changes for a fixed set of children and starts a new ScanTask for the activity
 * and those children on each notification.
 */
package com.norbelia.cleanmaster.ui;

import android.database.ContentObserver;

import com.norbelia.cleanmaster.Child;
import com.norbelia.cleanmaster.ScanTask;
import com.norbelia.holoeverywhere.Log2;

final class ChildObserver extends ContentObserver {
	final MainActivity activity;
	private Child[] children;

	public ChildObserver(final MainActivity activity, final Child... children) {
		// With a null Handler, onChange is called directly on the notifying thread instead of
		// being posted to a looper.
		super(null);
		this.activity = activity;
		this.children = children;
	}

	@Override
	public final void onChange(final boolean selfChange) {
		// selfChange appears only in the log text and does not affect what is scanned.
		Log2.d(this, "CustomContentObserver::"
				+ children.length + "selfChange");
		new ScanTask(activity, children).execute();
	}
}
