/*
 * Handles the undo icon on a history row. An entry with an intent is started through the adapter's
 * context. One without an intent gets a confirmation dialog whose OK button cleans it through
 * CleanConfirmListener.
 */
package com.norbelia.cleanmaster.ui;

import android.view.View;

import com.norbelia.cleanmaster.History;
import com.norbelia.cleanmaster.R;
import com.norbelia.holoeverywhere.dialog.DialogFactory;

import org.holoeverywhere.app.Activity;

final class HistoryClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    private final History history;

    HistoryClickListener(HistoryAdapter adapter, History history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public final void onClick(View v) {
        if (history.intent != null) {
            adapter.getContext().startActivity(history.intent);
        } else {
            // Cancel passes no listener, so it runs no code of its own; the Activity cast relies
            // on HistoryAdapter being built with an Activity.
            DialogFactory.newAlertDialog(R.string.clean_label, R.string.clean_confirm)
                .setPositiveButton(android.R.string.ok, new CleanConfirmListener(this, history))
                .setNegativeButton(android.R.string.cancel, null)
                .show((Activity) adapter.getContext());
        }
    }
}
