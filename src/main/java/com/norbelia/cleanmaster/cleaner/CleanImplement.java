package com.norbelia.cleanmaster.cleaner;

import android.content.Context;
import android.os.Parcelable;

/**
 * Removes what one Child or History holds. It is Parcelable because Child parcels its cleaner.
 */
public interface CleanImplement extends Parcelable {
	/**
	 * Runs off the UI thread and returns how many entries were cleaned.
	 */
	int clean(Context context);
}
