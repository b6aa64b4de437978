package com.norbelia.cleanmaster.cleaner;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

/**
 * Deletes every suggestion of one search provider, as HistoryLoader reads them.
 */
public final class SearchSuggestionCleaner implements CleanImplement {
	public static final Creator<SearchSuggestionCleaner> CREATOR = new Creator<SearchSuggestionCleaner>() {
		public SearchSuggestionCleaner createFromParcel(Parcel in) {
			return new SearchSuggestionCleaner(in.readString());
		}

		public SearchSuggestionCleaner[] newArray(int size) {
			return new SearchSuggestionCleaner[size];
		}
	};

	private final String authority;

	public SearchSuggestionCleaner(String authority) {
		this.authority = authority;
	}

	@Override
	public int clean(Context context) {
		return context.getContentResolver().delete(Uri.parse("content://" + authority + "/suggestions"), null, null);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(authority);
	}
}
