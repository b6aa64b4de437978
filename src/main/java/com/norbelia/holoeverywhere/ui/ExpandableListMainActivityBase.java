/*
 * Expandable-list base for a main screen that sets up Umeng through UiHelper after creation and
 * hands the back button to UiHelper.handleOnBackPressed instead of the default finish.
 */
package com.norbelia.holoeverywhere.ui;

import android.os.Bundle;

public class ExpandableListMainActivityBase extends ExpandableListActivityBase {
	@Override
	public void onBackPressed() {
		UiHelper.handleOnBackPressed(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiHelper.initUmeng(this);
	}
}
