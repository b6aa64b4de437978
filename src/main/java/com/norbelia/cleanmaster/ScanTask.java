/*
 * Scans a set of clean-up items on a background thread and reports each one to the hosting
 * activity. For each Child it fills display data, loaded records and a cleaner according to the
 * item's type. It sets a detail intent where there is something to show, then publishes the item
 * if it is available. onProgressUpdate finishes clipboard items on the UI thread and passes each
 * item to the listener, and onPostExecute signals the end. PackageStatsCallback fills the cache
 * item asynchronously, sharing pendingStatsCount and publishing through publishItem.
 */
package com.norbelia.cleanmaster;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Browser;

import com.norbelia.cleanmaster.cleaner.BrowserCleaner;
import com.norbelia.cleanmaster.cleaner.CalllogsCleaner;
import com.norbelia.cleanmaster.cleaner.ClipbroadCleaner;
import com.norbelia.cleanmaster.cleaner.FavContactsCleaner;
import com.norbelia.cleanmaster.cleaner.SearchSuggestionCleaner;
import com.norbelia.cleanmaster.ui.DetailActivity;
import com.norbelia.holoeverywhere.Log2;
import com.norbelia.holoeverywhere.MarketUtils;
import com.norbelia.pkginfo.PackageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.holoeverywhere.app.Activity;

/**
 * Raw AsyncTask: parameters and result are unused, and every progress value is a one-element Child
 * array.
 */
public final class ScanTask extends AsyncTask {
	private Context context;
	private ScanListener listener;
	private Child[] items;
	/**
	 * Outstanding package-size callbacks for the cache item, set in doInBackground and decremented
	 * by PackageStatsCallback under this task's lock.
	 */
	int pendingStatsCount;
	
	/**
	 * Scans only the given children; the activity must implement ScanListener or the cast throws
	 * ClassCastException.
	 */
	public ScanTask(Activity activity, Child... children) {
		items = children;
		this.context = activity;
		this.listener = (ScanListener) activity;
	}
	/**
	 * Default scan of twelve items in order: three call-log types, two contact types, six app
	 * items and the clipboard. Types such as SMS or CALL_REFUSE are reached only through the other
	 * constructor.
	 */
	public ScanTask(Activity activity) {
		ArrayList<Child> list = new ArrayList<Child>();
		list.addAll(Arrays.asList(getCallLogsItems()));
		list.addAll(Arrays.asList(getContactItems()));
		list.addAll(Arrays.asList(getAppsItems()));
		list.add(new Child(GroupType.OTHER, CleanItemType.CLIPBOARD));
		
		items = list.toArray(new Child[list.size()]);
		context = activity;
		this.listener = (ScanListener) activity;
	}
	
	/**
	 * Passes the whole item to DetailActivity as an extra keyed by Child's class name;
	 * PackageStatsCallback also uses it for the cache item.
	 */
	Intent getDetailIntent(Child item) {
		Log2.debug(this, "getDetailIntent::" + item.type);
		Intent intent = new Intent(context, DetailActivity.class);
		intent.putExtra(Child.class.getName(), item);
		return intent;
	}
	
	// Lets the package stats callback report progress through this task.
	void publishItem(Child item) {
		publishProgress(new Child[]{item});
	}
	
