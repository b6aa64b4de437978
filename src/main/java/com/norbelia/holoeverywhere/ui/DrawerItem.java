/*
 * Holds one drawer entry: a title, an icon resource id, a counter, the fragment to show, and an
 * ordered list of child entries. All constructors reach the four-argument one, with 0 for a
 * missing icon or counter and null for a missing fragment. The children list starts empty and only
 * grows through addChild; getChild guards its index.
 */
package com.norbelia.holoeverywhere.ui;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>If the item has children, its {@link #fragment} is not opened when the
 * item itself is clicked.</b>
 */
public final class DrawerItem {

	/**
	 * Raw list of child DrawerItems, created empty in the main constructor and never null.
	 */
	private List children;
	/**
	 * The adapter shows the counter only when it is positive.
	 */
	public int counter;
	public Fragment fragment;
	/**
	 * Resource id of the icon; 0 means none, and the adapter then hides the icon view.
	 */
	public int icon;
	public String title;

	public DrawerItem(int icon, String title) {

		this(icon, title, 0, null);
	}

	public DrawerItem(int icon, String title, int counter, Fragment fragment) {

		this.title = title;
		this.icon = icon;
		this.counter = counter;
		this.fragment = fragment;
		children = new ArrayList();
	}

	public DrawerItem(int icon, String title, Fragment fragment) {

		this(icon, title, 0, fragment);
	}

	public DrawerItem(String title) {

		this(0, title);
	}

	public DrawerItem(String title, int counter, Fragment fragment) {

		this(0, title, counter, fragment);
	}

	public DrawerItem(String title, Fragment fragment) {

		this(0, title, 0, fragment);
	}

	public final DrawerItem addChild(int icon, String title, int counter,
			Fragment fragment) {

		return addChild(new DrawerItem(icon, title, counter, fragment));
	}

	public final DrawerItem addChild(int icon, String title, Fragment fragment) {

		return addChild(new DrawerItem(icon, title, fragment));
	}

	public final DrawerItem addChild(DrawerItem item) {

		children.add(item);
		// Returns the added child so a caller can keep configuring it.
		return item;
	}

	public final DrawerItem getChild(int position) {

		// An out-of-range index gives null rather than throwing; with two children, positions 0
		// and 1 work and position 2 gives null.
		return position >= 0 && position < children.size() ? (DrawerItem) children
				.get(position) : null;
	}

	public final int getChildCount() {

		return children.size();
	}

	public final boolean isChildenEmpty() {

		return children.isEmpty();
	}
}
