/*
 * Caches a row's subviews in the view tag, so recycled rows in ChildListAdapter and HistoryAdapter
 * skip repeated findViewById lookups.
 */
package com.norbelia.cleanmaster.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
	public CheckBox cb;
	public TextView detail;
	public TextView detail2;
	public ImageView icon;
	public ImageView imgDetail;
	public TextView title;
	public View vwDetail;
}
