package com.norbelia.holoeverywhere;

import android.os.Bundle;

public class ParentMainActivity extends ParentActivity {
	@Override
	public void onBackPressed() {
		// Super is not called, so the default back handling never runs here.
		f.handleOnBackPressed(this);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        f.initUmeng(this);
    }
}
