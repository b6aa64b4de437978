package com.norbelia.cleanmaster;

import android.webkit.ValueCallback;

import com.norbelia.holoeverywhere.Log2;

/**
 * Receives Chrome visited history and only logs each URL.
 */
final class VisitedUrlCallback implements ValueCallback {

    VisitedUrlCallback() {}

    public final void onReceiveValue(Object obj) {
        // The untyped overload casts to String[]. Any other value type throws ClassCastException.
        onReceiveValue((String[]) obj);
    }

    public final void onReceiveValue(String urls[]) {
        Log2.d(this, "onReceiveValue");
        int i = urls.length;
        for (int j = 0; j < i; j++) {
            Log2.d(this, (new StringBuilder("onReceiveValue")).append(urls[j]).toString());
        }

    }
}
