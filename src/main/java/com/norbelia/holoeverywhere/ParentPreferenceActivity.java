/*
 * Preference screen base that reports pause and resume to Umeng analytics and passes activity
 * starts to UiHelper; unlike the other bases it builds no AQuery helper.
 */
package com.norbelia.holoeverywhere;

import android.content.Intent;

import com.norbelia.holoeverywhere.ui.UiHelper;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.preference.PreferenceActivity;

public class ParentPreferenceActivity extends PreferenceActivity {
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
