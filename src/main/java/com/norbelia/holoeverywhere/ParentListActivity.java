package com.norbelia.holoeverywhere;

import android.content.Intent;
import android.os.Bundle;

import com.a.a_2;
import com.umeng.a.b_2;

import org.holoeverywhere.app.ListActivity;

public class ParentListActivity extends ListActivity {
	protected a_2 helper;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so helper is null for any code that super.onCreate itself
        // triggers.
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
