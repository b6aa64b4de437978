/*
 * WebView client for WebViewActivity. It keeps the activity's loading flag and buttons in step
 * with page start, finish and error, and records each navigated URL.
 */
package com.norbelia.holoeverywhere.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelia.holoeverywhere.Log2;

final class WebViewActivityClient extends WebViewClient {
	final WebViewActivity activity;

	WebViewActivityClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// loading is cleared before updateButtons, so the buttons are refreshed from the new
		// state.
		activity.loading = false;
		activity.updateButtons();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.loading = true;
		activity.updateButtons();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Errors clear the loading flag just as a finished page does, so the buttons do not stay
		// in loading state.
		activity.loading = false;
		activity.updateButtons();
		Log2.error(activity, "fail:" + failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null) {
			// The activity's url field follows each link the user opens.
			activity.url = url;
		}
		view.loadUrl(url);
		// Loading in the same view and returning true keeps navigation inside this WebView.
		return true;
	}
}
