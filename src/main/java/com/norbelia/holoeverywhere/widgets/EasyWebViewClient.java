/*
 * WebView client for EasyWebView. It keeps the view's loading flag in step with page start, finish
 * and error, and records each navigated URL.
 */
package com.norbelia.holoeverywhere.widgets;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelia.holoeverywhere.Log2;

final class EasyWebViewClient extends WebViewClient {
	final EasyWebView webView;

	EasyWebViewClient(EasyWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		webView.loading = false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		webView.loading = true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Errors clear the loading flag like a finished page, so the flag does not stay set after
		// a failed load.
		webView.loading = false;
		Log2.error(webView, "fail:" + failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null) {
			// The view's url field follows each link the user opens.
			webView.url = url;
		}
		view.loadUrl(url);
		// Returning true after loadUrl keeps navigation inside this view.
		return true;
	}
}
