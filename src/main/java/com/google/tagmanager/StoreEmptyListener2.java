/*
 * Passes the store's empty or non-empty reports to the scheduler's updatePowerSaveMode. The
 * current network flag is passed back unchanged.
 */
package com.google.tagmanager;

final class StoreEmptyListener2 implements StoreEmptyListener {
    final DispatchScheduler scheduler;

    StoreEmptyListener2(DispatchScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void reportStoreIsEmpty(boolean storeIsEmpty) {
        this.scheduler.updatePowerSaveMode(storeIsEmpty, this.scheduler.networkAvailable);
    }
}
