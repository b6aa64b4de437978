/*
 * Covers the MarketUtils intents: market detail links chosen by channel meta-data, the system
 * app-details screen, the share dialog and its chooser, uninstall, and home-screen shortcuts.
 * Started activities and broadcasts are read back from Robolectric shadows instead of running. The
 * share helper drives the dialog one row at a time, so a single test can compare both share modes.
 */
package com.norbelia.holoeverywhere;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelia.AppTestBase;
import com.norbelia.holoeverywhere.dialog.DialogFactoryTest;

import org.holoeverywhere.app.AlertDialog;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MarketUtilsTest extends AppTestBase {
	/**
	 * Expected Play store details link for com.a; tests append their own query suffix to it.
	 */
	private static final String PLAY = "https://play.google.com/store/apps/details?id=com.a";
	private DialogFactoryTest.Host activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(DialogFactoryTest.Host.class).setup().get();
	}

	@Test
	public void marketLinkFollowsChannel() {
		// The suffix is appended verbatim to the link, and FLAG_ACTIVITY_NEW_TASK is set so the
		// intent can be started from a non-activity context.
		Intent intent = MarketUtils.getAppMarketDetailIntent(activity, "com.a", "&r=x");
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(PLAY + "&r=x", intent.getDataString());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// Setting the channel meta-data to CHANNEL_AMAZON switches the link to the Amazon page for
		// the same package.
		Bundle metaData = new Bundle();
		metaData.putString("UMENG_CHANNEL", AppUtils.CHANNEL_AMAZON);
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.a",
				MarketUtils.getAppMarketDetailIntent(activity, "com.a", "").getDataString());
	}

	@Test
	public void detailsIntentNamesPackage() {
		Intent intent = MarketUtils.getAppDetailsIntent("com.a");
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
		assertEquals("package:com.a", intent.getDataString());
	}

	/** Picks a row of the share dialog and returns the intent handed to the chooser. */
	private Intent share(int row, File... files) {
		// Builds the dialog with a lead text, a name that also becomes the subject, and the files
		// to attach.
		MarketUtils.showShareDialog(activity, "com.a", "Try it. ", "Cleaner", files);
		idle();
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// Clicks through the list so the dialog's own item listener runs, then idles so the
		// chooser start is recorded.
		list.performItemClick(list.getChildAt(row), row, row);
		idle();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Cleaner", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		return intent;
	}

	@Test
	public void shareByAttachmentAndByLink() {
		File file = new File("/data/app/a.apk");
		Intent intent = share(0, file);
		// Row 0 attaches every file as a file URI under SEND_MULTIPLE. Its text is the lead, the
		// name and an attached-here note, then the link.
		assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
		assertEquals(Arrays.asList(Uri.fromFile(file)), intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
		assertEquals("Try it. Cleaner, attached here, or on the market: " + PLAY, intent.getStringExtra(Intent.EXTRA_TEXT));
		intent = share(1, file);
		// Row 1 is a plain-text SEND with no stream extra, and its text carries only the link.
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertFalse(intent.hasExtra(Intent.EXTRA_STREAM));
		assertEquals("Try it. Cleaner on the market: " + PLAY, intent.getStringExtra(Intent.EXTRA_TEXT));
		// With no files, row 0 also produces a plain SEND.
		assertEquals(Intent.ACTION_SEND, share(0).getAction());
	}

	@Test
	public void uninstallStartsDelete() {
		Intent delete = new Intent(Intent.ACTION_DELETE, Uri.parse("package:com.a"));
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.installer";
		info.activityInfo.name = "Uninstall";
		// Registering an activity for the delete intent lets the start resolve. The started intent
		// must then match in action and package URI.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(delete, info);
		MarketUtils.uninstall(activity, "com.a");
		assertTrue(delete.filterEquals(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void createShortCutBroadcastsInstall() {
		Intent launch = new Intent(Intent.ACTION_MAIN);
		// The icon is passed as a resource id and travels as a ShortcutIconResource whose name
		// spells the resource as package:type/name.
		MarketUtils.createShortCut(activity, "Cleaner", R.drawable.appicon, launch);
		Intent intent = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", intent.getAction());
		assertEquals("Cleaner", intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals("com.norbelia.cleanmaster:drawable/appicon", ((Intent.ShortcutIconResource)
				intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)).resourceName);
		// The launch intent comes through as the same instance. duplicate is read with a default
		// of true, so the assertion only passes if the extra is present and false.
		assertSame(launch, intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
		assertFalse(intent.getBooleanExtra("duplicate", true));
	}
}
