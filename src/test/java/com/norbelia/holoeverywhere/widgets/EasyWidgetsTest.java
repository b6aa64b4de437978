/*
 * Checks the two custom widgets on their own. EasyAdView hides itself and its close button when no
 * ad arrives and hands close clicks to a listener. EasyWebView tracks its loading state, URL and
 * title from its own client callbacks. A plain Activity, built once per test instance, is the
 * context.
 */
package com.norbelia.holoeverywhere.widgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norbelia.AppTestBase;
import com.norbelia.holoeverywhere.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EasyWidgetsTest extends AppTestBase {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void adViewStaysHiddenWithoutAdAndHandsOnCloseClick() {
		EasyAdView view = new EasyAdView(activity, null);
		View close = view.findViewById(R.id.img_close_banner);
		// Both views are made visible first, so being GONE afterwards can only come from loadAd.
		view.setVisibility(View.VISIBLE);
		close.setVisibility(View.VISIBLE);
		view.loadAd(activity, "unit");
		// A second load with another unit still leaves one view in the ad container rather than
		// adding one.
		view.loadAd(activity, "other");
		assertEquals(1, ((ViewGroup) view.findViewById(R.id.ad)).getChildCount());
		assertEquals(View.GONE, view.getVisibility());
		assertEquals(View.GONE, close.getVisibility());

		// A one-element array lets the lambda hand the clicked view back to the test.
		final View[] clicked = new View[1];
		view.setOnCloseBannerListner(v -> clicked[0] = v);
		close.performClick();
		assertSame(close, clicked[0]);
	}

	@Test
	public void webViewFollowsPageCallbacks() {
		EasyWebView view = new EasyWebView(activity, null);
		ShadowWebView shadow = shadowOf(view);
		shadow.getWebViewClient().onPageStarted(view, "http://example.com/", null);
		// loading is true between page start and either finish or error.
		assertTrue(view.loading);
		shadow.getWebViewClient().onPageFinished(view, "http://example.com/");
		assertFalse(view.loading);
		shadow.getWebViewClient().onPageStarted(view, "http://example.com/", null);
		shadow.getWebViewClient().onReceivedError(view, -2, "", "http://example.com/");
		assertFalse(view.loading);

		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/a"));
		assertEquals("http://example.com/a", view.url);
		assertEquals("http://example.com/a", shadow.getLastLoadedUrl());

		shadow.getWebChromeClient().onReceivedTitle(view, "Page");
		assertEquals("Page", view.title);
	}
}
