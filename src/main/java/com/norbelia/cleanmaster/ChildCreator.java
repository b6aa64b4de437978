package com.norbelia.cleanmaster;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Child from a parcel and is exposed through Child.CREATOR.
 */
final class ChildCreator implements Parcelable.Creator {

	@Override
	public Child createFromParcel(Parcel parcel) {
		return new Child(parcel);
	}

	@Override
	public Child[] newArray(int size) {
		return new Child[size];
	}
}
