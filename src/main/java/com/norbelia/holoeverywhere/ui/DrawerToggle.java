/*
 * Drawer toggle that shows the owning DrawerMainActivity's defaultTitle while the drawer is open
 * and its selected title once it closes. It invalidates the options menu on each change so menu
 * items can be rebuilt for the drawer state.
 */
package com.norbelia.holoeverywhere.ui;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerToggle extends ActionBarDrawerToggle {
	final DrawerMainActivity activity;

	DrawerToggle(DrawerMainActivity activity, Activity hostActivity, DrawerLayout drawerLayout,
			int drawerImageRes, int openDrawerContentDescRes,
			int closeDrawerContentDescRes) {
		// The superclass gets the host activity, layout and indicator image, with 0 for both
		// description ids.
		super(hostActivity, drawerLayout, drawerImageRes, 0, 0);
		this.activity = activity;
	}

	@Override
	public final void onDrawerClosed(View view) {
		// Restores the selected item's title, which setTitle keeps in activity.title.
		activity.getSupportActionBar().setTitle(activity.title);
		ActivityCompat.invalidateOptionsMenu(activity);
	}

	@Override
	public final void onDrawerOpened(View view) {
		activity.getSupportActionBar().setTitle(activity.defaultTitle);
		ActivityCompat.invalidateOptionsMenu(activity);
	}
}
