/*
 * Drives MainActivity and DetailActivity through the device built in host(): call log, contacts,
 * browser and a search app as TableProviders, two installed apps with caches, and clipboard text.
 * Each test starts the screen with start(), acts through the adapter and the list views as a user
 * would, then checks the provider rows left behind, the toasts, the dialogs and the started
 * intents. Helpers find rows by CleanItemType rather than by position, so the tests do not depend
 * on where a row sits in the list. dialog() drains the looper before it looks for the newest
 * dialog fragment that is showing.
 */
package com.norbelia.cleanmaster.ui;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CallLog;
import android.text.ClipboardManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelia.AppTestBase;
import com.norbelia.TableProvider;
import com.norbelia.cleanmaster.Child;
import com.norbelia.cleanmaster.CleanGroup;
import com.norbelia.cleanmaster.CleanItemType;
import com.norbelia.cleanmaster.GroupType;
import com.norbelia.cleanmaster.HistoryLoader;
import com.norbelia.cleanmaster.Host;
import com.norbelia.cleanmaster.R;
import com.norbelia.holoeverywhere.ViewIds;

import java.util.List;

import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.DialogFragment;
import org.holoeverywhere.widget.ExpandableListView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {
	private TableProvider calls;
	private TableProvider contacts;
	private TableProvider browser;
	private TableProvider gmail;
	private ClipboardManager clipboard;

	@Before
	public void host() {
		// The incoming calls are one and two minutes old; the detail tests expect Office first and
		// 5550102 second.
		long now = System.currentTimeMillis();
		calls = Host.callLog();
		calls.add(CallLog.Calls.INCOMING_TYPE, "5550101", now - 60000, 60, "Office");
		calls.add(CallLog.Calls.INCOMING_TYPE, "5550102", now - 120000, 30, "");
		calls.add(CallLog.Calls.OUTGOING_TYPE, "5550103", now, 90, "Home");
		calls.add(CallLog.Calls.MISSED_TYPE, "5550104", now, 0, "");
		contacts = Host.contacts();
		// Alice is contacted and starred, Bob only contacted and Carol neither, which gives 2
		// frequent contacts and 1 starred.
		contacts.add("Alice", 4, 1);
		contacts.add("Bob", 2, 0);
		contacts.add("Carol", 0, 0);
		browser = Host.browser();
		// One plain visit and one bookmark: only the visit counts as a visited page, and the
		// bookmark survives cleaning.
		browser.add("http://a.example/", 0);
		browser.add("http://b.example/", 1);
		gmail = Host.searchApp("com.google.android.gm", "Gmail", "com.google.android.gm.SuggestionsProvider");
		gmail.add("flights", "flights");
		gmail.add("hotels", "hotels");
		// The only cache large enough to count, which gives the "in 1 apps" detail.
		Host.install("com.android.browser", "Browser", 40960);
		// Below the 12 KB from which a cache counts.
		Host.install("org.example.notes", "Notes", 8192);
		clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService("clipboard");
		clipboard.setText("a password");
	}

	private static MainActivity start() {
		// setup() creates, starts and resumes the activity; idle then delivers the scan results
		// posted to the main looper.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	private static String listed(MainActivity activity) {
		// Renders the adapter as one "Group: name=detail;" line per group, the form the scan test
		// compares against.
		StringBuilder text = new StringBuilder();
		for (Object item : activity.adapter.getGroups()) {
			CleanGroup group = (CleanGroup) item;
			text.append(activity.getString(group.nameId)).append(':');
			for (Object child : group.children) {
				text.append(' ').append(((Child) child).name).append('=').append(((Child) child).getDetail(activity)).append(';');
			}
			text.append('\n');
		}
		return text.toString();
	}

	private static Child row(MainActivity activity, CleanItemType type) {
		// The first child of that type across all groups, or null when none is listed.
		for (Child child : activity.adapter.getChilden()) {
			if (child.type == type) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Packs the group and child index for the list's position API, and fails with the type's name
	 * when it is not listed.
	 */
	private static long packed(MainActivity activity, CleanItemType type) {
		List groups = activity.adapter.getGroups();
		for (int g = 0; g < groups.size(); g++) {
			int c = ((CleanGroup) groups.get(g)).children.indexOf(row(activity, type));
			if (c >= 0) {
				return ExpandableListView.getPackedPositionForChild(g, c);
			}
		}
		throw new AssertionError(type + " is not listed");
	}

	private static void click(MainActivity activity, CleanItemType type) {
		ExpandableListView list = activity.getExpandableListView();
		// performItemClick takes the flat position, which depends on which groups are expanded, so
		// the packed position is converted first.
		list.performItemClick(null, list.getFlatListPosition(packed(activity, type)), 0);
	}

	private static View rowView(MainActivity activity, CleanItemType type) {
		long position = packed(activity, type);
		// getChildView with no convertView builds a fresh row view from the adapter, so a test can
		// click its parts even when the row is not laid out on screen.
		return activity.adapter.getChildView(ExpandableListView.getPackedPositionGroup(position),
				ExpandableListView.getPackedPositionChild(position), false, null, activity.getExpandableListView());
	}

	private static AlertDialog dialog(org.holoeverywhere.app.Activity activity) {
		// DialogFragment.show commits a fragment transaction, so the looper is drained before the
		// fragments are read.
		idle();
		List fragments = activity.getSupportFragmentManager().getFragments();
		// Searches from the newest fragment back, so a dialog opened over another one is found; a
		// null list means there are no fragments.
		for (int i = fragments == null ? -1 : fragments.size() - 1; i >= 0; i--) {
			if (fragments.get(i) instanceof DialogFragment && ((DialogFragment) fragments.get(i)).getDialog() != null
					&& ((DialogFragment) fragments.get(i)).getDialog().isShowing()) {
				return (AlertDialog) ((DialogFragment) fragments.get(i)).getDialog();
			}
		}
		return null;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Lets the button's handlers, and anything they post, finish before the caller asserts.
		idle();
	}

	private static String title(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(org.holoeverywhere.R.id.alertTitle)).getText().toString();
	}

	@Test
	public void scanListsEachGroupAndRowWithItsCount() {
		// Notes' cache is left out and Browser's is shown through Formatter, so the expected text
		// follows the device's size format.
		MainActivity activity = start();

		assertEquals("Call logs: Incoming calls=2 records; Outgoing calls=1 records; Missed calls=1 records;"
				+ " Frequent contacts=2 records; Starred contacts=1 records;\n"
				+ "Apps: Gmail=2 search records; Browser=1 visited pages; App cache="
				+ Formatter.formatShortFileSize(activity, 40960) + " of cache in 1 apps;"
				+ " App Master=Uninstall the apps you no longer use;\n"
				+ "Other: Clipboard=1 records;\n", listed(activity));
		// Group 1, Apps, is expanded.
		assertTrue(activity.getExpandableListView().isGroupExpanded(1));
		// With the synchronous executor the cache sizes are already known here.
		assertFalse(row(activity, CleanItemType.CACHE).analyzing());
		// No package of that name is installed, so the row points at its market page.
		assertEquals("https://play.google.com/store/apps/details?id=com.droidware.uninstallmaster",
				row(activity, CleanItemType.APPMASTER).detailIntent.getDataString());
	}

	@Test
	public void appMasterRowOpensThatAppOnceInstalled() {
		// Once the package is installed with a launcher activity, the row starts that activity
		// instead of the market page.
		Host.install("com.droidware.uninstallmaster", "App Master", 0);
		ComponentName launcher = new ComponentName("com.droidware.uninstallmaster", "com.droidware.uninstallmaster.Main");
		// The activity needs both its registration and a MAIN/LAUNCHER filter to resolve as the
		// package's launch intent.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
		MainActivity activity = start();

		click(activity, CleanItemType.APPMASTER);

		assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void checkedRowsComeBackCheckedAfterRescan() {
		MainActivity activity = start();

		// Missed calls is toggled once; the gmail row is toggled twice, back to unchecked.
		rowView(activity, CleanItemType.CALL_MISSED).findViewById(android.R.id.checkbox).performClick();
		rowView(activity, CleanItemType.GOOGLE_MAIL).findViewById(android.R.id.checkbox).performClick();
		rowView(activity, CleanItemType.GOOGLE_MAIL).findViewById(android.R.id.checkbox).performClick();
		// refresh rescans, and the new rows take the checked state of the old ones of the same
		// type.
		activity.refresh();
		idle();

		assertTrue(row(activity, CleanItemType.CALL_MISSED).checked);
		assertFalse(row(activity, CleanItemType.GOOGLE_MAIL).checked);
		// Only CALL_MISSED stays checked.
		assertEquals(1, activity.adapter.getCheckedList().size());
		// A click on the row itself checks it too.
		click(activity, CleanItemType.CLIPBOARD);
		assertTrue(row(activity, CleanItemType.CLIPBOARD).checked);
	}

	@Test
	public void cleanRemovesExactlyTheCheckedEntries() {
		MainActivity activity = start();

		// With nothing checked, the clean menu only shows the toast and opens no dialog.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.mnu_clean));
		assertEquals("Please select at least one item", ShadowToast.getTextOfLatestToast());
		assertNull(dialog(activity));

		// Each click toggles a row, so these six rows become checked.
		click(activity, CleanItemType.CALL_INCOMING);
		click(activity, CleanItemType.CALL_FAV);
		click(activity, CleanItemType.GOOGLE_MAIL);
		click(activity, CleanItemType.GOOGLE_BROWSER);
		click(activity, CleanItemType.CLIPBOARD);
		click(activity, CleanItemType.CACHE);
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.mnu_clean));
		// Confirming cleans every checked row at once.
		press(dialog(activity), DialogInterface.BUTTON_POSITIVE);

		assertEquals(0, calls.count("type=1"));
		// Only the two incoming calls are deleted; the outgoing and missed ones stay.
		assertEquals(2, calls.count(null));
		// Starred is cleared without deleting rows: Alice and Bob still have times_contacted above
		// 0.
		assertEquals(0, contacts.count("starred=1"));
		assertEquals(2, contacts.count("times_contacted>0"));
		assertEquals(0, gmail.count(null));
		assertEquals(1, browser.count("bookmark=1"));
		// The visit is gone and the bookmark remains.
		assertEquals(1, browser.count(null));
		assertFalse(clipboard.hasText());
		assertEquals("Cleaning finished", ShadowToast.getTextOfLatestToast());
		// The screen rescans after cleaning, so the details show the new counts.
		assertEquals("0 records", row(activity, CleanItemType.CALL_INCOMING).getDetail(activity));
		assertEquals("1 records", row(activity, CleanItemType.CALL_OUTGOING).getDetail(activity));
	}

	@Test
	public void detailScreenCleansOneEntryAndTheMainScreenScansAgain() {
		MainActivity activity = start();
		// icon1 on a row opens DetailActivity for a result; Robolectric does not launch it, so the
		// test builds it from the captured intent.
		rowView(activity, CleanItemType.CALL_INCOMING).findViewById(android.R.id.icon1).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started.intent).setup().get();
		ListView list = detail.getListView();
		View entry = list.getAdapter().getView(0, null, list);
		// A named call shows as name(number), an unnamed one as the number alone.
		assertEquals("Office(5550101)", ((TextView) entry.findViewById(android.R.id.title)).getText().toString());
		assertEquals("5550102", ((TextView) list.getAdapter().getView(1, null, list).findViewById(android.R.id.title)).getText().toString());

		// icon1 on an entry asks to clean only that entry, behind a dialog titled Clean.
		entry.findViewById(android.R.id.icon1).performClick();
		AlertDialog confirm = dialog(detail);
		assertEquals("Clean", title(confirm));
		press(confirm, DialogInterface.BUTTON_POSITIVE);

		// The entry leaves the list and the provider, and the activity's result is RESULT_OK.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, calls.count("type=1"));
		assertEquals(0, calls.count("number=5550101"));
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
		// Passing RESULT_OK back to the main screen makes it rescan, leaving 1 incoming record.
		shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, null);
		idle();
		assertEquals("1 records", row(activity, CleanItemType.CALL_INCOMING).getDetail(activity));
	}

	@Test
	public void detailScreenCleansItsCheckedEntries() {
		// A third incoming call, three minutes old, so the list holds three entries.
		calls.add(CallLog.Calls.INCOMING_TYPE, "5550105", System.currentTimeMillis() - 180000, 10, "");
		MainActivity activity = start();
		rowView(activity, CleanItemType.CALL_INCOMING).findViewById(android.R.id.icon1).performClick();
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		ListView list = detail.getListView();
		View[] entries = new View[3];
		for (int i = 0; i < 3; i++) {
			entries[i] = list.getAdapter().getView(i, null, list);
			assertEquals(View.GONE, entries[i].findViewById(android.R.id.text2).getVisibility());
			// Entries start out checked, so these clicks uncheck all three and the clean menu
			// finds nothing to clean.
			entries[i].findViewById(android.R.id.checkbox).performClick();
		}

		detail.onOptionsItemSelected(new RoboMenuItem(R.id.mnu_clean));
		assertEquals("Please select at least one item", ShadowToast.getTextOfLatestToast());
		assertNull(dialog(detail));
		assertEquals(3, calls.count("type=1"));

		// Checking the first and third again leaves 5550102, the middle entry, as the only one
		// kept.
		entries[0].findViewById(android.R.id.checkbox).performClick();
		entries[2].findViewById(android.R.id.checkbox).performClick();
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.mnu_clean));
		press(dialog(detail), DialogInterface.BUTTON_POSITIVE);

		assertEquals(1, calls.count("type=1"));
		assertEquals(1, calls.count("number=5550102"));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("5550102", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.title)).getText().toString());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	@Test
	public void detailEntryIsCleanedOnlyWhereItHasACleaner() {
		// A call of type 4 is what the CALL_REFUSE row collects here.
		calls.add(4, "5550106", System.currentTimeMillis(), 0, "");
		Child refused = new Child(GroupType.CALL_LOGS, CleanItemType.CALL_REFUSE);
		refused.histories = HistoryLoader.getAllCallLogs(RuntimeEnvironment.getApplication(), CleanItemType.CALL_REFUSE);
		// The Child goes in the intent under its class name, the extra DetailActivity reads.
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				new Intent().putExtra(Child.class.getName(), refused)).setup().get();
		ListView list = detail.getListView();
		list.getAdapter().getView(0, null, list).findViewById(android.R.id.icon1).performClick();
		press(dialog(detail), DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, calls.count("type=4"));
		assertEquals("Cleaning finished", ShadowToast.getTextOfLatestToast());
		// The cleaned entry leaves the list.
		assertEquals(0, list.getAdapter().getCount());

		// A search entry has no cleaner of its own: it stays, and the screen says so.
		MainActivity activity = start();
		rowView(activity, CleanItemType.GOOGLE_MAIL).findViewById(android.R.id.icon1).performClick();
		detail = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		list = detail.getListView();
		list.getAdapter().getView(0, null, list).findViewById(android.R.id.icon1).performClick();
		press(dialog(detail), DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, gmail.count(null));
		assertEquals("This item cannot be cleaned here", ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getAdapter().getCount());
		// Nothing was cleaned, so the result stays RESULT_CANCELED.
		assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
	}

	@Test
	public void cacheEntryOpensThatAppsDetails() {
		MainActivity activity = start();
		// A cache entry opens the system app-details screen for its package, with no confirmation
		// dialog.
		rowView(activity, CleanItemType.CACHE).findViewById(android.R.id.icon1).performClick();
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		ListView list = detail.getListView();

		list.getAdapter().getView(0, null, list).findViewById(android.R.id.icon1).performClick();

		Intent details = shadowOf(detail).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
		// The uri is package: followed by the package name, the form of
		// MarketUtils.getAppDetailsIntent.
		assertEquals("package:com.android.browser", details.getDataString());
		assertNull(dialog(detail));
	}

	@Test
	public void callLogChangeRescansItsRows() {
		MainActivity activity = start();

		calls.add(CallLog.Calls.MISSED_TYPE, "5550105", System.currentTimeMillis(), 0, "");
		// Notifying the call-log uri makes the activity rescan; after idle the missed count is 2.
		activity.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
		idle();

		assertEquals("2 records", row(activity, CleanItemType.CALL_MISSED).getDetail(activity));
	}

	@Test
	public void menuSharesRatesAndUnlocks() {
		MainActivity activity = start();

		activity.onOptionsItemSelected(new RoboMenuItem(ViewIds.mnu_share));
		AlertDialog ways = dialog(activity);
		// The share list has two ways; index 1 shares the market link as plain text.
		assertEquals(2, ways.getListView().getCount());
		ways.getListView().performItemClick(null, 1, 1);
		// The share is started inside a chooser, and the real intent is the chooser's
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Clean Master on the market: https://play.google.com/store/apps/details?id=com.norbelia.cleanmaster",
				share.getStringExtra(Intent.EXTRA_TEXT));

		activity.onOptionsItemSelected(new RoboMenuItem(ViewIds.mnu_fivestar));
		// Confirming the rating dialog tries to open the market page; with nothing to open it,
		// only the toast appears.
		press(dialog(activity), DialogInterface.BUTTON_POSITIVE);
		// No market app answers on this host.
		assertEquals("No app can open this", ShadowToast.getTextOfLatestToast());

		// Unlock opens the Purchase dialog directly.
		activity.onOptionsItemSelected(new RoboMenuItem(ViewIds.mnu_unlock));
		assertEquals("Purchase", title(dialog(activity)));
	}

	@Test
	public void backPressOffersThePurchaseFirst() {
		MainActivity activity = start();

		// Back does not finish the activity at once: the Purchase dialog comes first and the
		// activity keeps running.
		activity.onBackPressed();

		assertEquals("Purchase", title(dialog(activity)));
		assertFalse(activity.isFinishing());
	}
}
