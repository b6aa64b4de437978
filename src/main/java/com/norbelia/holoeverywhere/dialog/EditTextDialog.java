/*
 * Shows a single editable text field, prefilled from the MESSAGE argument, with a Cancel button
 * plus the base title and buttons.
 */
package com.norbelia.holoeverywhere.dialog;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import org.holoeverywhere.app.AlertDialog.Builder;

public final class EditTextDialog extends BaseDialog {
    /**
     * Created only in prepareBuilder, so addTextChangedListener, getEditText and
     * setOnEditorActionListener throw a NullPointerException if called before the dialog is
     * created.
     */
    private EditText editText;

    public final void addTextChangedListener(TextWatcher watcher) {
        this.editText.addTextChangedListener(watcher);
    }

    public final String getEditText() {
        return this.editText.getText().toString();
    }

    public final void prepareBuilder(Builder builder) {
        this.editText = new EditText(this.getActivity());
        this.editText.setId(android.R.id.edit);
        this.editText.setEnabled(true);
        // An int above zero is read as a string resource and a non-empty String is used directly;
        // otherwise the field starts empty.
        if (this.getArguments().get(MESSAGE) instanceof Integer && this.getArguments().getInt(MESSAGE) > 0) {
            this.editText.setText(this.getText(this.getArguments().getInt(MESSAGE)));
        }

        if (this.getArguments().get(MESSAGE) instanceof String && !TextUtils.isEmpty(this.getArguments().getString(MESSAGE))) {
            this.editText.setText(this.getArguments().getString(MESSAGE));
        }

        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(this.editText);
        super.prepareBuilder(builder);
    }

    public final void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.editText.setOnEditorActionListener(listener);
    }
}
