/*
 * Checks AppPreferences against the Robolectric application context: keys built from a package
 * name, the defaults they fall back to, and flags read through the public key constants.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;

import com.norbelia.AppTestBase;

import org.holoeverywhere.ThemeManager;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class AppPreferencesTest extends AppTestBase {
	private final Context c = RuntimeEnvironment.getApplication();
	/**
	 * Built on the application context, the same context the per-package getters and setters take.
	 */
	private final AppPreferences prefs = new AppPreferences(c);

	@Test
	public void perPackageKeysKeepPackagesApartWithTheirDefaults() {
		// The splash time reads 3 while nothing is stored. Setting 5 writes it under the key
		// prefix plus this app's package name, so a raw getInt on that key returns 5.
		assertEquals(3, prefs.getSplashShowTime(c));
		assertTrue(prefs.setSplashShowTime(c, 5));
		assertEquals(5, prefs.getInt("key_splash_show_action_" + c.getPackageName(), 0));
		assertEquals(5, prefs.getSplashShowTime(c));
		// The promote flag is keyed by package, so setting it for com.a leaves com.b at false.
		assertTrue(prefs.setNotShowAppPromote("com.a", true));
		assertTrue(prefs.isNotShowAppPromote("com.a"));
		assertFalse(prefs.isNotShowAppPromote("com.b"));
	}

	@Test
	public void rateTipsAndThemeReadTheirPublicKeys() {
		assertFalse(prefs.isNotShowRateTips());
		prefs.setBoolean(AppPreferences.KEY_NOTSHOW_RELEASE_TIPS, true);
		assertTrue(prefs.isNotShowRateTips());
		// With no stored value the theme is LIGHT, and storing false under KEY_THEME switches it
		// to DARK.
		assertEquals(ThemeManager.LIGHT, prefs.getTheme());
		prefs.setBoolean(AppPreferences.KEY_THEME, false);
		assertEquals(ThemeManager.DARK, prefs.getTheme());
	}
}
