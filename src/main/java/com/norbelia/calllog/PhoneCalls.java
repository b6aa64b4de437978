/*
 * Holds one call-log row as a Parcelable value: the Cursor constructor copies columns from a
 * call-log query, while writeToParcel and the Parcel constructor carry the record between
 * components, with CREATOR delegating to PhoneCallsCreator.
 */
package com.norbelia.calllog;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.CallLog.Calls;

public class PhoneCalls implements Parcelable {
	public static final Creator CREATOR = new PhoneCallsCreator();
	public int type;
	public String number;
	public long date;
	public long duration;
	public int id;
	public String name;
	public int photoId;

	/**
	 * Each column is looked up by its CallLog.Calls name, so the cursor must sit on a row that has
	 * all six; a missing column throws IllegalArgumentException. photoId is not read here and
	 * stays 0.
	 */
	public PhoneCalls(Cursor c) {
		id = c.getInt(c.getColumnIndexOrThrow(Calls._ID));
		type = c.getInt(c.getColumnIndexOrThrow(Calls.TYPE));
		number = c.getString(c.getColumnIndexOrThrow(Calls.NUMBER));
		date = c.getLong(c.getColumnIndexOrThrow(Calls.DATE));
		duration = c.getLong(c.getColumnIndexOrThrow(Calls.DURATION));
		name = c.getString(c.getColumnIndexOrThrow(Calls.CACHED_NAME));
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
	 * every later field.
	 */
	PhoneCalls(Parcel in) {
		id = in.readInt();
		type = in.readInt();
		name = in.readString();
		number = in.readString();
		date = in.readLong();
		duration = in.readLong();
		photoId = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "PhoneCalls [type=" + type + ", number=" + number + ", date="
				+ date + ", duration=" + duration + ", id=" + id + ", name="
				+ name + ", photoId=" + photoId + "]";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeInt(type);
		parcel.writeString(name);
		parcel.writeString(number);
		parcel.writeLong(date);
		parcel.writeLong(duration);
		parcel.writeInt(photoId);
	}
}
