package com.norbelia.holoeverywhere.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.app.ProgressDialog;

/**
 * Builds its own ProgressDialog instead of calling prepareBuilder, so buttons configured through
 * BaseDialog are not shown.
 */
public final class ProgressDialogFragment extends BaseDialog {
    public static final String CANCELABLE = "cancelable";
    private ProgressDialog progressDialog;

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.progressDialog = new ProgressDialog(this.getSupportActivity(), this.getTheme());
        this.progressDialog.setIndeterminate(true);
        // 0 is ProgressDialog.STYLE_SPINNER.
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setIcon(this.getArguments().getInt("icon"));
        // Title and content follow the BaseDialog rules: a positive resource id or non-empty text,
        // otherwise nothing is set.
        if (this.getArguments().get("title") instanceof Integer && this.getArguments().getInt("title") > 0) {
            this.progressDialog.setTitle(this.getArguments().getInt("title"));
        }

        if (this.getArguments().get("title") instanceof String && !TextUtils.isEmpty(this.getArguments().getString("title"))) {
            this.progressDialog.setTitle(this.getArguments().getString("title"));
        }

        if (this.getArguments().get("content") instanceof Integer && this.getArguments().getInt("content") > 0) {
            this.progressDialog.setMessage(this.getText(this.getArguments().getInt("content")));
        }

        if (this.getArguments().get("content") instanceof String && !TextUtils.isEmpty(this.getArguments().getString("content"))) {
            this.progressDialog.setMessage(this.getArguments().getString("content"));
        }

        return this.progressDialog;
    }

    /**
     * getString needs the fragment attached to an activity.
     */
    public final void setMessage(int resId) {
        this.setMessage(this.getString(resId));
    }

    /**
     * Before onCreateDialog has run this does nothing and the text is not kept for later; use the
     * MESSAGE argument for the initial text.
     */
    public final void setMessage(String message) {
        if (this.progressDialog != null) {
            this.progressDialog.setMessage(message);
        }

    }
}
