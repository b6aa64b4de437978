/*
 * Shows an indeterminate spinner dialog, built directly as a ProgressDialog rather than through
 * the base's builder, with icon, title and message taken from the argument bundle. The dialog is
 * kept in a field so setMessage can change its text while it shows.
 */
package com.norbelia.holoeverywhere.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.app.ProgressDialog;

public final class ProgressDialogFragment extends BaseDialog {
    public static final String CANCELABLE = "cancelable";
    private ProgressDialog progressDialog;

    /**
     * Replaces the base onCreateDialog, so prepareBuilder never runs and buttons set with the base
     * setters are not shown.
     */
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.progressDialog = new ProgressDialog(this.getSupportActivity(), this.getTheme());
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setIcon(this.getArguments().getInt(ICON));
        if (this.getArguments().get(TITLE) instanceof Integer && this.getArguments().getInt(TITLE) > 0) {
            this.progressDialog.setTitle(this.getArguments().getInt(TITLE));
        }

        if (this.getArguments().get(TITLE) instanceof String && !TextUtils.isEmpty(this.getArguments().getString(TITLE))) {
            this.progressDialog.setTitle(this.getArguments().getString(TITLE));
        }

        if (this.getArguments().get(MESSAGE) instanceof Integer && this.getArguments().getInt(MESSAGE) > 0) {
            this.progressDialog.setMessage(this.getText(this.getArguments().getInt(MESSAGE)));
        }

        if (this.getArguments().get(MESSAGE) instanceof String && !TextUtils.isEmpty(this.getArguments().getString(MESSAGE))) {
            this.progressDialog.setMessage(this.getArguments().getString(MESSAGE));
        }

        return this.progressDialog;
    }

    public final void setMessage(int resId) {
        // getString needs the fragment to be attached to an activity.
        this.setMessage(this.getString(resId));
    }

    public final void setMessage(String message) {
        // Before the dialog is created the field is null, so the message is dropped rather than
        // kept for later.
        if (this.progressDialog != null) {
            this.progressDialog.setMessage(message);
        }

    }
}
