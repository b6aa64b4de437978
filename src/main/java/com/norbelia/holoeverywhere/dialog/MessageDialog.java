/*
 * Alert dialog that shows the MESSAGE argument as its message text with an OK button, in addition
 * to the base title, icon and buttons.
 */
package com.norbelia.holoeverywhere.dialog;

import android.text.TextUtils;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.app.DialogFragment;

public class MessageDialog extends BaseDialog {

    public MessageDialog() {
        setDialogType(DialogFragment.DialogType.AlertDialog);
    }

    @Override
    protected void prepareBuilder(Builder builder) {
        // An int above zero is a string resource id and a non-empty String is literal text; 0 or
        // an empty String shows no message.
        if (getArguments().get(MESSAGE) instanceof Integer && getArguments().getInt(MESSAGE) > 0) {
            builder.setMessage(getText(getArguments().getInt(MESSAGE)));
        }
        if (getArguments().get(MESSAGE) instanceof String && !TextUtils.isEmpty(getArguments().getString(MESSAGE))) {
            builder.setMessage(getArguments().getString(MESSAGE));
        }
        builder.setPositiveButton(android.R.string.ok, null);
        super.prepareBuilder(builder);
    }

}
