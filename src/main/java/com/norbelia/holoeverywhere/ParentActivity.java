/*
 * Base activity that builds an AQuery helper when created and reports each pause and resume to
 * Umeng analytics, so subclasses inherit both by calling through to these lifecycle methods.
 */
package com.norbelia.holoeverywhere;

import android.content.Intent;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.norbelia.holoeverywhere.ui.UiHelper;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.app.Activity;

public class ParentActivity extends Activity {
	/**
	 * Null until onCreate runs, so subclasses may use it only after calling super.onCreate.
	 */
	protected AQuery helper;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        helper = new AQuery(this);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    	MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    	MobclickAgent.onResume(this);
    }
    
    public void startEnsureActivity(Intent intent) {
    	UiHelper.startEnsureActivity(this, intent);
    }
}
