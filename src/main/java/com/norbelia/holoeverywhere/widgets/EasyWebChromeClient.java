/*
 * Chrome client that passes each page title the WebView reports to EasyWebView.setTitle.
 */
package com.norbelia.holoeverywhere.widgets;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class EasyWebChromeClient extends WebChromeClient {
	final EasyWebView webView;

	EasyWebChromeClient(EasyWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		webView.setTitle(title);
	}
}
