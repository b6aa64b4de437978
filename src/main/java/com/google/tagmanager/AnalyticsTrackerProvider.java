/*
 * Creates the analytics instance lazily on the first getTracker call, from the stored context, and
 * gives it a GtmAnalyticsLogger. After that it hands out trackers by id and closes them by name.
 */
package com.google.tagmanager;

import android.content.Context;

final class AnalyticsTrackerProvider {
    private com.google.analytics.tracking.android.ap analytics;
    private Context context;

    AnalyticsTrackerProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create and set up the instance only once.
     */
    private synchronized void ensureInitialized() {
        if (this.analytics == null) {
            this.analytics = com.google.analytics.tracking.android.ap.getInstance(this.context);
            this.analytics.setLogger(new GtmAnalyticsLogger());
        }
    }

    public final void close(com.google.analytics.tracking.android.bj tracker) {
        // Uses the instance without initializing it, so getTracker must have run before close is
        // called.
        this.analytics.closeTracker(tracker.getName());
    }

    public final com.google.analytics.tracking.android.bj getTracker(String trackingId) {
        ensureInitialized();
        return this.analytics.getTracker(trackingId);
    }
}
