/*
 * Writes a History row's checkbox state back to the History in the button's tag; unlike the main
 * list's listener, it persists nothing.
 */
package com.norbelia.cleanmaster.ui;

import android.widget.CompoundButton;

import com.norbelia.cleanmaster.History;

final class HistoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HistoryAdapter adapter;

    HistoryCheckListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
        boolean isChecked) {
        ((History) buttonView.getTag()).checked = isChecked;
    }
}
