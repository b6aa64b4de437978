package com.norbelia.cleanmaster.cleaner;

import android.os.Parcel;

import com.norbelia.cleanmaster.History;

import java.util.List;

/**
 * Deletes the given call-log rows by id, at the uri each History holds.
 */
public final class CalllogsCleaner extends HistoryCleaner {
	public static final Creator<CalllogsCleaner> CREATOR = new Creator<CalllogsCleaner>() {
		public CalllogsCleaner createFromParcel(Parcel in) {
			return new CalllogsCleaner(in);
		}

		public CalllogsCleaner[] newArray(int size) {
			return new CalllogsCleaner[size];
		}
	};

	public CalllogsCleaner(List histories) {
		super(histories);
	}

	public CalllogsCleaner(History history) {
		super(history);
	}

	CalllogsCleaner(Parcel in) {
		super(in);
	}
}
