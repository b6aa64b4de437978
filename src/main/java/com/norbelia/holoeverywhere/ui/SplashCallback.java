/*
 * Hooks an activity may implement to do work during the splash on a background thread, and to
 * react once it closes.
 */
package com.norbelia.holoeverywhere.ui;

public interface SplashCallback {
	public void doInitBackgroud();

	public void onFinish();
}
