/*
 * Positive-button handler of the confirmation dialog built by HistoryClickListener; it cleans the
 * chosen History.
 */
package com.norbelia.cleanmaster.ui;

import android.content.DialogInterface;

import com.norbelia.cleanmaster.History;

import org.holoeverywhere.app.Activity;

final class CleanConfirmListener implements DialogInterface.OnClickListener {
    final HistoryClickListener parent;
    private final History history;

    CleanConfirmListener(HistoryClickListener parent, History history) {
        this.parent = parent;
        this.history = history;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast holds because HistoryAdapter is constructed with an Activity as its context.
        this.history.clean((Activity) parent.adapter.getContext());
    }
}
