/*
 * Writes one string to a private SharedPreferences file without making the caller wait for the
 * disk write.
 */
package com.google.tagmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

final class PreferenceWriter {
    /**
     * The lint warning is suppressed because on old versions the edit is committed on another
     * thread, not in place.
     */
    @SuppressLint({"CommitPrefEdits"})
    static void savePreference(Context context, String prefsName, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // On API 9 and later, apply updates memory at once and writes to disk in the
            // background.
            edit.apply();
            return;
        }
        // apply() is unavailable before API 9, so commit off the calling thread.
        new Thread(new EditorCommitRunnable(edit)).start();
    }
}
