/*
 * Chrome client that copies each page title the WebView reports onto WebViewActivity's title.
 */
package com.norbelia.holoeverywhere.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewActivityChromeClient extends WebChromeClient {
	final WebViewActivity activity;

	WebViewActivityChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.setTitle(title);
	}
}
