/*
 * Runs one cleaning job off the UI thread for a single History entry, choosing a cleaner by the
 * entry's type. The framework calls onPreExecute first; it stores a weak reference to the activity
 * and shows a progress dialog the user cannot cancel. doInBackground then runs the chosen cleaner
 * with that activity as its Context. onPostExecute dismisses the dialog and shows a toast; on
 * success it hands the entry back to the activity through CleanFinishedListener, so the activity
 * must implement that interface.
 */
package com.norbelia.cleanmaster;

import android.content.Context;
import android.os.AsyncTask;

import com.norbelia.cleanmaster.cleaner.CacheCleaner;
import com.norbelia.cleanmaster.cleaner.CalllogsCleaner;
import com.norbelia.cleanmaster.cleaner.CleanImplement;
import com.norbelia.cleanmaster.cleaner.FavContactsCleaner;
import com.norbelia.holoeverywhere.AppUtils;
import com.norbelia.holoeverywhere.dialog.BaseDialog;
import com.norbelia.holoeverywhere.dialog.DialogFactory;

import java.lang.ref.WeakReference;

import org.holoeverywhere.app.Activity;

final class CleanTask extends AsyncTask {

    final History history;

    /**
     * Set only in onPreExecute, and both doInBackground and onPostExecute read it, so they depend
     * on that method having run first.
     */
    WeakReference activityRef;

    BaseDialog progressDialog;

    private final Activity activity;

    CleanTask(History history, Activity activity) {
        this.history = history;
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        CleanImplement cleaner;
        // Only the call-log, contact and cache types have a cleaner. Every other type returns -1
        // without cleaning anything.
        switch (history.type) {
            case CALL_INCOMING:
            case CALL_OUTGOING:
            case CALL_MISSED:
            case CALL_REFUSE:
                cleaner = new CalllogsCleaner(history);
                break;
            case CALL_FREQ:
            case CALL_FAV:
                cleaner = new FavContactsCleaner(history);
                break;
            case CACHE:
                cleaner = new CacheCleaner(history);
                break;
            default:
                cleaner = null;
                break;
        }
        if (cleaner != null) {
            // The cleaner's int result is boxed so it can travel through the untyped AsyncTask
            // result into onPostExecute.
            return Integer.valueOf(cleaner.clean((Context) activityRef.get()));
        }
        else {
            return Integer.valueOf(-1);
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The dismiss is skipped while the activity is finishing; the toast and listener call
        // below still run.
        if (!((Activity) activityRef.get()).isFinishing()) {
            progressDialog.dismissAllowingStateLoss();
        }
        // -1 means no cleaner ran: the entry stays, and is not reported as cleaned.
        if (Integer.valueOf(-1).equals(obj)) {
            AppUtils.shortToast(activity, R.string.unsupported);
            return;
        }
        AppUtils.shortToast(activity, R.string.cleaning_finished);
        ((CleanFinishedListener) activityRef.get()).cleanFinished(history);
    }

    @Override
    protected final void onPreExecute() {
        activityRef = new WeakReference(activity);
        progressDialog = DialogFactory.newIndeterminateProgressDialog(R.string.clean_cleaning);
        progressDialog.setCancelable(false);
        progressDialog.show((Activity) activityRef.get());
    }
}
