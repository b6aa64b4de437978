/*
 * Builds lists of History entries for the cleaning screen from several sources: the call log,
 * contacts, browser history, the clipboard and an app's search-suggestions provider. Most public
 * methods run one content-provider query, wrap each row in a History tagged with a CleanItemType,
 * close the cursor and return the list. When the provider returns no cursor, they return an empty
 * list.
 */
package com.norbelia.cleanmaster;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Browser;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.ClipboardManager;
import android.webkit.WebChromeClient;

import com.norbelia.calllog.PhoneCalls;
import com.norbelia.contacts.Contacts;
import com.norbelia.holoeverywhere.Log2;

import java.util.ArrayList;

public final class HistoryLoader {

	/**
	 * Scans every content provider on the device for the first one that belongs to the child's
	 * package, whose class name appears in child.provider, and that is enabled and exported, then
	 * builds its /suggestions URI; returns null when none matches or the child has no package
	 * info.
	 */
	private static Uri resolveSuggestionsUri(Context context, Child child) {
		Uri uri = null;
		for (ProviderInfo providerInfo : context.getPackageManager().queryContentProviders(null, 0, 0)) {
			if (child.pkgInfo != null && providerInfo.packageName.equals(child.pkgInfo.packageName) && child.provider
					.contains(providerInfo.name) && providerInfo.enabled && providerInfo.exported) {
				uri = Uri.parse("content://" + providerInfo.authority + "/suggestions");
				break;
			}
		}
		return uri;
	}

	public static ArrayList getAllCallLogs(Context context, CleanItemType type) {
		ArrayList histories = new ArrayList();
		// The call-log type code is the enum ordinal plus one, so ordinal 0 queries type 1; the
		// enum's call entries must keep the call log's numbering order. Rows come newest first.
		Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, "type=?", new String[] {
			String.valueOf(1 + type.ordinal())
		}, "date DESC");
		if (cursor == null) {
			return histories;
		}
		while (cursor.moveToNext()) {
			histories.add(new History(new PhoneCalls(cursor), type));
		}
		cursor.close();
		return histories;
	}

	public static ArrayList getAllVisitedUrl(Context context) {
		ArrayList histories = new ArrayList();
		// The bookmarks table also holds visited pages; bookmark<>1 keeps only rows that are not
		// bookmarks, reading just their URL and row id.
		Cursor cursor = context.getContentResolver().query(Browser.BOOKMARKS_URI,
			new String[] {
				"url", "_id"
			}, "bookmark<>1", null, null);
		if (cursor == null) {
			return histories;
		}
		while (cursor.moveToNext()) {
			histories.add(new History(cursor, CleanItemType.GOOGLE_BROWSER, Browser.BOOKMARKS_URI));
		}
		cursor.close();
		return histories;
	}

	public static ArrayList getChromeVisitedUrl(Context context) {
		Log2.d(context, "getChromeVisitedUrl");
		ArrayList histories = new ArrayList();
		new WebChromeClient().getVisitedHistory(new VisitedUrlCallback());
		return histories;
	}

	public static ArrayList getClipbroadRecord(Context context) {
		ArrayList histories = new ArrayList();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Yields at most one entry, holding the clipboard's current text.
		if (clipboard.hasText()) {
			histories.add(new History(clipboard.getText().toString()));
		}
		return histories;
	}

	public static ArrayList getFavContacts(Context context, CleanItemType type) {
		ArrayList histories = new ArrayList();
		String selection = "";
		// Only CALL_FREQ and CALL_FAV set a filter.
		switch (type) {
			default:
				break;
			case CALL_FREQ:
				selection = "times_contacted>0";
				break;
			case CALL_FAV:
				selection = "starred==1";
				break;
		}
		Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, selection, null, null);
		if (cursor == null) {
			return histories;
		}
		while (cursor.moveToNext()) {
			histories.add(new History(new Contacts(cursor), type));
		}
		cursor.close();
		return histories;
	}

	public static ArrayList getSearchHistory(Context context, Child child) {
		ArrayList histories = new ArrayList();
		Uri uri = resolveSuggestionsUri(context, child);
		try {
			if (uri != null) {
				// Side effect: the child keeps the authority of the provider that was found, for
				// later use.
				child.authority = uri.getAuthority();
				Cursor cursor = context.getContentResolver().query(uri, null, "''=?", new String[] {
					""
				}, null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						histories.add(new History(cursor, child.type, uri));
					}
					cursor.close();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return histories;
	}
}
