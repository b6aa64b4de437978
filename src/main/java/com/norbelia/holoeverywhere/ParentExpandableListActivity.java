package com.norbelia.holoeverywhere;

import android.content.Intent;
import android.os.Bundle;

import com.a.a_2;
import com.umeng.a.b_2;

import org.holoeverywhere.app.ExpandableListActivity;

public class ParentExpandableListActivity extends ExpandableListActivity {
	protected a_2 helper;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // helper stays null until super.onCreate has returned; code reached from within
        // super.onCreate must not use it.
        helper = new a_2(this);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    	b_2.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    	b_2.onResume(this);
    }
    
    public void startEnsureActivity(Intent intent) {
    	f.startEnsureActivity(this, intent);
    }
}
