/*
 * Base for the package's alert-style dialog fragments. Creating the dialog builds an
 * AlertDialog.Builder, lets prepareBuilder fill it from the argument bundle and the button fields,
 * and returns the built dialog. Subclasses override prepareBuilder, add their own content first
 * and then call up, so the settings made here are applied last.
 */
package com.norbelia.holoeverywhere.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.app.DialogFragment;

public class BaseDialog extends DialogFragment {

    /**
     * Keys into the argument bundle that the DialogFactory methods fill. ICON holds an int; TITLE
     * and MESSAGE hold either an int resource id or a String.
     */
    public static final String ICON = "icon";
    public static final String TITLE = "title";
    public static final String MESSAGE = "content";

    /**
     * Zero means no such button; any other value is the string resource id of the button label.
     */
    protected int neutralButtonId;
    protected int negativeButtonId;
    protected int positiveButtonId;
    protected DialogInterface.OnClickListener neutralListener;
    protected DialogInterface.OnClickListener negativeListener;
    protected DialogInterface.OnClickListener positiveListener;
    protected DialogInterface.OnDismissListener dismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Builder builder = new Builder(getSupportActivity());

        prepareBuilder(builder);

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Needs arguments to be set. An int TITLE above zero is a resource id and a non-empty String
     * is literal text; anything else leaves no title. Because this runs last, a button set here
     * replaces one of the same kind that the subclass set.
     */
    protected void prepareBuilder(Builder builder) {
        builder.setIcon(getArguments().getInt(ICON));
        if (getArguments().get(TITLE) instanceof Integer && getArguments().getInt(TITLE) > 0) {
            builder.setTitle(getArguments().getInt(TITLE));
        }

        if (getArguments().get(TITLE) instanceof String && !TextUtils.isEmpty(getArguments().getString(TITLE))) {
            builder.setTitle(getArguments().getString(TITLE));
        }

        if (positiveButtonId != 0) {
            builder.setPositiveButton(positiveButtonId, positiveListener);
        }

        if (neutralButtonId != 0) {
            builder.setNeutralButton(neutralButtonId, neutralListener);
        }

        if (negativeButtonId != 0) {
            builder.setNegativeButton(negativeButtonId, negativeListener);
        }
    }

    /**
     * The setters store into fields that prepareBuilder reads, so they must be called before the
     * dialog is created. Each returns this for chaining.
     */
    public BaseDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.negativeButtonId = textId;
        this.negativeListener = listener;

        return this;
    }

    public BaseDialog setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        this.neutralButtonId = textId;
        this.neutralListener = listener;

        return this;
    }

    public BaseDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;

        return this;
    }

    public BaseDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveButtonId = textId;
        this.positiveListener = listener;

        return this;
    }

}
