/*
 * Adds a column of check boxes above the usual message dialog, one for each CheckBoxData entry
 * with a non-empty key. Each box shows the stored preference and writes back to it on every
 * change.
 */
package com.norbelia.holoeverywhere.dialog;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.norbelia.holoeverywhere.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.widget.CheckBox;

public final class CheckBoxDialog extends MessageDialog {
    public static final String CHECKBOX_DATA = "checkbox_data";

    public final void prepareBuilder(Builder builder) {
        ArrayList dataList = getArguments().getParcelableArrayList(CHECKBOX_DATA);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        AppPreferences preferences = new AppPreferences(getActivity());
        Iterator iterator = dataList.iterator();

        while (iterator.hasNext()) {
            CheckBoxData data = (CheckBoxData) iterator.next();
            if (!TextUtils.isEmpty(data.key)) {
                CheckBox box = new CheckBox(getActivity());
                box.setText(getString(data.textResId));
                // The listener is attached before setChecked, so restoring a stored true value
                // fires it and writes the same value back.
                box.setOnCheckedChangeListener(new CheckBoxListener(this, preferences, data));
                box.setChecked(preferences.getBoolean(data.key, data.defaultValue));
                layout.addView(box);
                builder.setView(layout);
            }
        }

        // MessageDialog adds the message and the OK button after the check box view is set.
        super.prepareBuilder(builder);
    }
}
