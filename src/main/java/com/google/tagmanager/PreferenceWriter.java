package com.google.tagmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

final class PreferenceWriter {
    @SuppressLint({"CommitPrefEdits"})
    static void savePreference(Context context, String prefsName, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, 0).edit();
        edit.putString(key, value);
        // apply() updates memory at once and writes to disk in the background.
        if (Build.VERSION.SDK_INT >= 9) {
            edit.apply();
            return;
        }
        // apply() is unavailable before API 9, so commit off the calling thread.
        Thread thread = new Thread(new EditorCommitRunnable(edit));
        thread.start();
    }
}
