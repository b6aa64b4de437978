package com.norbelia.cleanmaster.cleaner;

import android.os.Parcel;

import com.norbelia.cleanmaster.History;

import java.util.List;

/**
 * Deletes the given browser-history rows by id, at the uri each History holds.
 */
public final class BrowserCleaner extends HistoryCleaner {
	public static final Creator<BrowserCleaner> CREATOR = new Creator<BrowserCleaner>() {
		public BrowserCleaner createFromParcel(Parcel in) {
			return new BrowserCleaner(in);
		}

		public BrowserCleaner[] newArray(int size) {
			return new BrowserCleaner[size];
		}
	};

	public BrowserCleaner(List histories) {
		super(histories);
	}

	BrowserCleaner(Parcel in) {
		super(in);
	}
}
