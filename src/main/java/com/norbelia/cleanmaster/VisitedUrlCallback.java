/*
 * Receives the visited-URL array from a WebView history request and writes each URL to the debug
 * log.
 */
package com.norbelia.cleanmaster;

import android.webkit.ValueCallback;

import com.norbelia.holoeverywhere.Log2;

final class VisitedUrlCallback implements ValueCallback {

    /**
     * Forwards to the typed overload.
     */
    public final void onReceiveValue(Object obj) {
        onReceiveValue((String[]) obj);
    }

    public final void onReceiveValue(String urls[]) {
        Log2.d(this, "onReceiveValue");
        for (String url : urls) {
            Log2.d(this, "onReceiveValue" + url);
        }
    }
}
