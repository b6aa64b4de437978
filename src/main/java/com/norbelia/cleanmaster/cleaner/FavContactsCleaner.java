package com.norbelia.cleanmaster.cleaner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Parcel;
import android.provider.ContactsContract;

import com.norbelia.cleanmaster.CleanItemType;
import com.norbelia.cleanmaster.History;

import java.util.List;

/**
 * Keeps the contacts but clears what put them in the list: the contacted count of a CALL_FREQ
 * entry, the star of a CALL_FAV entry.
 */
public final class FavContactsCleaner extends HistoryCleaner {
	public static final Creator<FavContactsCleaner> CREATOR = new Creator<FavContactsCleaner>() {
		public FavContactsCleaner createFromParcel(Parcel in) {
			return new FavContactsCleaner(in);
		}

		public FavContactsCleaner[] newArray(int size) {
			return new FavContactsCleaner[size];
		}
	};

	public FavContactsCleaner(List histories) {
		super(histories);
	}

	public FavContactsCleaner(History history) {
		super(history);
	}

	FavContactsCleaner(Parcel in) {
		super(in);
	}

	@Override
	int clean(ContentResolver resolver, History history) {
		ContentValues values = new ContentValues();
		if (CleanItemType.CALL_FAV.equals(history.type)) {
			values.put(ContactsContract.Contacts.STARRED, 0);
		} else {
			values.put(ContactsContract.Contacts.TIMES_CONTACTED, 0);
		}
		return resolver.update(ContactsContract.Contacts.CONTENT_URI, values,
				ContactsContract.Contacts._ID + "=?", new String[] { String.valueOf(history.id) });
	}
}
