/*
 * Shows the MESSAGE argument in a TextView inflated from the link_textview layout, with an OK
 * button.
 */
package com.norbelia.holoeverywhere.dialog;

import android.text.TextUtils;

import com.norbelia.holoeverywhere.LayoutRes;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.widget.TextView;

public final class LinkTextDialog extends BaseDialog {

    protected final void prepareBuilder(Builder builder) {
        // The view is inflated with no parent, and the cast requires the layout's root to be this
        // TextView class.
        TextView view = (TextView) this.getLayoutInflater().inflate(LayoutRes.link_textview, null);
        if (this.getArguments().get(MESSAGE) instanceof Integer && this.getArguments().getInt(MESSAGE) > 0) {
            view.setText(this.getText(this.getArguments().getInt(MESSAGE)));
        }

        if (this.getArguments().get(MESSAGE) instanceof String && !TextUtils.isEmpty(this.getArguments().getString(MESSAGE))) {
            view.setText(this.getArguments().getString(MESSAGE));
        }

        builder.setView(view);
        // OK is set before the call up, so a positive button set through the base replaces it.
        builder.setPositiveButton(android.R.string.ok, null);
        super.prepareBuilder(builder);
    }
}
