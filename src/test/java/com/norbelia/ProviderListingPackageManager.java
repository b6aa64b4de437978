/*
 * Shadow for ApplicationPackageManager that builds the answer to queryContentProviders from the
 * installed packages' provider arrays, so code that searches for providers finds the ones
 * Host.install registers.
 */
package com.norbelia;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Robolectric's package manager answers queryContentProviders with null; a device lists the
 * providers of its installed packages, and so does this one.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ProviderListingPackageManager extends ShadowApplicationPackageManager {
	@Implementation
	@Override
	protected List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
		// processName, uid and flags are ignored: every provider of every installed package is
		// returned, in package order.
		List<ProviderInfo> providers = new ArrayList<>();
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PROVIDERS)) {
			// A package installed without providers has a null array and is skipped.
			if (info.providers != null) {
				for (ProviderInfo provider : info.providers) {
					providers.add(provider);
				}
			}
		}
		// An empty list, never null, when no package lists a provider.
		return providers;
	}
}
