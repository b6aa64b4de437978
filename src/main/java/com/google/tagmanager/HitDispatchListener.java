/*
 * Callbacks for the outcome of a hit's dispatch: success, permanent failure or transient failure.
 * Each passes the hit's ReferrerRecord.
 */
package com.google.tagmanager;

public interface HitDispatchListener {
    void onHitDispatched(ReferrerRecord referrerRecord);

    void onHitPermanentDispatchFailure(ReferrerRecord referrerRecord);

    void onHitTransientDispatchFailure(ReferrerRecord referrerRecord);
}
