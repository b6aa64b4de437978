/*
 * Holds one contact's id, display name and contact count, filled from a contacts-provider Cursor
 * row or rebuilt from a Parcel so it can be passed between components. The Parcel constructor and
 * writeToParcel must use the same field order: int id, then string name, then int count.
 */
package com.norbelia.contacts;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;

/**
 * 联系人实体类
 */
public class Contacts implements Parcelable {

	public int id;

	public String displayName;

	public int timesContacteds;
	
	/**
	 * The cursor must already be on a row that has the _ID, DISPLAY_NAME and TIMES_CONTACTED
	 * columns; getColumnIndexOrThrow throws IllegalArgumentException if one is missing.
	 */
	public Contacts(final Cursor cursor) {
	    this.id = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
	    this.displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
	    this.timesContacteds = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.TIMES_CONTACTED));
	}

    @Override
    public int describeContents() {
        return 0;
    }
    
    // 供ContactsParcelCreator调用
    Contacts(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; changing one side alone
        // scrambles the values.
        id = in.readInt();
        displayName = in.readString();
        timesContacteds = in.readInt();
   }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(displayName);
        dest.writeInt(timesContacteds);
    }
    
    /**
     * The Parcelable framework finds this public static field by name and uses it to rebuild
     * instances.
     */
    public static final Creator CREATOR = new ContactsParcelCreator();
}
