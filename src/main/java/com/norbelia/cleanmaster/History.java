/*
 * Represents one cleanable record inside a Child: a call-log row, a contact, a package's cache
 * statistics or a plain text value, each from its own constructor. getTitle, getDetail and getIcon
 * test call, then contact, then mStats to decide what to show. clean hands the record to a
 * CleanTask, and the Parcel constructor with writeToParcel carries it between components through
 * HistoryCreator.
 */
package com.norbelia.cleanmaster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.norbelia.calllog.PhoneCalls;
import com.norbelia.contacts.Contacts;
import com.norbelia.holoeverywhere.FormatUtils;
import com.norbelia.holoeverywhere.MarketUtils;
import com.norbelia.pkginfo.PackageUtils;

import org.holoeverywhere.app.Activity;

public class History implements Parcelable {
	public static final Creator CREATOR = new HistoryCreator();

	public int id;
	public Uri uri;
	public String content;
	/**
	 * New records start selected and selectable; only the cache constructor turns checkable off.
	 */
	public boolean checked = true;
	public CleanItemType type;
	public Intent intent;

	// Cache
	public PackageStats mStats;
	public boolean checkable = true;

	// Call logs
	public PhoneCalls call;

	public Contacts contact;

	/**
	 * Reads in the same order writeToParcel writes; the Boolean fields go through
	 * readSerializable, so both sides must keep using the Serializable form.
	 */
	History(Parcel in) {
		id = in.readInt();
		uri = in.readParcelable(null);
		content = in.readString();
		checked = (Boolean) in.readSerializable();
		type = (CleanItemType) in.readSerializable();
		mStats = in.readParcelable(null);
		intent = in.readParcelable(null);
		checkable = (Boolean) in.readSerializable();
		call = in.readParcelable(PhoneCalls.class.getClassLoader());
		contact = in.readParcelable(Contacts.class.getClassLoader());
	}

	/**
	 * Only the _id column is read; a cursor without it throws IllegalArgumentException.
	 */
	public History(Cursor c, CleanItemType type, Uri uri) {
		this.id = c.getInt(c.getColumnIndexOrThrow("_id"));
		this.type = type;
		this.uri = uri;
	}

	/**
	 * Cache records are not checkable and carry an app-details intent built from the package name.
	 */
	public History(PackageStats stats) {
		mStats = stats;
		intent = MarketUtils.getAppDetailsIntent(stats.packageName);
		checkable = false;
		type = CleanItemType.CACHE;
	}

	public History(PhoneCalls call, CleanItemType type) {
		this.call = call;
		this.type = type;
		uri = CallLog.Calls.CONTENT_URI;
		id = call.id;
	}

	public History(Contacts contact, CleanItemType type) {
		id = contact.id;
		this.type = type;
		this.contact = contact;
		uri = ContactsContract.Contacts.CONTENT_URI;
	}

	/**
	 * Leaves type, uri and all record sources null, so the display methods give empty text and a
	 * null icon for it.
	 */
	public History(String content) {
		this.content = content;
	}



	/**
	 * Creates a new CleanTask for this record and the activity and starts it at once; each call
	 * starts another task.
	 */
	public void clean(Activity context) {
		CleanTask task = new CleanTask(this, context);
		task.execute();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public CharSequence getDetail(Context context) {
		String detail = "";
		// A call's date wins over cache size; contact and text records get an empty string.
		if (call != null) {
			detail = FormatUtils.getDateTimeBefore(context, call.date);
		} else if (mStats != null) {
			detail = FormatUtils.formatBytes(context, mStats.cacheSize);
		}
		return detail;
	}

	public Drawable getIcon(Context context) {
		Drawable icon = null;
		// Stays null for text records and when the package behind mStats can no longer be found.
		if (call != null || contact != null) {
			icon = context.getResources().getDrawable(R.drawable.ic_avatar_small);
		} else if (mStats != null) {
			PackageInfo pkgInfo = PackageUtils.getPackageInfo(context,
					mStats.packageName);
			if (pkgInfo != null) {
				icon = pkgInfo.applicationInfo.loadIcon(context
						.getPackageManager());
			}
		}
		return icon;
	}

	public CharSequence getTitle(Context context) {
		CharSequence title = "";
		if (call != null) {
			// The ternary binds as isEmpty ? number : (name + "(" + number + ")"), so an empty
			// name shows just the number, otherwise the name followed by the number in
			// parentheses.
			title = TextUtils.isEmpty(call.name) ? call.number : call.name
					+ "(" + call.number + ")";
		} else if (contact != null) {
			title = contact.displayName;
		} else if (mStats != null) {
			PackageInfo pkgInfo = PackageUtils.getPackageInfo(context,
					mStats.packageName);
			if (pkgInfo != null) {
				title = pkgInfo.applicationInfo.loadLabel(context
						.getPackageManager());
			}
		}
		return title;
	}

	@Override
	public String toString() {
		return "History [id=" + id + ", uri=" + uri + ", content=" + content
				+ ", isChecked=" + checked + ", type=" + type + "]";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeParcelable(uri, flags);
		parcel.writeString(content);
		parcel.writeSerializable(checked);
		parcel.writeSerializable(type);
		parcel.writeParcelable(mStats, flags);
		parcel.writeParcelable(intent, flags);
		parcel.writeSerializable(checkable);
		parcel.writeParcelable(call, flags);
		parcel.writeParcelable(contact, flags);

	}
}
