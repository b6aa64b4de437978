/*
 * Dialog button handler that starts a CleanTask for the children captured when the dialog was
 * built.
 */
package com.norbelia.cleanmaster.ui;

import android.content.DialogInterface;

import com.norbelia.cleanmaster.Child;
import com.norbelia.cleanmaster.cleaner.CleanTask;

import java.util.List;

final class CleanDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	private final List children;

	CleanDialogListener(final MainActivity activity, final List children) {
		this.activity = activity;
		this.children = children;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The list is copied to a Child array at click time, so it must hold only Child objects;
		// an empty list starts a task with an empty array.
		new CleanTask(activity, (Child[]) children.toArray(new
				Child[children.size()])).execute();
	}
}
