/*
 * A test creates the provider with register, fills it with add and checks what remains with count,
 * while the code under test reaches the same table through a ContentResolver. query, update and
 * delete pass their selection and args straight to table t; insert only uses the uri to echo the
 * new row id.
 */
package com.norbelia;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * A host's content provider in the plainest form: one in-memory table, whatever the uri, with an
 * _id and the given columns. register() makes it answer for an authority.
 */
public class TableProvider extends ContentProvider {
	private SQLiteDatabase db;
	private String[] columns;

	public static TableProvider register(String authority, String... columns) {
		ProviderInfo info = new ProviderInfo();
		info.authority = authority;
		// create(info) runs onCreate, so db exists before the CREATE TABLE below.
		TableProvider provider = Robolectric.buildContentProvider(TableProvider.class).create(info).get();
		// add maps its values onto these names by position, so it expects at most one value per
		// column.
		provider.columns = columns;
		// NUMERIC affinity, as the typed columns of a real provider have, so '1' matches 1.
		provider.db.execSQL("CREATE TABLE t (_id INTEGER PRIMARY KEY, " + String.join(" NUMERIC, ", columns) + " NUMERIC)");
		return provider;
	}

	/**
	 * Adds a row with the values in the order of the columns and returns its _id.
	 */
	public int add(Object... values) {
		ContentValues row = new ContentValues();
		for (int i = 0; i < values.length; i++) {
			// Numbers of any width go in as long; anything else is cast to String, so only String
			// or null values fit there.
			if (values[i] instanceof Number) {
				row.put(columns[i], ((Number) values[i]).longValue());
			} else {
				row.put(columns[i], (String) values[i]);
			}
		}
		// db.insert returns the new rowid, or -1 on failure; with an INTEGER PRIMARY KEY that
		// rowid is the _id, starting at 1.
		return (int) db.insert("t", null, row);
	}

	public long count(String selection) {
		// selection is a raw WHERE clause without args; null counts every row.
		return DatabaseUtils.queryNumEntries(db, "t", selection);
	}

	@Override
	public boolean onCreate() {
		// create(null) opens an in-memory database that lasts as long as this provider.
		db = SQLiteDatabase.create(null);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return db.query("t", projection, selection, args, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return Uri.withAppendedPath(uri, String.valueOf(db.insert("t", null, values)));
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete("t", selection, args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update("t", values, selection, args);
	}
}
