/*
 * Entry-screen variant of ParentActivity that starts Umeng in onCreate and gives back presses to
 * UiHelper.
 */
package com.norbelia.holoeverywhere;

import android.os.Bundle;

import com.norbelia.holoeverywhere.ui.UiHelper;

public class ParentMainActivity extends ParentActivity {
	@Override
	public void onBackPressed() {
		UiHelper.handleOnBackPressed(this);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UiHelper.initUmeng(this);
    }
}
