package com.norbelia.cleanmaster.ui;

import android.os.Bundle;

import com.norbelia.cleanmaster.Child;
import com.norbelia.cleanmaster.CleanFinishedListener;
import com.norbelia.cleanmaster.History;
import com.norbelia.holoeverywhere.ui.ListActivityBase;

/**
 * Lists the entries of one Child, passed in the extra named after the Child class; each entry can
 * be cleaned on its own.
 */
public class DetailActivity extends ListActivityBase implements CleanFinishedListener {
	private HistoryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Child child = getIntent().getParcelableExtra(Child.class.getName());
		setTitle(child.name);
		adapter = new HistoryAdapter(this).setData(child.histories);
		setListAdapter(adapter);
	}

	/**
	 * The cleaned entry leaves the list, and the main screen is told to scan again.
	 */
	@Override
	public void cleanFinished(History history) {
		adapter.remove(history);
		setResult(RESULT_OK);
	}
}
