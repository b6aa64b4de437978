/*
 * Main-screen base that sets up Umeng after creation and routes the back button through
 * UiHelper.handleOnBackPressed.
 */
package com.norbelia.holoeverywhere.ui;

import android.os.Bundle;

public class MainActivityBase extends ActivityBase {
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
