/*
 * Stand-in for the Umeng analytics SDK (the served Umeng 6.x lacks onError and
 * updateOnlineConfig). Nothing is sent anywhere: each call is only written to the log under the
 * tag "MobclickAgent".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	/**
	 * Installs no crash handler, unlike the real onError, which turns on crash reporting.
	 */
	public static void onError(Context context) {
		Log.d(TAG, "onError " + context.getPackageName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getName());
	}

	public static void reportError(Context context, String error) {
		Log.e(TAG, error);
	}

	public static void updateOnlineConfig(Context context) {
		Log.d(TAG, "updateOnlineConfig " + context.getPackageName());
	}
}