	private Drawable getDrawable(int id) {
		return context.getResources().getDrawable(id);
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// Holds the saved type names of checked items; with no saved value, no item starts
		// checked.
		String checkList = PreferenceManager.getDefaultSharedPreferences(context).getString(CMApplication.PREF_CHECKLIST, "");
		
		for (final Child item : items) {
			final CleanItemType type = item.type;
			// Each branch fills the item by its type. Package-based types set only pkgInfo here
			// and take their icon and name from the installed app after the chain.
			if (type.equals(CleanItemType.CALL_INCOMING)) {
				item.icon = getDrawable(android.R.drawable.sym_call_incoming);
				item.name = context.getString(R.string.incoming);
				item.detailTemplate = R.string.detail_records;
				
				item.histories = HistoryLoader.getAllCallLogs(context, type);
				item.cleaner = new CalllogsCleaner(item.histories);
				
			} else if (type.equals(CleanItemType.CALL_OUTGOING)) {
				item.icon = getDrawable(android.R.drawable.sym_call_outgoing);
				item.name = context.getString(R.string.outgoing);
				item.detailTemplate = R.string.detail_records;
				
				item.histories = HistoryLoader.getAllCallLogs(context, type);
				item.cleaner = new CalllogsCleaner(item.histories);
				
			} else if (type.equals(CleanItemType.CALL_MISSED)) {
				item.icon = getDrawable(android.R.drawable.sym_call_missed);
				item.name = context.getString(R.string.missed);
				item.detailTemplate = R.string.detail_records;
				
				item.histories = HistoryLoader.getAllCallLogs(context, type);
				item.cleaner = new CalllogsCleaner(item.histories);
				
			} else if (type.equals(CleanItemType.CALL_REFUSE)) {
				item.icon = getDrawable(R.drawable.badpeople);
				item.name = context.getString(R.string.blacklist);
				item.detailTemplate = R.string.detail_records;
				
				item.histories = HistoryLoader.getAllCallLogs(context, type);
				item.cleaner = new CalllogsCleaner(item.histories);
				
			} else if (type.equals(CleanItemType.CALL_FREQ)) {
				item.icon = getDrawable(R.drawable.callfreq);
				item.name = context.getString(R.string.contacts_freq);
				item.detailTemplate = R.string.detail_records;
				
				item.histories = HistoryLoader.getFavContacts(context, type);
				item.cleaner = new FavContactsCleaner(item.histories);
				
			} else if (type.equals(CleanItemType.CALL_FAV)) {
				item.icon = getDrawable(R.drawable.favquality);
				item.name = context.getString(R.string.contacts_fav);
				item.detailTemplate = R.string.detail_records;
				
				item.histories = HistoryLoader.getFavContacts(context, type);
				item.cleaner = new FavContactsCleaner(item.histories);
				
			} else if (type.equals(CleanItemType.SMS)) {
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.android.mms");
				item.detailTemplate = R.string.detail_records;
				
			} else if (type.equals(CleanItemType.GOOGLE_MAP)) {
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.google.android.apps.maps");
				item.detailTemplate = R.string.detail_search;
				item.provider.add("com.google.android.maps.SearchHistoryProvider");
				
			} else if (type.equals(CleanItemType.GOOGLE_PLAY)) {
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.android.vending");
				item.detailTemplate = R.string.detail_search;
				item.provider.add("com.google.android.finsky.providers.RecentSuggestionsProvider");
				item.provider.add("com.android.vending.SuggestionsProvider");
				
				// The provider names are added before the item reaches getSearchHistory, so the
				// loader receives the full list.
				item.histories = HistoryLoader.getSearchHistory(context, item);
				item.cleaner = new SearchSuggestionCleaner(item.authority);
				
			} else if (type.equals(CleanItemType.GOOGLE_MAIL)) {
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.google.android.gm");
				item.detailTemplate = R.string.detail_search;
				item.provider.add("com.google.android.gm.SuggestionsProvider");
				
				item.histories = HistoryLoader.getSearchHistory(context, item);
				item.cleaner = new SearchSuggestionCleaner(item.authority);
				
			} else if (type.equals(CleanItemType.GOOGLE_EARTH)) {
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.google.earth");
				item.detailTemplate = R.string.detail_search;
				item.provider.add("com.google.earth.SearchSuggestion");
				
			} else if (type.equals(CleanItemType.GOOGLE_TALK)) {
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.google.android.talk");
				item.detailTemplate = R.string.detail_search;
				item.provider.add("com.google.android.talk.SuggestionsProvider");
				
				item.histories = HistoryLoader.getSearchHistory(context, item);
				item.cleaner = new SearchSuggestionCleaner(item.authority);
				
			} else if (type.equals(CleanItemType.GOOGLE_BROWSER)) {
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.android.browser");
				// Falls back to the second browser package when the first lookup returns null.
				if (item.pkgInfo == null) {
					item.pkgInfo = PackageUtils.getPackageInfo(context, "com.google.android.browser");
				}
				item.detailTemplate = R.string.detail_visited;
				
				item.histories = HistoryLoader.getAllVisitedUrl(context);
				item.cleaner = new BrowserCleaner(item.histories);
				item.authority = Browser.BOOKMARKS_URI.getAuthority();
				
			} else if (type.equals(CleanItemType.CHROME_BROWSER)) {
				// Chrome is shown but not checkable and gets no cleaner, and its detail intent
				// opens Chrome's history page. If its loaded history is not empty, the check after
				// the chain replaces this with the in-app detail screen.
				item.checkable = false;
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.android.chrome");
				item.detailTemplate = R.string.detail_chrome;
				item.detailIntent = new Intent(Intent.ACTION_VIEW);
				item.detailIntent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
				item.detailIntent.setData(Uri.parse("chrome://history"));
				
				item.histories = HistoryLoader.getChromeVisitedUrl(context);
				item.authority = Browser.BOOKMARKS_URI.getAuthority();
				
			} else if (type.equals(CleanItemType.CLIPBOARD)) {
				item.icon = getDrawable(R.drawable.ic_clipboard);
				item.name = context.getString(R.string.clipbroad);
				item.detailTemplate = R.string.detail_records;
				
			} else if (type.equals(CleanItemType.APPMASTER)) {
				item.checkable = false;
				item.pkgInfo = PackageUtils.getPackageInfo(context, "com.droidware.uninstallmaster");
				item.icon = getDrawable(R.drawable.appicon);
				item.name = context.getString(R.string.appmaster);
				item.detailTemplate = R.string.detail_appmaster;
				// Launches the app when its package is found; otherwise the detail action opens
				// its market page.
				if (item.pkgInfo != null) {
					item.detailIntent = context.getPackageManager().getLaunchIntentForPackage(item.pkgInfo.packageName);
				} else {
					item.detailIntent = MarketUtils.getAppMarketDetailIntent(context, "com.droidware.uninstallmaster", "");
				}
			} else if (type.equals(CleanItemType.CACHE)) {
				item.icon = getDrawable(R.drawable.appicon);
				item.name = context.getString(R.string.app_cache);
				item.detailTemplate = R.string.detail_cache;
				
				// Resets the item so a repeated scan starts from zero instead of adding to old
				// totals; it stays unchecked until the callbacks finish.
				item.histories.clear();
				item.totalCache = 0;
				item.checkable = false;
				item.detailIntent = null;
				
				List<PackageInfo> pkgs = context.getPackageManager().getInstalledPackages(PackageManager.GET_DISABLED_COMPONENTS);
				// Includes this app, which the loop below skips, which is why PackageStatsCallback
				// treats a count of 1 as done.
				pendingStatsCount = pkgs.size();
				for (final PackageInfo pkgInfo : pkgs) {
					if (!context.getPackageName().equals(pkgInfo.packageName)) {
						PackageUtils.getPackageSizeInfo(context, pkgInfo.packageName, new PackageStatsCallback(this, item));
					}
				}
			}
			
			// Package-based items take their icon and label from the installed app; the icon stays
			// null if the second lookup by name fails.
			if (item.pkgInfo != null) {
				String packageName = item.pkgInfo.packageName;
				PackageInfo pkg = PackageUtils.getPackageInfo(context, packageName);
				item.icon = pkg != null ? pkg.applicationInfo.loadIcon(context.getPackageManager()) : null;
				item.name = (String) item.pkgInfo.applicationInfo.loadLabel(context.getPackageManager());
			}
			
			// Items with loaded records get the in-app detail screen, except the cache item, whose
			// intent PackageStatsCallback sets once sizes are in.
			boolean big = !item.histories.isEmpty() && !item.type.equals(CleanItemType.CACHE);
			// Browser, Play and clipboard items get no detail intent here even when they have
			// records.
			boolean multi = item.type.equals(CleanItemType.GOOGLE_BROWSER) || item.type.equals(CleanItemType.GOOGLE_PLAY) || item.type.equals(CleanItemType.CLIPBOARD);
			
			if (big && !multi) {
				item.detailIntent = getDetailIntent(item);
			}
			
			if (item.avaiable()) {
				// The checked state is a substring test: an item is checked when its type name,
				// such as CALL_MISSED, appears anywhere in the saved string. Items failing
				// avaiable() are never published, so the listener never receives them.
				item.checked = checkList.contains(item.type.name());
				publishProgress(new Child[]{item});
			}
		}
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		listener.scanFinished();
	}
	
