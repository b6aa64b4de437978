package com.norbelia.cleanmaster.cleaner;

import android.os.AsyncTask;

import com.norbelia.cleanmaster.Child;
import com.norbelia.cleanmaster.R;
import com.norbelia.cleanmaster.ui.MainActivity;
import com.norbelia.holoeverywhere.AppUtils;
import com.norbelia.holoeverywhere.dialog.DialogFactory;
import com.norbelia.holoeverywhere.dialog.ProgressDialogFragment;

/**
 * Runs the cleaner of each given Child off the UI thread behind a progress dialog, then tells
 * that cleaning has finished and has the main screen scan again.
 */
public final class CleanTask extends AsyncTask {
	private final MainActivity activity;
	private final Child[] children;
	private ProgressDialogFragment progressDialog;

	public CleanTask(MainActivity activity, Child... children) {
		this.activity = activity;
		this.children = children;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = DialogFactory.newIndeterminateProgressDialog(R.string.clean_cleaning);
		progressDialog.setCancelable(false);
		progressDialog.show(activity);
	}

	@Override
	protected Object doInBackground(Object... params) {
		int count = 0;
		for (Child child : children) {
			// A child without a cleaner, such as one still being analyzed, is left as it is.
			if (child.cleaner != null) {
				count += child.cleaner.clean(activity);
			}
		}
		return Integer.valueOf(count);
	}

	@Override
	protected void onPostExecute(Object result) {
		if (!activity.isFinishing()) {
			progressDialog.dismissAllowingStateLoss();
		}
		AppUtils.shortToast(activity, R.string.cleaning_finished);
		activity.refresh();
	}
}
