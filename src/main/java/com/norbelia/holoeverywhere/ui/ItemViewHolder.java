/*
 * Caches the icon, title and counter views of one drawer row layout so recycled rows skip repeated
 * view lookups. The holder is stored as the root view's tag and read back when the list offers
 * that view again.
 */
package com.norbelia.holoeverywhere.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelia.holoeverywhere.R;

final class ItemViewHolder {
	public ImageView icon;
	public View rootView;
	public TextView title;
	public TextView counter;

	public static ItemViewHolder createOrRecycle(LayoutInflater inflater,
			View convertView) {
		if (convertView == null) {
			// Inflated with no parent, so layout parameters from the parent are not applied to the
			// root.
			convertView = inflater.inflate(R.layout.drawer_list_item, null);
			ItemViewHolder holder = new ItemViewHolder();
			holder.rootView = convertView;
			holder.icon = ((ImageView) convertView.findViewById(android.R.id.icon));
			holder.title = ((TextView) convertView.findViewById(android.R.id.title));
			// The counter uses the platform text1 id in the row layout.
			holder.counter = ((TextView) convertView.findViewById(android.R.id.text1));
			convertView.setTag(holder);
			return holder;
		} else {
			// Works only for views this method made; any other view gives a null or wrong-typed
			// tag.
			return (ItemViewHolder) convertView.getTag();
		}
	}

	private ItemViewHolder() {
	}
}
