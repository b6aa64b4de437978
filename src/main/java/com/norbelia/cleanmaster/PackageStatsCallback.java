/*
 * Collects per-package size results for the app cache item and merges them into one shared Child
 * while holding the ScanTask's lock. Each result lowers the task's pending count. A package whose
 * cache passes the size check is recorded and published. Once the count reaches 1, the item
 * becomes checkable, gets a detail screen and cleaner if any cache was found, and is published
 * again.
 */
package com.norbelia.cleanmaster;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;

import com.norbelia.cleanmaster.cleaner.CacheCleaner;

final class PackageStatsCallback extends IPackageStatsObserver.Stub {
    final ScanTask task;
    private final Child item;

    PackageStatsCallback(ScanTask task, Child child) {
        this.task = task;
        this.item = child;
    }

    @Override
    public final void onGetStatsCompleted(PackageStats ps, boolean succeedsFlag) {
        // Callbacks arrive on several binder threads; one at a time counts down and adds.
        synchronized (task) {
            task.pendingStatsCount--;
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ps.cacheSize > 12288)
                    || (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && ps.cacheSize > 0)) {
                item.histories.add(new History(ps));
                item.totalCache += ps.cacheSize;
                task.publishItem(item);
            }
            // The task counts every installed package but skips this app, so it requests one
            // callback fewer. With 50 packages, 49 callbacks arrive and the count ends at 1, not
            // 0.
            if (task.pendingStatsCount <= 1) {
                item.checkable = true;

                if (item.totalCache > 0) {
                    item.detailIntent = task.getDetailIntent(item);
                    item.cleaner = new CacheCleaner();
                }
                task.publishItem(item);
            }
        }
    }
}
