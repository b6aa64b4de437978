/*
 * Records a checkbox toggle on the Child stored in the button's tag. It then rewrites the whole
 * set of checked child types into the default shared preferences under
 * CMApplication.PREF_CHECKLIST, so after each toggle the stored value matches the adapter.
 */
package com.norbelia.cleanmaster.ui;

import android.content.Context;
import android.widget.CompoundButton;

import com.norbelia.cleanmaster.CMApplication;
import com.norbelia.cleanmaster.Child;

import java.util.List;

import org.holoeverywhere.preference.PreferenceManager;

final class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ChildListAdapter adapter;

	ChildCheckListener(ChildListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((Child) buttonView.getTag()).checked = isChecked;
		// persist the checked child types as a '#'-separated list
		StringBuilder builder = new StringBuilder();
		// The list is rebuilt from every group, so the child just toggled is already counted. Each
		// type is followed by '#': two checked children of types X and Y store "X#Y#".
		for (Child child : (List<Child>) this.adapter.getCheckedList()) {
			builder.append(child.type).append("#");
		}
		// commit() writes synchronously and returns only after the preference file is updated.
		PreferenceManager
				.getDefaultSharedPreferences((Context) this.adapter.activityRef.get())
				.edit()
				.putString(CMApplication.PREF_CHECKLIST,
						builder.toString())
				.commit();
	}
}
