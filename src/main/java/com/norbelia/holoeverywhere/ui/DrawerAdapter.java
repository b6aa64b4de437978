/*
 * Feeds the navigation drawer's expandable list from a flat list of top-level DrawerItems, each
 * group's children coming from the item's own child list. Group and child rows share one layout
 * through ItemViewHolder and are bound the same way: the icon is hidden when its id is 0, and the
 * counter is hidden unless it is positive. setData and addData change the groups and then call
 * notifyDataSetChanged so the list redraws.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DrawerAdapter extends BaseExpandableListAdapter {
	private final Context context;
	/**
	 * Raw list holding only DrawerItem objects; getGroup casts each element on read.
	 */
	private List groups;

	public DrawerAdapter(Context context) {
		this.context = context;
		this.groups = new ArrayList();
	}

	/**
	 * Appends one group after any set by setData and returns the same item so callers can add
	 * children to it.
	 */
	public final DrawerItem addData(DrawerItem item) {
		groups.add(item);
		notifyDataSetChanged();
		return item;
	}

	@Override
	public final DrawerItem getChild(int groupPosition, int childPosition) {
		DrawerItem group = getGroup(groupPosition);
		// Yields null for a group with no children, and DrawerItem.getChild also yields null for
		// an out-of-range position.
		return !group.isChildenEmpty() ? group.getChild(childPosition) : null;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions and hasStableIds reports false, so the list does not track rows
		// across data changes.
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		DrawerItem item = getChild(groupPosition, childPosition);
		ItemViewHolder holder = ItemViewHolder.createOrRecycle(
				LayoutInflater.from(context), convertView);
		holder.icon.setImageResource(item.icon);
		// Icon id 0 marks an item with no icon, so the image view is collapsed rather than left
		// blank.
		holder.icon.setVisibility(item.icon != 0 ? View.VISIBLE : View.GONE);
		holder.title.setText(item.title);
		holder.counter.setText(String.valueOf(item.counter));
		// A counter of 0 or below is hidden; a counter of 3 shows the text "3".
		holder.counter.setVisibility(item.counter <= 0 ? View.GONE
				: View.VISIBLE);
		return holder.rootView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return getGroup(groupPosition).getChildCount();
	}

	@Override
	public final DrawerItem getGroup(int groupPosition) {
		return ((DrawerItem) groups.get(groupPosition));
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		DrawerItem item = getGroup(groupPosition);
		ItemViewHolder holder = ItemViewHolder.createOrRecycle(
				LayoutInflater.from(context), convertView);
		holder.icon.setImageResource(item.icon);
		holder.icon.setVisibility(item.icon != 0 ? View.VISIBLE : View.GONE);
		holder.title.setText(item.title);
		holder.counter.setText(String.valueOf(item.counter));
		holder.counter.setVisibility(item.counter <= 0 ? View.GONE
				: View.VISIBLE);
		return holder.rootView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Replaces all groups with the given items, in order. The list is copied, so later changes
	 * need another setData.
	 */
	public final void setData(List items) {

		// Clearing first makes this a full replacement; every element of items must be a
		// DrawerItem, or the cast in the loop throws ClassCastException.
		groups.clear();
		for (DrawerItem item : (List<DrawerItem>) items) {
			groups.add(item);
		}
		notifyDataSetChanged();
	}
}
