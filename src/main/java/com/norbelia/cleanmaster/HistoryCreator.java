/*
 * Rebuilds History from a Parcel through its package-private constructor and sizes typed arrays
 * for History.CREATOR.
 */
package com.norbelia.cleanmaster;

import android.os.Parcel;
import android.os.Parcelable;

final class HistoryCreator implements Parcelable.Creator {

	@Override
	public History createFromParcel(Parcel parcel) {
		return new History(parcel);
	}

	@Override
	public History[] newArray(int size) {
		return new History[size];
	}
}
