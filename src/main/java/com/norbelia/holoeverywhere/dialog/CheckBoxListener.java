/*
 * Saves a check box's state to AppPreferences under the key of its CheckBoxData.
 */
package com.norbelia.holoeverywhere.dialog;

import android.widget.CompoundButton;

import com.norbelia.holoeverywhere.AppPreferences;

final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBoxDialog checkBoxDialog;
    private final AppPreferences settings;
    private final CheckBoxData data;

    CheckBoxListener(CheckBoxDialog dialog, AppPreferences settings, CheckBoxData data) {
        this.checkBoxDialog = dialog;
        this.settings = settings;
        this.data = data;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Writes on every toggle, so the choice persists even if the dialog is cancelled rather
        // than confirmed.
        this.settings.setBoolean(this.data.key, isChecked);
    }
}
