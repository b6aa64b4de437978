/*
 * Base activity that reports each instance to two analytics services as its lifecycle runs.
 * Umeng's MobclickAgent hears of every pause and resume, and Google Analytics' EasyTracker of
 * every start and stop, each after the superclass step. onCreate builds an AQuery helper that
 * subclasses use after calling super.onCreate.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.Intent;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.app.Activity;

public class ActivityBase extends Activity {
	protected AQuery helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new AQuery(this);
	}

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

	/**
	 * Calls neither super nor writes to outState, so nothing is saved here for recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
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
