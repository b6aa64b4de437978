/*
 * Handles a tap on a row of the main expandable list. Checkable children flip their checked flag
 * and the list redraws. Others open their detail intent through the activity, and children with
 * neither get a short "unsupported" toast.
 */
package com.norbelia.cleanmaster.ui;

import android.view.View;

import com.norbelia.cleanmaster.Child;
import com.norbelia.cleanmaster.R;
import com.norbelia.holoeverywhere.AppUtils;

import org.holoeverywhere.widget.ExpandableListView;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final MainActivity activity;

	ChildClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Child item = (Child) activity.adapter.getChild(groupPosition, childPosition);
		if (item.checkable) {
			item.checked = (!item.checked);
			activity.adapter.notifyDataSetChanged();
		} else if (item.detailIntent != null) {
			activity.startEnsureActivity(item.detailIntent);
		} else {
			AppUtils.shortToast(activity.getApplicationContext(),
					R.string.unsupported);
		}
		// Runs on every branch, so the activity's menu can follow the changed selection.
		activity.updateMenu();
		// Returning true marks the click as consumed.
		return true;
	}
}
