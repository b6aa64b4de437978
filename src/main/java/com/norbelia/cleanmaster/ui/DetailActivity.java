package com.norbelia.cleanmaster.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.norbelia.cleanmaster.Child;
import com.norbelia.cleanmaster.CleanFinishedListener;
import com.norbelia.cleanmaster.History;
import com.norbelia.cleanmaster.R;
import com.norbelia.holoeverywhere.AppUtils;
import com.norbelia.holoeverywhere.dialog.DialogFactory;
import com.norbelia.holoeverywhere.ui.ListActivityBase;

import java.util.List;

/**
 * Lists the entries of one Child, passed in the extra named after the Child class; each entry can
 * be cleaned on its own, and the Clean action cleans the checked ones.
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.mnu_clean) {
			return super.onOptionsItemSelected(item);
		}
		final List checked = adapter.getCheckedList();
		if (AppUtils.checkSelect(this, checked)) {
			DialogFactory.newAlertDialog(R.string.clean_label, R.string.clean_confirm)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							for (History history : (List<History>) checked) {
								history.clean(DetailActivity.this);
							}
						}
					})
					.setNegativeButton(android.R.string.cancel, null).show(this);
		}
		return true;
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
