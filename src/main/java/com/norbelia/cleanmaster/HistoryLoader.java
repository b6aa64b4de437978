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

/**
 * Static loaders that read one kind of history into a list of History objects. A null cursor
 * yields an empty list.
 */
public final class HistoryLoader {

	private static int typeOrdinals[];

	private static Uri resolveSuggestionsUri(Context context, Child child) {
		Uri uri = null;
		for (ProviderInfo providerinfo : context.getPackageManager().queryContentProviders(null, 0, 0)) {
			if (child.pkgInfo != null && providerinfo.packageName.equals(child.pkgInfo.packageName) && child.provider
					.contains(providerinfo.name) && providerinfo.enabled && providerinfo.exported) {
				uri = Uri.parse((new StringBuilder("content://")).append(providerinfo.authority).append("/suggestions")
						.toString());
				break;
			}
		}
		return uri;
	}

	/**
	 * Same type-to-case mapping as in CleanTask. Entries for missing constants stay 0 and fall to
	 * the default case.
	 */
	private static int[] getTypeOrdinals() {
		int ordinals[] = typeOrdinals;
		if (ordinals == null) {
			ordinals = new int[CleanItemType.values().length];
		} else {
			return ordinals;
		}
		try {
			ordinals[CleanItemType.APPMASTER.ordinal()] = 16;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CACHE.ordinal()] = 17;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CALL_FAV.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CALL_FREQ.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CALL_INCOMING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CALL_MISSED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CALL_OUTGOING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CALL_REFUSE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CHROME_BROWSER.ordinal()] = 14;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.CLIPBOARD.ordinal()] = 15;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.GOOGLE_BROWSER.ordinal()] = 13;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.GOOGLE_EARTH.ordinal()] = 11;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.GOOGLE_MAIL.ordinal()] = 10;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.GOOGLE_MAP.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.GOOGLE_PLAY.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.GOOGLE_TALK.ordinal()] = 12;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CleanItemType.SMS.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		typeOrdinals = ordinals;
		return ordinals;
	}

	public static ArrayList getAllCallLogs(Context context, CleanItemType cleanitemtype) {
		ArrayList arraylist;
		Cursor cursor;
		arraylist = new ArrayList();
		// The call-log type is derived as ordinal + 1, so CleanItemType's declaration order must
		// match the CallLog type codes. For example, ordinal 0 queries type "1".
		cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, "type=?", new String[] {
			String.valueOf(1 + cleanitemtype.ordinal())
		}, "date DESC");
		if (cursor == null) {
			return arraylist;
		}
		while (cursor.moveToNext()) {
			arraylist.add(new History(new PhoneCalls(cursor), cleanitemtype));
		}
		cursor.close();
		return arraylist;
	}

	public static ArrayList getAllVisitedUrl(Context context) {
		ArrayList arraylist;
		Cursor cursor;
		arraylist = new ArrayList();
		// Skips bookmarked rows, so only plain history entries are returned.
		cursor = context.getContentResolver().query(Browser.BOOKMARKS_URI,
			(new String[] {
				"url", "_id"
			}), "bookmark<>1", null, null);
		if (cursor == null) {
			return arraylist;
		}
		while (cursor.moveToNext()) {
			arraylist.add(new History(cursor, CleanItemType.GOOGLE_BROWSER, Browser.BOOKMARKS_URI));
		}
		cursor.close();
		return arraylist;
	}

	public static ArrayList getChromeVisitedUrl(Context context) {
		Log2.d(context, "getChromeVisitedUrl");
		ArrayList arraylist = new ArrayList();
		(new WebChromeClient()).getVisitedHistory(new VisitedUrlCallback());
		return arraylist;
	}

	public static ArrayList getClipbroadRecord(Context context) {
		ArrayList arraylist;
		arraylist = new ArrayList();
		ClipboardManager clipboardmanager = (ClipboardManager) context.getSystemService("clipboard");
		// Yields at most one entry, holding the current clipboard text.
		if (clipboardmanager.hasText()) {
			arraylist.add(new History(clipboardmanager.getText().toString()));
		}
		return arraylist;
	}

	public static ArrayList getFavContacts(Context context, CleanItemType cleanitemtype) {
		ArrayList arraylist;
		Cursor cursor;
		arraylist = new ArrayList();
		String s = "";
		// Only CALL_FREQ (case 5) and CALL_FAV (case 6) set a filter.
		switch (getTypeOrdinals()[cleanitemtype.ordinal()]) {
			default:
				break;
			case 5:
				s = "times_contacted>0";
				break;
			case 6:
				s = "starred==1";
				break;
		}
		cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, s, null, null);
		if (cursor == null) {
			return arraylist;
		}
		while (cursor.moveToNext()) {
			arraylist.add(new History(new Contacts(cursor), cleanitemtype));
		}
		cursor.close();
		return arraylist;
	}

	public static ArrayList getSearchHistory(Context context, Child child) {
		ArrayList arraylist;
		Uri uri;
		arraylist = new ArrayList();
		uri = resolveSuggestionsUri(context, child);
		Cursor cursor;
		try {
			if (uri != null) {
				// The authority is recorded on child before the query, so it stays set even if the
				// query throws.
				child.authority = uri.getAuthority();
				cursor = context.getContentResolver().query(uri, null, "''=?", new String[] {
					""
				}, null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						arraylist.add(new History(cursor, child.type, uri));
					}
					cursor.close();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return arraylist;
	}
}
