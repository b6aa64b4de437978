/*
 * List adapter for History entries that reuses the item_child row layout through a per-row
 * ViewHolder. Each row binds the title, detail and icon from its History, plus a checkbox that
 * writes back through HistoryCheckListener. An undo icon uses HistoryClickListener to either
 * launch the entry's intent or ask to clean it. setData replaces the contents, and getCheckedList
 * and removeAll walk the items from last to first.
 */
package com.norbelia.cleanmaster.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelia.cleanmaster.History;
import com.norbelia.cleanmaster.R;

import java.util.ArrayList;
import java.util.List;

import org.holoeverywhere.app.Activity;

public final class HistoryAdapter extends ArrayAdapter {
	private LayoutInflater inflater;

	public HistoryAdapter(Activity context) {
		// getView is overridden, so the base class never inflates rows from this resource here.
		super(context, R.layout.item_child);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final List getCheckedList() {
		List<History> list = new ArrayList<History>();
		// Walks from the last index to the first, so results come back in reverse adapter order;
		// checked items at positions 0 and 2 return as [2, 0].
		for (int i = (getCount() - 1); i >= 0; i--) {
			History item = (History) getItem(i);
			if (item.checked) {
				list.add(item);
			}
		}
		return list;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		ViewHolder vh;
		History item = (History) getItem(pos);
		if (view == null) {
			view = inflater.inflate(R.layout.item_child, null);
			vh = new ViewHolder();
			vh.icon = (ImageView) view.findViewById(android.R.id.icon);
			vh.title = (TextView) view.findViewById(android.R.id.title);
			vh.detail = (TextView) view.findViewById(android.R.id.text1);
			vh.detail2 = (TextView) view.findViewById(android.R.id.text2);
			vh.vwDetail = view.findViewById(R.id.detail);
			vh.imgDetail = (ImageView) view.findViewById(android.R.id.icon1);
			vh.cb = (CheckBox) view.findViewById(android.R.id.checkbox);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		vh.title.setText(item.getTitle(getContext()));
		vh.detail.setText(item.getDetail(getContext()));
		vh.icon.setImageDrawable(item.getIcon(getContext()));

		// Tag before setChecked, so a listener left from an earlier binding writes this item's
		// unchanged value.
		vh.cb.setTag(item);
		vh.cb.setChecked(item.checked);
		vh.cb.setOnCheckedChangeListener(new HistoryCheckListener(this));
		// INVISIBLE keeps the checkbox's space in the layout, unlike GONE.
		vh.cb.setVisibility(item.checkable ? View.VISIBLE : View.INVISIBLE);

		vh.imgDetail.setImageResource(R.drawable.ic_undo_holo_dark);
		// Every row shows the undo icon, whatever its checkable flag.
		vh.imgDetail.setVisibility(View.VISIBLE);
		vh.imgDetail.setOnClickListener(new HistoryClickListener(this, item));

		return view;
	}

	public final void removeAll() {
		// Removing from the end keeps the indices still to be visited valid as items are removed.
		for (int i = (getCount() - 1); i >= 0; i--) {
			remove((History) getItem(i));
		}
	}

	public final HistoryAdapter setData(ArrayList histories) {
		// Clears and re-adds each entry; returns this so calls can chain.
		clear();
		for (History history : ((ArrayList<History>) histories)) {
			add(history);
		}
		return this;
	}
}
