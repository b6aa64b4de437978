/*
 * Frame layout that inflates an ad container with a close button and hosts one lazily created
 * banner AdView. It stays hidden until EasyAdListener reports a loaded ad, and it forwards the
 * activity's pause, resume and destroy to the AdView.
 */
package com.norbelia.holoeverywhere.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norbelia.holoeverywhere.LayoutRes;
import com.norbelia.holoeverywhere.ViewIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class EasyAdView extends FrameLayout {

	/**
	 * Package-visible so EasyAdListener can show or hide it with the ad.
	 */
	ImageView closeBanner;

	public EasyAdView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(LayoutRes.adview_main, this, true);
		closeBanner = (ImageView) findViewById(ViewIds.img_close_banner);
		// Starts GONE, so nothing takes space until an ad loads.
		setVisibility(GONE);
	}

	/**
	 * Null until the first loadAd call, and it stays the same instance after that.
	 */
	private AdView adView;

	public void loadAd(Activity activity, String adUnitId) {
		LinearLayout vgAdView = (LinearLayout) findViewById(ViewIds.ad);
		// The null check makes repeated calls do nothing, so the ad unit id from any later call is
		// ignored.
		if (adView == null) {
			adView = new AdView(activity);
			adView.setAdUnitId(adUnitId);
			adView.setAdSize(AdSize.BANNER);
			// The listener is set before the load starts, so the visibility callbacks cannot be
			// missed.
			adView.setAdListener(new EasyAdListener(this));
			AdRequest adRequest = new AdRequest.Builder().build();
			vgAdView.addView(adView);
			vgAdView.invalidate();
			adView.loadAd(adRequest);
		}
	}

	/**
	 * Like onPause and onResume, this does nothing if loadAd was never called.
	 */
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
	}

	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
	}

	public void onResume() {
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * The close button's action is left to the caller; this view does not hide itself on click.
	 */
	public void setOnCloseBannerListner(View.OnClickListener listener) {
		closeBanner.setOnClickListener(listener);
	}
}
