/*
 * Tests PackageUtils against Robolectric's ShadowPackageManager. pkg() builds a PackageInfo whose
 * ApplicationInfo carries the same name and the given flags, and launcher() builds a launcher
 * ResolveInfo. After registering these, each test asks the static helpers about them. Unknown
 * packages give null or false rather than an exception.
 */
package com.norbelia.pkginfo;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;

import com.norbelia.AppTestBase;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PackageUtilsTest extends AppTestBase {
	private final Application c = RuntimeEnvironment.getApplication();
	private final PackageManager pm = c.getPackageManager();
	private final ShadowPackageManager spm = shadowOf(pm);

	private static PackageInfo pkg(String name, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		return info;
	}

	private static ResolveInfo launcher(String packageName, String name) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = name;
		return info;
	}

	@Test
	public void infoAndInstalledFindInstalledPackagesOnly() {
		spm.installPackage(pkg("com.a", 0));
		assertEquals("com.a", PackageUtils.getPackageInfo(c, "com.a").packageName);
		assertEquals("com.a", PackageUtils.getApplicationInfo(c, "com.a").packageName);
		assertTrue(PackageUtils.isPackageInstalled(c, "com.a"));
		assertNull(PackageUtils.getPackageInfo(c, "com.none"));
		assertNull(PackageUtils.getApplicationInfo(c, "com.none"));
		assertFalse(PackageUtils.isPackageInstalled(c, "com.none"));
	}

	@Test
	public void onlyTheExplicitDisabledStateCountsAsDisabled() {
		spm.installPackage(pkg("com.a", 0));
		spm.installPackage(pkg("com.b", 0));
		// Only COMPONENT_ENABLED_STATE_DISABLED counts as disabled; DISABLED_USER and unknown
		// packages give false.
		pm.setApplicationEnabledSetting("com.a", PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		pm.setApplicationEnabledSetting("com.b", PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
		assertTrue(PackageUtils.isAppDisabled(c, "com.a"));
		assertFalse(PackageUtils.isAppDisabled(c, "com.b"));
		assertFalse(PackageUtils.isAppDisabled(c, "com.none"));
	}

	@Test
	public void systemUpdateNeedsTheUpdatedSystemAppFlag() {
		// A system app counts as a system update only with FLAG_UPDATED_SYSTEM_APP set as well.
		spm.installPackage(pkg("com.a", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP));
		spm.installPackage(pkg("com.b", ApplicationInfo.FLAG_SYSTEM));
		assertTrue(PackageUtils.isPackSystemUpdate(c, "com.a"));
		assertFalse(PackageUtils.isPackSystemUpdate(c, "com.b"));
		assertFalse(PackageUtils.isPackSystemUpdate(c, "com.none"));
	}

	@Test
	public void launcherPackagesAreListedOncePerPackage() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		spm.addResolveInfoForIntent(intent, launcher("com.a", "com.a.One"));
		// com.a has two launcher activities but must appear once. The comparison is set equality,
		// and the test app's own package is expected too.
		spm.addResolveInfoForIntent(intent, launcher("com.a", "com.a.Two"));
		spm.addResolveInfoForIntent(intent, launcher("com.b", "com.b.Main"));
		assertEquals(new HashSet<>(Arrays.asList("com.a", "com.b", c.getPackageName())), PackageUtils.getLauncherPackages(c));
	}

	@Test
	public void sizeInfoReachesTheObserver() {
		PackageStats stats = new PackageStats("com.a");
		stats.cacheSize = 123;
		// addPackage attaches the stats the observer should receive; delivery is asynchronous,
		// hence the idle before the check.
		spm.addPackage(pkg("com.a", 0), stats);
		PackageStats[] got = new PackageStats[1];
		IPackageStatsObserver observer = new IPackageStatsObserver.Stub() {
			@Override
			public void onGetStatsCompleted(PackageStats s, boolean succeeded) {
				// On failure null is stored, so the later field read fails the test.
				got[0] = succeeded ? s : null;
			}
		};
		assertTrue(PackageUtils.getPackageSizeInfo(c, "com.a", observer));
		idle();
		assertEquals(123, got[0].cacheSize);
		// A null package name gives false.
		assertFalse(PackageUtils.getPackageSizeInfo(c, null, observer));
	}

	@Test
	public void archiveInfoOfAFileThatIsNoApkIsNull() throws Exception {
		File file = File.createTempFile("not", ".apk");
		// A file of plain text is not an APK, so the archive lookup yields null.
		Files.write(file.toPath(), "text".getBytes());
		assertNull(PackageUtils.getPackageArchiveInfo(pm, file));
	}
}
