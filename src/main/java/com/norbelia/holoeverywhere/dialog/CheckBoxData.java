/*
 * Holds one checkbox's settings and flattens them into a Parcel so they can travel in a Bundle;
 * CREATOR rebuilds them through the Parcel constructor.
 */
package com.norbelia.holoeverywhere.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One checkbox of a CheckBoxDialog: its text, the preference key it writes and the value used
 * while that key is unset. It travels in the dialog's argument bundle.
 */
public final class CheckBoxData implements Parcelable {
    public static final Creator<CheckBoxData> CREATOR = new CheckBoxDataCreator();

    public int textResId;
    public String key;
    public boolean defaultValue;

    public CheckBoxData(int textResId, String key, boolean defaultValue) {
        this.textResId = textResId;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    CheckBoxData(Parcel in) {
        this(in.readInt(), in.readString(), in.readInt() != 0);
    }

    /**
     * 0 because none of the fields is a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(textResId);
        dest.writeString(key);
        // The boolean goes in as the int 1 or 0, since the reading side turns it back with
        // readInt() != 0.
        dest.writeInt(defaultValue ? 1 : 0);
    }
}
