/*
 * Tests WebViewActivity, started with its URL in EXTRA_TEXT. Each test calls the WebViewClient and
 * WebChromeClient callbacks that the activity registered, as exposed by ShadowWebView, or clicks
 * its toolbar images. State is read from the progress view's visibility and from the drawable
 * resource behind each image, so every check compares against R.drawable ids.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norbelia.AppTestBase;
import com.norbelia.holoeverywhere.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestBase {
	private static final String HOME = "http://example.com/";
	private WebViewActivity activity;
	private WebView webView;
	private ShadowWebView shadow;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(WebViewActivity.class,
				new Intent().putExtra(Intent.EXTRA_TEXT, HOME)).setup().get();
		webView = (WebView) activity.findViewById(R.id.webView);
		shadow = shadowOf(webView);
	}

	private int image(int id) {
		// getCreatedFromResId gives the resource id the image's drawable was loaded from.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private int progress() {
		return activity.findViewById(android.R.id.progress).getVisibility();
	}

	@Test
	public void opensUrlAndFollowsPageState() {
		assertEquals(HOME, shadow.getLastLoadedUrl());

		// While a page loads, progress is visible and the refresh image turns into a close icon;
		// finishing restores the refresh icon and hides progress.
		shadow.getWebViewClient().onPageStarted(webView, HOME, null);
		assertEquals(View.VISIBLE, progress());
		assertEquals(R.drawable.ic_webview_close, image(R.id.img_refresh));
		shadow.getWebViewClient().onPageFinished(webView, HOME);
		assertEquals(View.GONE, progress());
		assertEquals(R.drawable.ic_webview_refresh_default, image(R.id.img_refresh));
		shadow.getWebViewClient().onPageStarted(webView, HOME, null);
		// A load error also hides progress, the same as a finished page.
		shadow.getWebViewClient().onReceivedError(webView, -2, "", HOME);
		assertEquals(View.GONE, progress());

		// The override returns true and loads the link in the same view itself, recording it in
		// url.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/a"));
		assertEquals("http://example.com/a", activity.url);
		assertEquals("http://example.com/a", shadow.getLastLoadedUrl());

		shadow.getWebChromeClient().onReceivedTitle(webView, "Page");
		assertEquals("Page", activity.getTitle());
	}

	@Test
	public void buttonsDoWhatTheySay() {
		// Two history entries: back returns to HOME, with back off and forward on; forward then
		// reverses both icons.
		shadow.pushEntryToHistory(HOME);
		shadow.pushEntryToHistory("http://example.com/a");
		activity.findViewById(R.id.img_preview).performClick();
		assertEquals(HOME, webView.getUrl());
		assertEquals(R.drawable.ic_webview_backward_off, image(R.id.img_preview));
		assertEquals(R.drawable.ic_webview_forward_default, image(R.id.img_next));
		activity.findViewById(R.id.img_next).performClick();
		assertEquals("http://example.com/a", webView.getUrl());
		assertEquals(R.drawable.ic_webview_backward_default, image(R.id.img_preview));
		assertEquals(R.drawable.ic_webview_forward_off, image(R.id.img_next));

		// When idle, refresh reloads once; during a load the same button stops it instead, so the
		// count stays 1 and progress hides.
		activity.findViewById(R.id.img_refresh).performClick();
		assertEquals(1, shadow.getReloadInvocations());
		shadow.getWebViewClient().onPageStarted(webView, HOME, null);
		activity.findViewById(R.id.img_refresh).performClick();
		assertEquals(1, shadow.getReloadInvocations());
		assertEquals(View.GONE, progress());

		webView.loadUrl("http://example.com/b");
		// Home loads the starting URL again, whatever page is current.
		activity.findViewById(R.id.img_home).performClick();
		assertEquals(HOME, shadow.getLastLoadedUrl());

		// Exit clears the cache including disk files, then finishes.
		activity.findViewById(R.id.img_exit).performClick();
		assertTrue(shadow.didClearCacheIncludeDiskFiles());
		assertTrue(activity.isFinishing());
	}
}
