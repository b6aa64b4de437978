package com.norbelia.cleanmaster.cleaner;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Parcel;

import com.norbelia.cleanmaster.History;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the cleaners that remove a list of History rows; it parcels that list and by default
 * deletes each row by its id at the uri that the History holds.
 */
abstract class HistoryCleaner implements CleanImplement {
	final ArrayList histories;

	HistoryCleaner(List histories) {
		this.histories = new ArrayList(histories);
	}

	HistoryCleaner(History history) {
		histories = new ArrayList();
		histories.add(history);
	}

	HistoryCleaner(Parcel in) {
		histories = new ArrayList();
		in.readList(histories, History.class.getClassLoader());
	}

	@Override
	public int clean(Context context) {
		ContentResolver resolver = context.getContentResolver();
		int count = 0;
		for (Object history : histories) {
			count += clean(resolver, (History) history);
		}
		return count;
	}

	/**
	 * Cleans one entry and returns how many rows that changed.
	 */
	int clean(ContentResolver resolver, History history) {
		return resolver.delete(history.uri, "_id=?", new String[] { String.valueOf(history.id) });
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(histories);
	}
}
