/*
 * Rebuilds Contacts objects and arrays from Parcels through the package-private Parcel
 * constructor.
 */
package com.norbelia.contacts;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactsParcelCreator implements Parcelable.Creator {
    public final Contacts createFromParcel(Parcel in) {
        return new Contacts(in);
    }

    public final Contacts[] newArray(int size) {
        return new Contacts[size];
    }
}
