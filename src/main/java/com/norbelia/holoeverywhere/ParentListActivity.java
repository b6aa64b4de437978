/*
 * List-activity base that creates an AQuery helper in onCreate, reports pause and resume to Umeng
 * analytics, and passes activity starts to UiHelper.
 */
package com.norbelia.holoeverywhere;

import android.content.Intent;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.norbelia.holoeverywhere.ui.UiHelper;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.app.ListActivity;

public class ParentListActivity extends ListActivity {
	/**
	 * Set only in onCreate; any use before super.onCreate finds null.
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
    	// Must stay paired with MobclickAgent.onResume, or analytics sessions are left unbalanced.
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
