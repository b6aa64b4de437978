/*
 * Models one selectable entry in a cleaning list, placed by GroupType and typed by CleanItemType,
 * with its History records, cached size, icon and detail text. Instances come from the two-enum
 * constructor, are filled in field by field, can be refreshed wholesale by update, and pass
 * between components as Parcelables through ChildCreator.
 */
package com.norbelia.cleanmaster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.norbelia.cleanmaster.cleaner.CleanImplement;

import java.util.ArrayList;
import java.util.List;

public class Child implements Parcelable {
	public static final Creator CREATOR = new ChildCreator();
	public ArrayList histories;
	public int totalCache;
	public CleanImplement cleaner;
	public CleanItemType type;

	public String name;
	public Drawable icon;
	public boolean checked;

	public PackageInfo pkgInfo;

	// detail
	public int detailTemplate;
	public List provider;
	public String authority;
	public Intent detailIntent;
	public boolean checkable;
	public GroupType groupType;

	/**
	 * Field order must mirror writeToParcel. detailIntent is not parceled, so it is null in the
	 * copy, which makes analyzing() true there whenever checkable is false.
	 */
	Child(Parcel in) {
		histories = new ArrayList();
		provider = new ArrayList();
		type = (CleanItemType) in.readSerializable();
		in.readList(histories, getClass().getClassLoader());
		cleaner = in.readParcelable(getClass().getClassLoader());
		totalCache = in.readInt();
		name = in.readString();
		icon = new BitmapDrawable((Bitmap) in.readParcelable(null));
		checked = (Boolean) in.readSerializable();
		pkgInfo = (PackageInfo) in.readParcelable(null);
		detailTemplate = in.readInt();
		in.readStringList(provider);
		authority = in.readString();
		checkable = (Boolean) in.readSerializable();
		groupType = (GroupType) in.readSerializable();
	}

	public Child(GroupType groupType, CleanItemType type) {
		this.type = type;
		histories = new ArrayList();
		provider = new ArrayList();
		checkable = true;
		this.groupType = groupType;
	}

	public boolean analyzing() {
		return !checkable && detailIntent == null;
	}

	/**
	 * True for the call, clipboard, app-master and cache types whatever the state; for SMS and the
	 * Google and Chrome types only when pkgInfo is set and authority is non-empty.
	 */
	public boolean avaiable() {
		return type.equals(CleanItemType.CALL_FAV)
				|| type.equals(CleanItemType.CALL_FREQ)
				|| type.equals(CleanItemType.CALL_INCOMING)
				|| type.equals(CleanItemType.CALL_MISSED)
				|| type.equals(CleanItemType.CALL_OUTGOING)
				|| type.equals(CleanItemType.CALL_REFUSE)
				|| type.equals(CleanItemType.CLIPBOARD)
				|| type.equals(CleanItemType.APPMASTER)
				|| type.equals(CleanItemType.CACHE)
				|| (pkgInfo != null && !TextUtils
						.isEmpty(authority));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Formats the string resource detailTemplate with two arguments, the number of histories and
	 * totalCache as a short file size; a template of 0 yields an empty string. E.g. 3 histories
	 * and totalCache 2048 pass 3 and a size string such as 2.0 KB.
	 */
	public String getDetail(Context context) {
		String detail = detailTemplate == 0 ? ""
				: context.getString(detailTemplate, this.histories.size(),
						Formatter.formatShortFileSize(context, totalCache));
		return detail;
	}

	@Override
	public String toString() {
		return "Child [type=" + type + ", name=" + name + ", icon=" + icon
				+ "]";
	}

	/**
	 * Copies references, not contents: histories and provider become the same lists as other's, so
	 * later changes through either Child show in both.
	 */
	public void update(Child other) {
		histories = other.histories;
		totalCache = other.totalCache;
		type = other.type;
		cleaner = other.cleaner;
		name = other.name;
		icon = other.icon;
		checked = other.checked;
		pkgInfo = other.pkgInfo;
		detailTemplate = other.detailTemplate;
		provider = other.provider;
		authority = other.authority;
		detailIntent = other.detailIntent;
		checkable = other.checkable;
		groupType = other.groupType;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeSerializable(type);
		parcel.writeList(histories);
		parcel.writeParcelable(cleaner, flags);
		parcel.writeInt(totalCache);
		parcel.writeString(name);
		// icon must be a non-null BitmapDrawable here; another Drawable type throws
		// ClassCastException and null throws NullPointerException.
		parcel.writeParcelable(((BitmapDrawable) icon).getBitmap(), flags);
		parcel.writeSerializable(checked);
		parcel.writeParcelable(pkgInfo, flags);
		parcel.writeInt(detailTemplate);
		parcel.writeStringList(provider);
		parcel.writeString(authority);
		parcel.writeSerializable(checkable);
		parcel.writeSerializable(groupType);
	}
}
