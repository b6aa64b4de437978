/*
 * Installs its own client and chrome client in the constructor, handing each one this view so they
 * can write the loading, url and title fields kept here.
 */
package com.norbelia.holoeverywhere.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that keeps its links inside itself and tracks its loading state, last URL and page
 * title through EasyWebViewClient and EasyWebChromeClient.
 */
public class EasyWebView extends WebView {
	boolean loading;
	String url;
	String title;

	public EasyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebViewClient(new EasyWebViewClient(this));
		setWebChromeClient(new EasyWebChromeClient(this));
	}

	/**
	 * Only title has a public setter; loading and url are package-visible for the clients.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
