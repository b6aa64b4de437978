/*
 * Preference-screen base with the analytics calls of the other bases: MobclickAgent on pause and
 * resume, EasyTracker on start and stop. It builds no AQuery helper.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.Intent;

import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.preference.PreferenceActivity;

public class PreferenceActivityBase extends PreferenceActivity {

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	public void startEnsureActivity(Intent intent) {
		UiHelper.startEnsureActivity(this, intent);
	}
}
