/*
 * Exercises the AppUtils helpers for toasts, selection checks, version data and manifest meta-data
 * under Robolectric. The market link depends on the channel meta-data, which setMetaData injects
 * into the shadow package manager.
 */
package com.norbelia.holoeverywhere;

import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.norbelia.AppTestBase;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppUtilsTest extends AppTestBase {
	private final Application c = RuntimeEnvironment.getApplication();

	/**
	 * Replaces the whole meta-data bundle of this app's package info. After a call only the given
	 * key is present, and every later lookup in the same test sees it.
	 */
	private void setMetaData(String key, String value) {
		Bundle meta = new Bundle();
		meta.putString(key, value);
		shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).applicationInfo.metaData = meta;
	}

	@Test
	public void toastsShowTextDurationAndPlace() {
		// With the trailing arguments 0 and 40, the toast sits top-centred with a y offset of 40
		// and short duration. The text overload of longToast then gives LENGTH_LONG.
		AppUtils.shortToast(c, StringRes.pls_select, 0, 40);
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, toast.getGravity());
		assertEquals(40, toast.getYOffset());
		assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
		AppUtils.longToast(c, "x");
		assertEquals("x", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void checkSelectAsksForASelectionWhenNothingIsSelected() {
		// A non-empty list passes without any toast, while an empty list and null both fail and
		// show the pls_select text.
		assertTrue(AppUtils.checkSelect(c, Collections.singletonList(1)));
		assertNull(ShadowToast.getLatestToast());
		assertFalse(AppUtils.checkSelect(c, Collections.emptyList()));
		assertFalse(AppUtils.checkSelect(c, null));
		assertEquals(c.getString(StringRes.pls_select), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void versionComesFromTheManifest() {
		// Both values are read from the package info of the test application.
		assertEquals(1, AppUtils.getAppVerCode(c));
		assertEquals("1.0", AppUtils.getAppVerName(c));
	}

	@Test
	public void marketLinkPointsToAmazonOnlyOnTheAmazonChannel() {
		String pkg = c.getPackageName();
		// Without channel meta-data the link is the Play store details page for the app's own
		// package. Once the channel equals CHANNEL_AMAZON, the two-argument form builds the Amazon
		// link for the package it is given.
		assertEquals("https://play.google.com/store/apps/details?id=" + pkg, AppUtils.getMarketUrlLink(c));
		setMetaData("UMENG_CHANNEL", AppUtils.CHANNEL_AMAZON);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.a", AppUtils.getMarketUrlLink(c, "com.a"));
	}

	@Test
	public void metaDataIsReadByKeyAndMissingMetaDataGivesNull() {
		// With no meta-data bundle a key lookup returns null, while the channel helper returns an
		// empty string. After setMetaData only the stored key resolves.
		assertNull(AppUtils.getMetaDataValue(c, "k"));
		assertEquals("", AppUtils.getUmengChannel(c));
		setMetaData("k", "v");
		assertEquals("v", AppUtils.getMetaDataValue(c, "k"));
		assertNull(AppUtils.getMetaDataValue(c, "other"));
	}
}
