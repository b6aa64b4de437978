package com.norbelia.holoeverywhere;

import android.content.Intent;

import com.umeng.a.b_2;

import org.holoeverywhere.preference.PreferenceActivity;

/**
 * Unlike the sibling base activities, this one declares no helper field, so subclasses get none.
 */
public class ParentPreferenceActivity extends PreferenceActivity {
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
