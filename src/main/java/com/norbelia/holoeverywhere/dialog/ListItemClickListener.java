/*
 * Handles clicks on the rows of the ListDialog that created it.
 */
package com.norbelia.holoeverywhere.dialog;

import android.content.DialogInterface;

final class ListItemClickListener implements DialogInterface.OnClickListener {
    final ListDialog dialog;

    ListItemClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.dialog.listClickListener != null) {
            this.dialog.listClickListener.onClick(dialogInterface, which);
        }

        // Dismisses even when no listener is set, so a row click always closes the dialog.
        dialogInterface.dismiss();
    }
}
