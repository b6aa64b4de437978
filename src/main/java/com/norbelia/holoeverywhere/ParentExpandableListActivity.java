/*
 * Expandable-list counterpart of ParentActivity: it creates an AQuery helper in onCreate, sends
 * pause and resume to Umeng analytics, and passes activity starts to UiHelper.
 */
package com.norbelia.holoeverywhere;

import android.content.Intent;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.norbelia.holoeverywhere.ui.UiHelper;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.app.ExpandableListActivity;

public class ParentExpandableListActivity extends ExpandableListActivity {
	/**
	 * Bound to this activity and set only in onCreate, so it is null before super.onCreate
	 * returns.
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
    	// Paired with the onResume call below so analytics can bracket each time the screen is
    	// visible.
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
