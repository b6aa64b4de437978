/*
 * Shows a list from either a string-array resource or a String array, as plain rows or as
 * single-choice rows. Every row click goes through ListItemClickListener, which forwards it to the
 * listener given by setListClickListener and then dismisses the dialog.
 */
package com.norbelia.holoeverywhere.dialog;

import android.content.DialogInterface;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.widget.ArrayAdapter;

public final class ListDialog extends BaseDialog {
    public static final String ARRAY = "array";
    public static final String CHECKED_ITEM = "checkedItem";
    public static final String SINGLE_CHOICE = "singleChoice";
    public static final String VIEW_RESID = "viewResId";
    /**
     * Package-private so ListItemClickListener can read it at click time; null means a click only
     * dismisses the dialog.
     */
    DialogInterface.OnClickListener listClickListener;
    private final DialogInterface.OnClickListener itemClickListener = new ListItemClickListener(this);

    public final void prepareBuilder(Builder builder) {
        // When the keys are absent, the defaults are item 0 checked and a plain list.
        int checkedItem = 0;
        boolean singleChoice;
        if (this.getArguments().get(SINGLE_CHOICE) != null) {
            singleChoice = ((Boolean) this.getArguments().get(SINGLE_CHOICE)).booleanValue();
        } else {
            singleChoice = false;
        }

        if (this.getArguments().get(CHECKED_ITEM) != null) {
            checkedItem = ((Integer) this.getArguments().get(CHECKED_ITEM)).intValue();
        }

        ArrayAdapter adapter;
        // An Integer ARRAY is a resource id loaded with createFromResource. Anything else is read
        // as a text array, with android.R.id.text1 as the row view to fill.
        if (this.getArguments().get(ARRAY) instanceof Integer) {
            adapter = ArrayAdapter.createFromResource(this.getSupportActivity(), this.getArguments().getInt(ARRAY), this.getArguments().getInt(VIEW_RESID));
        } else {
            adapter = new ArrayAdapter(this.getSupportActivity(), this.getArguments().getInt(VIEW_RESID), android.R.id.text1, this.getArguments().getCharSequenceArray(ARRAY));
        }

        if (singleChoice) {
            builder.setSingleChoiceItems(adapter, checkedItem, this.itemClickListener);
        } else {
            builder.setAdapter(adapter, this.itemClickListener);
        }

        builder.setNegativeButton(android.R.string.cancel, null);
        super.prepareBuilder(builder);
    }

    public final void setListClickListener(DialogInterface.OnClickListener listener) {
        this.listClickListener = listener;
    }
}
