/*
 * Full-screen browser for the URL passed as the intent's EXTRA_TEXT, with back, forward, refresh
 * or stop, home and exit buttons. The loading flag and the WebView's history drive updateButtons,
 * which swaps button images and shows the progress bar. The refresh button stops the page while
 * loading and reloads it otherwise. Home reloads the first URL, and exit clears the cache and
 * finishes.
 */
package com.norbelia.holoeverywhere.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norbelia.holoeverywhere.R;

import java.util.HashMap;

public class WebViewActivity extends Activity implements View.OnClickListener {
	private WebView webView;
	private ImageView previewButton;
	private ImageView nextButton;
	private ImageView refreshButton;
	private ImageView homeButton;
	private ImageView exitButton;
	private String homeUrl;

	private ProgressBar progressBar;

	private HashMap cache = new HashMap();
	private Context context;
	/**
	 * URL the activity was started with; homeUrl keeps a separate copy for the home button.
	 */
	String url;
	/**
	 * While true, the progress bar shows and the refresh button becomes a stop button.
	 */
	boolean loading;

	/**
	 * Both history arrows use their off image when the WebView cannot move that way.
	 */
	final void updateButtons() {
		nextButton
				.setImageResource(webView.canGoForward() ? R.drawable.ic_webview_forward_default
						: R.drawable.ic_webview_forward_off);
		previewButton
				.setImageResource(webView.canGoBack() ? R.drawable.ic_webview_backward_default
						: R.drawable.ic_webview_backward_off);
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		refreshButton
				.setImageResource(loading ? R.drawable.ic_webview_close
						: R.drawable.ic_webview_refresh_default);
	}

	@Override
	public void onClick(View v) {
		// The ids are tested one after another, but a view matches at most one, so only one action
		// runs per click.
		if (v.getId() == R.id.img_exit) {
			webView.clearCache(true);
			finish();
		}
		if (v.getId() == R.id.img_next) {
			if (webView.canGoForward())
				webView.goForward();
			updateButtons();
		}
		if (v.getId() == R.id.img_home) {
			webView.loadUrl(homeUrl);
		}
		if (v.getId() == R.id.img_preview) {
			if (webView.canGoBack())
				webView.goBack();
			updateButtons();
		}
		if (v.getId() == R.id.img_refresh) {
			// Stopping clears loading at once so the buttons update without waiting for a page
			// callback.
			if (loading) {
				webView.stopLoading();
				loading = false;
				updateButtons();
			} else {
				webView.reload();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The intent must carry extras with EXTRA_TEXT; without extras getExtras returns null and
		// this line throws.
		url = getIntent().getExtras().getString(Intent.EXTRA_TEXT);
		homeUrl = new String(url);
		setContentView(R.layout.activity_webview);
		progressBar = (ProgressBar) findViewById(android.R.id.progress);

		previewButton = (ImageView) findViewById(R.id.img_preview);
		previewButton.setOnClickListener(this);
		nextButton = (ImageView) findViewById(R.id.img_next);
		nextButton.setOnClickListener(this);
		refreshButton = (ImageView) findViewById(R.id.img_refresh);
		refreshButton.setOnClickListener(this);
		homeButton = (ImageView) findViewById(R.id.img_home);
		homeButton.setOnClickListener(this);
		exitButton = (ImageView) findViewById(R.id.img_exit);
		exitButton.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();

		// Pages may run JavaScript.
		webSettings.setJavaScriptEnabled(true);

		// Loading begins before the clients are set, as their calls come later on the main thread.
		webView.loadUrl(url);
		WebViewActivityClient client = new WebViewActivityClient(this);
		webView.setWebViewClient(client);
		WebViewActivityChromeClient clientchrome = new WebViewActivityChromeClient(
				this);
		webView.setWebChromeClient(clientchrome);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (webView != null) {
			// The cache is cleared before destroy, since the WebView cannot be used after destroy.
			webView.clearCache(true);
			webView.destroy();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
