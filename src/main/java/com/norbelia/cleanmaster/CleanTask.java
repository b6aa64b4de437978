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

/**
 * Runs one clean for a single History on a background thread while showing a progress dialog that
 * cannot be cancelled. The activity passed in must also implement CleanFinishedListener.
 */
final class CleanTask extends AsyncTask {

    final History history;

    WeakReference activityRef;

    BaseDialog progressDialog;

    private final Activity activity;

    private static int typeOrdinals[];

    CleanTask(History history1, Activity activity1) {
        history = history1;
        activity = activity1;
    }

    /**
     * Maps each CleanItemType to the fixed case number used by the switch in doInBackground. The
     * table is built once and cached. A constant missing at runtime throws NoSuchFieldError, which
     * is skipped, so its entry stays 0 and falls to the default case.
     */
    private static int[] getTypeOrdinals() {
        int ordinals[] = typeOrdinals;
        if (ordinals == null) {
            ordinals = new int[CleanItemType.values().length];
        } else {
            return ordinals;
        }
        try {
            ordinals[CleanItemType.APPMASTER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CACHE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CALL_FAV.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CALL_FREQ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CALL_INCOMING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CALL_MISSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CALL_OUTGOING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CALL_REFUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CHROME_BROWSER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.CLIPBOARD.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.GOOGLE_BROWSER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.GOOGLE_EARTH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.GOOGLE_MAIL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.GOOGLE_MAP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.GOOGLE_PLAY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.GOOGLE_TALK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleanItemType.SMS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        typeOrdinals = ordinals;
        return ordinals;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        CleanImplement cleanimplement;
        // Only cases 1–6 and 17 have a cleaner. Every other type returns -1 without cleaning
        // anything.
        switch (getTypeOrdinals()[history.type.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                cleanimplement = new CalllogsCleaner(history);
                break;
            case 5:
            case 6:
                cleanimplement = new FavContactsCleaner(history);
                break;
            case 17:
                cleanimplement = new CacheCleaner(history);
                break;
            default:
                cleanimplement = null;
                break;
        }
        if (cleanimplement != null) {
            // Returns the value from clean() boxed, so onPostExecute gets an Integer.
            return Integer.valueOf(cleanimplement.clean((Context) activityRef.get()));
        }
        else {
            return Integer.valueOf(-1);
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Dismissing while the activity is finishing is skipped. The state-loss variant avoids a
        // failure when the state has already been saved.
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
        // The weak reference is created here rather than in the constructor. AsyncTask runs this
        // on the UI thread before doInBackground, so both later callbacks can rely on it.
        activityRef = new WeakReference(activity);
        progressDialog = DialogFactory.newIndeterminateProgressDialog(R.string.clean_cleaning);
        // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show((Activity) activityRef.get());
    }
}
