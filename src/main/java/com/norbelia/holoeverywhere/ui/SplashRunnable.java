/*
 * Background task behind the splash screen. It runs the activity's init hook if it has one, waits
 * out the rest of the display time, then hands the closing step to the UI thread.
 */
package com.norbelia.holoeverywhere.ui;

import com.norbelia.holoeverywhere.AppPreferences;

import org.holoeverywhere.app.Activity;

final class SplashRunnable implements Runnable {
	private final Activity activity;
	private final long duration;
	private final AppPreferences prefs;
	private final int splashShowTime;
	SplashCallback callback;

	SplashRunnable(Activity activity, long duration, AppPreferences prefs, int splashShowTime) {
		this.activity = activity;
		this.duration = duration;
		this.prefs = prefs;
		this.splashShowTime = splashShowTime;
		callback = null;
	}

	@Override
	public void run() {
		try {
			// If the activity does not implement SplashCallback the cast fails, the exception is
			// swallowed and callback stays null, so only the wait happens.
			callback = (SplashCallback) activity;
		} catch (Exception e) {
		}
		long now = System.currentTimeMillis();
		if (callback != null) {
			callback.doInitBackgroud();
		}
		long delta = System.currentTimeMillis() - now;
		// Keep the splash visible for the remainder of the requested duration
		long left = duration - delta > 0 ? duration - delta : 0;
		try {
			Thread.sleep(left);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Splash closing and onFinish must run on the UI thread, so they are posted there instead
		// of being run on this worker thread.
		activity.runOnUiThread(new SplashFinishRunnable(this, activity, prefs, splashShowTime));
	}
}