	@Override
	protected final void onProgressUpdate(Object... values) {
		// publishProgress is given a Child array as its whole varargs array, so values is that
		// array and the cast holds.
		Child item = ((Child[]) values)[0];
		CleanItemType type = item.type;
		
		// Clipboard records and their cleaner are created here on the UI thread just before the
		// listener sees the item, after doInBackground's detail-intent check has already run.
		if (type.equals(CleanItemType.CLIPBOARD)) {
			item.histories = HistoryLoader.getClipbroadRecord(context);
			item.cleaner = new ClipbroadCleaner();
		}
		
		// The cache item may arrive here many times: once per package that passes the size check,
		// and again when counting ends.
		listener.itemFinished(item);
	}
	
	/**
	 * Each call builds fresh Child objects, so separate scans never share items.
	 */
	public static Child[] getAppsItems() {
		ArrayList<Child> list = new ArrayList<Child>();
		list.add(new Child(GroupType.APPS, CleanItemType.GOOGLE_MAIL));
		list.add(new Child(GroupType.APPS, CleanItemType.GOOGLE_PLAY));
		list.add(new Child(GroupType.APPS, CleanItemType.GOOGLE_BROWSER));
		list.add(new Child(GroupType.APPS, CleanItemType.CHROME_BROWSER));
		list.add(new Child(GroupType.APPS, CleanItemType.CACHE));
		list.add(new Child(GroupType.APPS, CleanItemType.APPMASTER));
		
		return list.toArray(new Child[list.size()]);
	}
	
	public static Child[] getCallLogsItems() {
		ArrayList<Child> list = new ArrayList<Child>();
		list.add(new Child(GroupType.CALL_LOGS, CleanItemType.CALL_INCOMING));
		list.add(new Child(GroupType.CALL_LOGS, CleanItemType.CALL_OUTGOING));
		list.add(new Child(GroupType.CALL_LOGS, CleanItemType.CALL_MISSED));
		
		return list.toArray(new Child[list.size()]);
	}
	
	public static Child[] getContactItems() {
		ArrayList<Child> list = new ArrayList<Child>();
		// Contact items are grouped with the call logs.
		list.add(new Child(GroupType.CALL_LOGS, CleanItemType.CALL_FREQ));
		list.add(new Child(GroupType.CALL_LOGS, CleanItemType.CALL_FAV));
		
		return list.toArray(new Child[list.size()]);
	}
}
