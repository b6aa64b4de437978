/*
 * Drives the drawer activity through Screen, a subclass that builds three drawer groups: one with
 * counter 3 and a fragment, one with an icon child that has a fragment, and one with neither. Each
 * test gets a freshly set-up activity. It acts through list clicks, adapter calls, home taps or
 * the banner, then reads the result from the content frame and the action bar title. shown() idles
 * the main looper before its lookup, so fragment transactions posted by a click are committed
 * before the assertion.
 */
package com.norbelia.holoeverywhere.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.norbelia.AppTestBase;
import com.norbelia.holoeverywhere.R;

import org.holoeverywhere.widget.ExpandableListView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerMainActivityTest extends AppTestBase {
	public static class Screen extends DrawerMainActivity {
		/**
		 * The fragments are kept as fields so tests can check the shown fragment by identity, not
		 * by type.
		 */
		final Fragment first = new Fragment();
		final Fragment child = new Fragment();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setDefaultTitle("Menu");
			getDrawerBuilder().setAdUnitId("unit");
			getDrawerBuilder().addItem("First", 3, first);
			// The child sits under the second group, so it only gets a flat list position (2) once
			// that group is expanded.
			getDrawerBuilder().addItem("Group").addChild(R.drawable.ic_drawer, "Child", child);
			getDrawerBuilder().addItem("Empty");
			getDrawerBuilder().build();
		}
	}

	private Screen activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume; the idle lets work posted
		// during those steps finish.
		activity = Robolectric.buildActivity(Screen.class).setup().get();
		idle();
	}

	private Fragment shown() {
		idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private CharSequence title() {
		return activity.getSupportActionBar().getTitle();
	}

	private void tapHome() {
		// A home item built by hand is passed straight to onOptionsItemSelected, and the assertion
		// requires the activity to report it as handled.
		assertTrue(activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, android.R.id.home, 0, 0, "")));
		// Robolectric never draws: the drawer slides only as computeScroll is called.
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		// Five rounds of 300 ms give the slide 1.5 s of clock, with a scroll step after each
		// advance.
		for (int i = 0; i < 5; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
			drawer.computeScroll();
		}
		idle();
	}

	@Test
	public void choosingAnItemShowsItsFragmentAndTitle() {
		ExpandableListView list = activity.getExpandableListView();
		// The arguments are view, flat position and id; flat positions are 0 First, 1 Group, 2
		// Child once Group is expanded, and then 3 Empty.
		list.performItemClick(null, 0, 0);
		assertSame(activity.first, shown());
		assertEquals("First", title());

		// Clicking a group that has children expands it instead of swapping the content, and it
		// moves Empty from flat position 2 to 3.
		list.performItemClick(null, 1, 1);
		assertTrue(list.isGroupExpanded(1));
		assertSame(activity.first, shown());
		list.performItemClick(null, 2, 0);
		assertSame(activity.child, shown());
		assertEquals("Child", title());

		// A childless item without a fragment changes nothing.
		list.performItemClick(null, 3, 2);
		assertSame(activity.child, shown());
		assertEquals("Child", title());
	}

	@Test
	public void rowsShowIconAndPositiveCounterOnly() {
		// Group 0 has no icon and counter 3, so its icon is GONE and text1 shows "3".
		View row = activity.adapter.getGroupView(0, false, null, null);
		assertEquals(View.GONE, row.findViewById(android.R.id.icon).getVisibility());
		assertEquals("3", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(android.R.id.text1).getVisibility());
		// Passing row as the convertView checks that the adapter fills the given view instead of
		// inflating a new one; the child then shows its icon and hides text1, since it has no
		// counter.
		assertSame(row, activity.adapter.getChildView(1, 0, true, row, null));
		assertEquals("Child", ((TextView) row.findViewById(android.R.id.title)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(android.R.id.icon).getVisibility());
		assertEquals(View.GONE, row.findViewById(android.R.id.text1).getVisibility());
	}

	@Test
	public void homeTapOpensAndClosesTheDrawer() {
		// An item is chosen first so that closing the drawer has a title other than the default to
		// restore.
		activity.getExpandableListView().performItemClick(null, 0, 0);
		tapHome();
		assertTrue(activity.isDrawerOpen());
		// While the drawer is open the bar shows the default title set in onCreate.
		assertEquals("Menu", title());
		tapHome();
		assertFalse(activity.isDrawerOpen());
		assertEquals("First", title());
	}

	@Test
	public void refusedLicenceLoadsNoFillAdAndKeepsBannerHidden() {
		View banner = activity.findViewById(R.id.adview);
		// The ad container holds one view, yet the banner stays GONE because no ad has loaded.
		assertEquals(1, ((ViewGroup) banner.findViewById(R.id.ad)).getChildCount());
		assertEquals(View.GONE, banner.getVisibility());
		// Clicking close opens a dialog, which shows only after the looper is idled.
		banner.findViewById(R.id.img_close_banner).performClick();
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
