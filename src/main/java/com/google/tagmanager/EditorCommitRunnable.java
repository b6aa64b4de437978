/*
 * Runnable that commits a SharedPreferences editor, so PreferenceWriter can run the blocking
 * commit on a separate thread.
 */
package com.google.tagmanager;

import android.content.SharedPreferences;

final class EditorCommitRunnable implements Runnable {
    final SharedPreferences.Editor editor;

    EditorCommitRunnable(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        this.editor.commit();
    }
}
