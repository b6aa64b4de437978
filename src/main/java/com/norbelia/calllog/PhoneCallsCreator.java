/*
 * Rebuilds PhoneCalls from a Parcel through its package-private constructor and sizes typed arrays
 * for PhoneCalls.CREATOR.
 */
package com.norbelia.calllog;

import android.os.Parcel;
import android.os.Parcelable;

final class PhoneCallsCreator implements Parcelable.Creator
{

	@Override
	public PhoneCalls createFromParcel(Parcel parcel)
	{
		return new PhoneCalls(parcel);
	}

	@Override
	public PhoneCalls[] newArray(int size)
	{
		return new PhoneCalls[size];
	}
}
