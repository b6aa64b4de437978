/*
 * Abstract activity that hosts a navigation drawer: an expandable list inside a DrawerLayout, with
 * the chosen DrawerItem's fragment placed in the content frame. onCreate builds the adapter,
 * DrawerBuilder, license checker and ad view, and wires the list and the drawer toggle. Each
 * onStart runs a license check and each onStop tears it down. LicenseCallback then hides the ad on
 * success or loads it on failure, using the builder's ad unit id. Clicking a leaf item swaps the
 * fragment, clears the back stack, sets the title and closes the drawer; DrawerToggle switches the
 * action bar title between this title and defaultTitle as the drawer closes or opens.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.norbelia.holoeverywhere.LicenseChecker;
import com.norbelia.holoeverywhere.R;
import com.norbelia.holoeverywhere.widgets.EasyAdView;

import org.holoeverywhere.widget.ExpandableListView;

public abstract class DrawerMainActivity extends ExpandableListMainActivityBase
		implements ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener {
	/**
	 * Builds the drawer; subclasses get it through getDrawerBuilder after onCreate and must call
	 * build on it.
	 */
	DrawerBuilder drawerBuilder;
	DrawerAdapter adapter;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;

	/**
	 * May be null when the layout has no adview, so every use is null-checked.
	 */
	EasyAdView adView;
	LicenseChecker lvl;

	/**
	 * Title of the selected item, shown while the drawer is closed.
	 */
	CharSequence title;
	/**
	 * Shown while the drawer is open.
	 */
	CharSequence defaultTitle;

	final View.OnClickListener adCloseListener = new AdCloseListener(
			this);
	final com.norbelia.holoeverywhere.LicenseCallback licenseListener = new LicenseCallback(this);

	/**
	 * Replaces the content without adding to the back stack, which also pops every existing back
	 * stack entry.
	 */
	private void selectItem(DrawerItem item) {
		replaceFragment(item.fragment, false);
		setTitle(item.title);
		drawerLayout.closeDrawer(getExpandableListView());
	}

	public DrawerBuilder getDrawerBuilder() {

		return drawerBuilder;
	}

	public LicenseChecker getLVL() {

		return lvl;
	}

	public boolean isDrawerOpen() {

		return drawerLayout.isDrawerOpen(getExpandableListView());
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		DrawerItem item = adapter.getChild(groupPosition, childPosition);
		// A null child means the group has no children, so returning false leaves the click to the
		// list's default handling.
		if (item != null) {
			selectItem(item);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Lets the toggle refresh its drawer indicator for the new configuration.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_main);

		// Looks up the platform's own action bar title view by resource name; it may not exist,
		// hence the null check.
		final TextView actionBarTitle = (TextView) getWindow().findViewById(
				Resources.getSystem().getIdentifier("action_bar_title",
						"id", "android"));
		if (actionBarTitle != null) {
			actionBarTitle
					.setEllipsize(android.text.TextUtils.TruncateAt.MIDDLE);
		}

		// Created before lvl, because LicenseCallback reads drawerBuilder.adUnitId.
		drawerBuilder = new DrawerBuilder(this);

		lvl = new LicenseChecker(this, licenseListener);

		adView = (EasyAdView) findViewById(R.id.adview);
		if (adView != null) {
			adView.setOnCloseBannerListner(adCloseListener);
		}

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// The adapter must exist before a subclass uses the builder, since build passes items
		// straight to it.
		adapter = new DrawerAdapter(this);
		getExpandableListView().setAdapter(adapter);
		getExpandableListView().setOnChildClickListener(this);
		getExpandableListView().setOnGroupClickListener(this);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// Passes the activity twice: once for the title fields and once as the host that
		// ActionBarDrawerToggle needs.
		drawerToggle = new DrawerToggle(this, this, drawerLayout,
				R.drawable.ic_drawer, 0, 0);
		drawerLayout.setDrawerListener(drawerToggle);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.onDestroy();
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		DrawerItem item = adapter.getGroup(groupPosition);
		// Only a group with no children and a fragment opens directly. Returning false otherwise
		// lets the list expand or collapse the group as usual.
		if (item.isChildenEmpty() && item.fragment != null) {
			selectItem(item);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button tap opens or closes the drawer.
		if (item.getItemId() == android.R.id.home) {
			if (isDrawerOpen()) {
				drawerLayout.closeDrawer(getExpandableListView());
			} else {
				drawerLayout.openDrawer(getExpandableListView());
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.onPause();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after restoring state so the indicator matches whether the drawer is open.
		drawerToggle.syncState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.onResume();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The check runs on every start and is torn down on every stop, so each return to the
		// foreground checks again.
		lvl.doCheck();
	}

	@Override
	public void onStop() {
		super.onStop();
		lvl.destory();
	}

	public int replaceFragment(Fragment fragment, boolean addToBackStack) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.replace(R.id.content_frame, fragment);
		if (addToBackStack) {
			fragmentTransaction.addToBackStack(null);
		} else {
			int entryCount = getSupportFragmentManager()
					.getBackStackEntryCount();
			// Pops one entry per pass until none are left; with 3 entries it pops 3 times, leaving
			// the new fragment at the bottom of the stack.
			while (--entryCount >= 0) {
				getSupportFragmentManager().popBackStack();
			}
		}
		// FragmentTransaction.commit returns the back stack entry id, or a negative value when the
		// transaction was not added to the back stack.
		return fragmentTransaction.commit();
	}

	/**
	 * Sets both fields but not the action bar text; the text changes on the next setTitle or
	 * drawer event.
	 */
	public void setDefaultTitle(String title) {

		defaultTitle = title;
		this.title = defaultTitle;
	}

	@Override
	public void setTitle(CharSequence title) {
		// Kept in the field so DrawerToggle can show it again when the drawer closes.
		this.title = title;
		getSupportActionBar().setTitle(title);
	}
}
