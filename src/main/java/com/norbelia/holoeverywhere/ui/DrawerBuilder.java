/*
 * Collects DrawerItems for a DrawerMainActivity and an optional ad unit id, then pushes the items
 * into the activity's adapter on build. The addItem overloads funnel into the two that construct a
 * DrawerItem. For example, addItem(title) becomes addItem(title, null), then addItem(title, 0,
 * null), then addItem(0, title, 0, null).
 */
package com.norbelia.holoeverywhere.ui;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class DrawerBuilder {
	final DrawerMainActivity activity;
	String adUnitId;
	/**
	 * Items wait here until build; the drawer shows none of them before that call.
	 */
	List items;

	public DrawerBuilder(DrawerMainActivity activity) {
		this.activity = activity;
		this.items = new ArrayList();
	}

	public final DrawerItem addItem(int strResId) {

		// The string is looked up through the activity, so this works only once the activity has
		// resources.
		return addItem(activity.getString(strResId));
	}

	public final DrawerItem addItem(int strResId, int counter, Fragment fragment) {

		return addItem(activity.getString(strResId), counter, fragment);
	}

	public final DrawerItem addItem(int icon, String title, int counter,
			Fragment fragment) {

		DrawerItem item = new DrawerItem(icon, title, counter, fragment);
		items.add(item);
		return item;
	}

	public final DrawerItem addItem(int icon, String title, Fragment fragment) {

		DrawerItem item = new DrawerItem(icon, title, fragment);
		items.add(item);
		return item;
	}

	public final DrawerItem addItem(String title) {

		return addItem(title, null);
	}

	public final DrawerItem addItem(String title, int counter, Fragment fragment) {

		return addItem(0, title, counter, fragment);
	}

	public final DrawerItem addItem(String title, Fragment fragment) {

		return addItem(title, 0, fragment);
	}

	/**
	 * It must call this method at last.
	 */
	public final void build() {
		// The adapter copies the list into its own groups, so items added after this stay hidden
		// until build is called again.
		activity.adapter.setData(items);
	}

	public final DrawerBuilder clear() {

		// Empties the pending list only; the adapter keeps showing the last built items until
		// build runs again.
		if (items != null) {
			items.clear();
		}
		return this;
	}

	/**
	 * If the id is null or empty, no ad is loaded into the banner.
	 */
	public final void setAdUnitId(String id) {

		adUnitId = id;
	}
}
