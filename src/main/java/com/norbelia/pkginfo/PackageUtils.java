/*
 * Wraps Android package-manager queries and hidden system calls for looking up, sizing and
 * classifying installed packages. Most lookups go through the public PackageManager and turn a
 * missing package into null or false rather than an exception. Cache cleaning, size queries, the
 * install-location setting and device-admin checks reach hidden platform methods by reflection
 * through ReflectionUtils. They report failure through a boolean or a thrown exception. Size and
 * cache results reach the caller through the observer passed in, not through the return value.
 */
package com.norbelia.pkginfo;

import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageManager;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.norbelia.storage.StorageUtils;
import com.norbelia.holoeverywhere.Log2;
import com.norbelia.util.ReflectionUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.List;

public final class PackageUtils {

	public static final int APP_INSTALL_AUTO = 0;
	public static final int APP_INSTALL_EXTERNAL = 2;
	public static final int APP_INSTALL_INTERNAL = 1;

	public static final int INSTALL_LOCATION_AUTO = 0;

	public static final int INSTALL_LOCATION_INTERNAL_ONLY = 1;

	public static final int INSTALL_LOCATION_PREFER_EXTERNAL = 2;

	public static final int INSTALL_LOCATION_UNSPECIFIED = -1;

	public static boolean cleanCache(final Context context,
			final IPackageDataObserver cacheObserver) {
		boolean result = true;
		final PackageManager pm = context.getPackageManager();
		try {
			// Asks for the amount held in the second value of the data directory's space pair to
			// be freed, cast to long. True only means the reflective call raised no exception.
			ReflectionUtils.invoke(pm, "freeStorageAndNotify",
					new Class[] { Long.TYPE, IPackageDataObserver.class }
					, (long) StorageUtils.getDataDirectoryInfo(context)
							.getSpace().second, cacheObserver);
		} catch (final Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public static ApplicationInfo getApplicationInfo(
			final Context context, final String packageName) {
		// Stays null when the package is unknown, because NameNotFoundException is swallowed.
		ApplicationInfo applicationInfo = null;
		try {
			// GET_UNINSTALLED_PACKAGES also resolves packages that were uninstalled while keeping
			// their data, and GET_DISABLED_COMPONENTS includes disabled components.
			applicationInfo = context.getPackageManager()
					.getApplicationInfo(packageName,
							android.content.pm.PackageManager.GET_DISABLED_COMPONENTS
									| android.content.pm.PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (final NameNotFoundException e) {
		}
		return applicationInfo;
	}

	public static int getInstallLocation() throws RemoteException,
			ClassNotFoundException {
		// Reaches the package service binder through the hidden ServiceManager and wraps it as
		// IPackageManager to read the system-wide install-location setting. A RemoteException from
		// that call propagates to the caller.
		final Class ServiceManagerClass = Class
				.forName("android.os.ServiceManager");
		final IPackageManager pm = IPackageManager.Stub
				.asInterface((IBinder) ReflectionUtils.invokeStatic(
						ServiceManagerClass, "getService",
						new Class[] { String.class }, "package"));
		return pm.getInstallLocation();
	}

	public static HashSet getLauncherPackages(final Context context) {
		// A set, so a package with several launcher activities appears once.
		final HashSet packages = new HashSet();
		final Intent queryIntent = new Intent("android.intent.action.MAIN");
		queryIntent.addCategory("android.intent.category.LAUNCHER");
		final List launcherApps = context.getPackageManager()
				.queryIntentActivities(queryIntent, 0);
		for (final Object o : launcherApps) {
			final ResolveInfo info = (ResolveInfo) o;
			final String packageName = info.activityInfo.packageName;
			packages.add(packageName);
		}
		return packages;
	}

	public static PackageInfo getPackageArchiveInfo(
			final PackageManager pm, final File file) {
		// Returns null when the file cannot be parsed as a package.
		final PackageInfo info = pm.getPackageArchiveInfo(file.getPath(),
				PackageManager.GET_ACTIVITIES);
		if (info != null) {
			// Archive info parsed from a loose file lacks source paths. Pointing both at the file
			// lets resources such as label and icon be loaded from it later through this
			// ApplicationInfo.
			info.applicationInfo.sourceDir = file.getPath();
			info.applicationInfo.publicSourceDir = file.getPath();
		}
		return info;
	}

	public static PackageInfo getPackageInfo(final Context context,
			final String packageName) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager()
					.getPackageInfo(
							packageName,
							android.content.pm.PackageManager.GET_DISABLED_COMPONENTS
									| android.content.pm.PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (final NameNotFoundException e) {
		}
		return packageInfo;
	}

	public static boolean getPackageSizeInfo(final Context context,
			final String packageName, final IPackageStatsObserver observer) {
		// True only means the hidden call was dispatched. The sizes themselves are delivered to
		// the observer.
		boolean result = true;
		if (packageName != null) {
			final PackageManager pm = context.getPackageManager();
			try {
				// From API 18 on, the hidden method also takes a user id, and from API 24 on it is
				// named getPackageSizeInfoAsUser. A uid is userId * 100000 + appId, so uid 1010123
				// gives user 10.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
					ReflectionUtils.invoke(pm, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "getPackageSizeInfoAsUser" : "getPackageSizeInfo",
							new Class[] { String.class, int.class,
								IPackageStatsObserver.class }, packageName,
							android.os.Process.myUid() / 100000, observer);
				} else {
					ReflectionUtils.invoke(pm, "getPackageSizeInfo",
							new Class[] { String.class,
								IPackageStatsObserver.class }, packageName,
							observer);
				}
			} catch (final Exception e) {
				Log2.e(context, e.toString());
				result = false;
			}
		} else {
			// A null package name is rejected before any reflection is attempted.
			result = false;
		}
		return result;
	}

	public static ComponentName getTopActivity(final Context context) {
		final ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Reads the first entry of a one-task running-task list, which is the foreground task.
		final ComponentName topActivity = manager
				.getRunningTasks(1).get(0).topActivity;
		return topActivity;
	}

	public static boolean isAppDisabled(final Context context,
			final String packageName) {
		boolean ret = false;
		try {
			final int enabledSetting = context.getPackageManager()
					.getApplicationEnabledSetting(packageName);
			// Only the explicit DISABLED state counts. Default, enabled and the other disabled
			// variants all yield false.
			if (enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
				ret = true;
			}
		} catch (final Exception e) {
		}
		return ret;
	}

	public static boolean isComponentDisabled(final Context context,
			final ComponentName componentName) {
		boolean ret = false;
		try {
			final int componentEnabledSetting = context
					.getPackageManager().getComponentEnabledSetting(
							componentName);
			// As above, only the explicit DISABLED state makes this true.
			if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
				ret = true;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static boolean isPackSystemUpdate(final Context context,
			final String packageName) {
		final ApplicationInfo info = getApplicationInfo(context,
				packageName);
		// True when the package is a system app that has been updated. Unknown packages give false
		// through the null check.
		return (info != null)
				&& ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
	}

	public static boolean isPackageInstalled(final Context context,
			final String packageName) {
		PackageInfo packageInfo = null;
		try {
			// Without GET_UNINSTALLED_PACKAGES, a package uninstalled with its data kept is
			// reported as not installed, unlike getPackageInfo above.
			packageInfo = context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_DISABLED_COMPONENTS);
		} catch (final NameNotFoundException e) {
		}
		return packageInfo != null;
	}

	public static boolean packageHasActiveAdmins(final Context context,
			final String packageName) {
		final DevicePolicyManager dpm = (DevicePolicyManager) context
				.getSystemService(Context.DEVICE_POLICY_SERVICE);
		// Calls the hidden DevicePolicyManager method reflectively and unboxes its Boolean result.
		return ((Boolean) ReflectionUtils.invoke(dpm,
				"packageHasActiveAdmins",
				new Class[] { String.class }, packageName)).booleanValue();
	}

	public static void parsePackage(final Context context,
			final String packageName) {
		XmlResourceParser xml = null;

		try {
			// Flags 0 give a plain context of the target package, used only to reach its assets.
			final Context otherContext = context.createPackageContext(
					packageName, 0);
			final AssetManager am = otherContext.getAssets();
			// Opens the compiled binary manifest of that package as a pull parser.
			xml = am.openXmlResourceParser("AndroidManifest.xml");

			if (xml == null) {
				return;
			}

			StringBuilder sb = new StringBuilder();
			// nextToken visits every token, including text and whitespace, but only start tags are
			// acted on.
			while (xml.getEventType() != XmlResourceParser.END_DOCUMENT) {
				if (xml.getEventType() == XmlResourceParser.START_TAG) {
					String tagName = xml.getName();
					if (tagName.equals("manifest")) {
						int count = xml.getAttributeCount();
						for (int i = 0; i < count; i++) {
							// the manifest attributes are read but not used
							xml.getAttributeName(i);
							xml.getAttributeValue(i);
						}
					}
					sb = new StringBuilder();
					// Logs each start tag with its android:name attribute. When that attribute is
					// absent, MessageFormat prints "null".
					Log2.d(
							context,
							MessageFormat
							.format("<{0} name:{1}/>\n"
									, tagName
									, xml
									.getAttributeValue(
											"http://schemas.android.com/apk/res/android",
											"name")));
					if (tagName.equals("action")) {
						// Action tags get this same line logged a second time.
						Log2.d(
								context,
								MessageFormat
								.format("<{0} name:{1}/>\n"
										, tagName
										, xml
										.getAttributeValue(
												"http://schemas.android.com/apk/res/android",
												"name")));
					}
				}
				xml.nextToken();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			// The parser is closed on every path once it was opened, including after an exception.
			if (xml != null) {
				xml.close();
			}
		}
	}

	public final boolean isSystemUpdatePackage(final Context context,
			final String packageName) {
		final ApplicationInfo info = getApplicationInfo(context,
				packageName);
		// Same test as isPackSystemUpdate, but reached through an instance.
		return (info != null)
				&& ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
	}

}
