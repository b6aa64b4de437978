/*
 * Sets up the device state the cleaner scans: each provider method registers a TableProvider under
 * a real authority with the columns the cleaner reads, and returns it so a test can add rows and
 * count what remains. install puts a package, its cache size and an icon into Robolectric's
 * package manager, and searchApp combines the two for an app with a suggestions provider. The
 * columns are listed in the order TableProvider.add takes its values.
 */
package com.norbelia.cleanmaster;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Browser;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.norbelia.TableProvider;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a phone holds for the cleaner to find: its call log, contacts and browser providers, and
 * installed apps with their cache and search providers.
 */
public final class Host {
	public static TableProvider callLog() {
		// Values go in as type, number, date, duration, cached name, e.g. add(INCOMING_TYPE,
		// "5550101", now - 60000, 60, "Office").
		return TableProvider.register(CallLog.AUTHORITY, CallLog.Calls.TYPE, CallLog.Calls.NUMBER,
				CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME);
	}

	public static TableProvider contacts() {
		// Values go in as display name, times contacted, starred.
		return TableProvider.register(ContactsContract.AUTHORITY, ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.Contacts.TIMES_CONTACTED, ContactsContract.Contacts.STARRED);
	}

	public static TableProvider browser() {
		// The authority is taken from Browser.BOOKMARKS_URI; a row is a url with a bookmark flag
		// of 0 or 1.
		return TableProvider.register(Browser.BOOKMARKS_URI.getAuthority(), "url", "bookmark");
	}

	/**
	 * Installs an app with a label, a bitmap icon and that much cache.
	 */
	public static PackageInfo install(String packageName, String label, long cacheSize, ProviderInfo... providers) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		// Each provider is tied to this package and its application, so
		// ProviderListingPackageManager reports it as belonging to this app.
		for (ProviderInfo provider : providers) {
			provider.packageName = packageName;
			provider.applicationInfo = info.applicationInfo;
		}
		info.providers = providers;
		// The cache size goes in PackageStats handed to addPackage, where the package manager's
		// size queries read it.
		PackageStats stats = new PackageStats(packageName);
		stats.cacheSize = cacheSize;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
		// Every app gets the same 16x16 bitmap icon, so the package manager can return an icon for
		// it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName,
				new BitmapDrawable(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
		return info;
	}

	/**
	 * Installs an app whose exported provider of that class name keeps its search suggestions,
	 * and returns that provider.
	 */
	public static TableProvider searchApp(String packageName, String label, String providerName) {
		ProviderInfo provider = new ProviderInfo();
		provider.name = providerName;
		// The authority equals the class name, so the register call below answers for the same
		// string the package lists.
		provider.authority = providerName;
		provider.exported = true;
		// Cache 0 stays below the size from which a cache counts.
		install(packageName, label, 0, provider);
		// display1 and query are filled together by add, e.g. add("flights", "flights").
		return TableProvider.register(providerName, "display1", "query");
	}
}
