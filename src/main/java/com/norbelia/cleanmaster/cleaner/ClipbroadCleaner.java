package com.norbelia.cleanmaster.cleaner;

import android.content.Context;
import android.os.Parcel;
import android.text.ClipboardManager;

/**
 * Empties the clipboard, which then has no text for HistoryLoader to read.
 */
public final class ClipbroadCleaner implements CleanImplement {
	public static final Creator<ClipbroadCleaner> CREATOR = new Creator<ClipbroadCleaner>() {
		public ClipbroadCleaner createFromParcel(Parcel in) {
			return new ClipbroadCleaner();
		}

		public ClipbroadCleaner[] newArray(int size) {
			return new ClipbroadCleaner[size];
		}
	};

	@Override
	public int clean(Context context) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if (!clipboard.hasText()) {
			return 0;
		}
		clipboard.setText("");
		return 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
