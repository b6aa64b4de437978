/*
 * Runs on the UI thread when the splash time is over and closes the splash screen.
 */
package com.norbelia.holoeverywhere.ui;

import com.norbelia.holoeverywhere.AppPreferences;

import org.holoeverywhere.app.Activity;

final class SplashFinishRunnable implements Runnable {
	private final Activity activity;
	private final AppPreferences prefs;
	private final int splashShowTime;
	final SplashRunnable runnable;

	SplashFinishRunnable(SplashRunnable runnable, Activity activity, AppPreferences prefs, int splashShowTime) {
		this.runnable = runnable;
		this.activity = activity;
		this.prefs = prefs;
		this.splashShowTime = splashShowTime;
	}

	@Override
	public void run() {
		// Request code 1 matches the startActivityForResult call in UiHelper.showSplash, so this
		// closes that splash activity.
		activity.finishActivity(1);
		// The count goes up only when the splash really finishes. showSplash compares it with its
		// limit.
		prefs.setSplashShowTime(activity, splashShowTime + 1);
		if (runnable.callback != null)
			runnable.callback.onFinish();
	}
}
