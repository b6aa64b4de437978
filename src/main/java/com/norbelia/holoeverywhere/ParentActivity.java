package com.norbelia.holoeverywhere;

import android.content.Intent;
import android.os.Bundle;

import com.a.a_2;
import com.umeng.a.b_2;

import org.holoeverywhere.app.Activity;

public class ParentActivity extends Activity {
	protected a_2 helper;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // helper is only assigned after super.onCreate returns, so it is still null for anything
        // that runs inside super.onCreate.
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
