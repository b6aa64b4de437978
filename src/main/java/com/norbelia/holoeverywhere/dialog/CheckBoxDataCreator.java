/*
 * Rebuilds CheckBoxData entries from a parcel, so the list of them in CheckBoxDialog's arguments
 * can be restored from its Bundle.
 */
package com.norbelia.holoeverywhere.dialog;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckBoxDataCreator
        implements Parcelable.Creator<CheckBoxData> {
    public final CheckBoxData createFromParcel(Parcel parcel) {
        return new CheckBoxData(parcel);
    }

    public final CheckBoxData[] newArray(int size) {
        return new CheckBoxData[size];
    }
}
