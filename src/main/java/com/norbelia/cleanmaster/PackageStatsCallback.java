package com.norbelia.cleanmaster;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;

import com.norbelia.cleanmaster.cleaner.CacheCleaner;

/**
 * Adds each package with cache above the SDK threshold to the CACHE item and finishes the item
 * after the last expected callback.
 */
final class PackageStatsCallback extends IPackageStatsObserver.Stub {
    final ScanTask task;
    private final Child item;

    PackageStatsCallback(ScanTask task, Child child) {
        super();
        this.task = task;
        this.item = child;
    }

    @Override
    public final void onGetStatsCompleted(PackageStats ps, boolean succeedsFlag) {
        ScanTask scanTask = this.task;
        // Callbacks arrive on several binder threads; one at a time counts down and adds.
        synchronized (scanTask) {
            scanTask.pendingStatsCount--;
            // From SDK 17 a package counts only with more than 12288 bytes of cache; below 17, any
            // nonzero cache counts.
            if ((Build.VERSION.SDK_INT >= 17 && ps.cacheSize > 12288)
                    || (Build.VERSION.SDK_INT < 17 && ps.cacheSize > 0)) {
                this.item.histories.add(new History(ps));
                Child child = this.item;
                child.totalCache = (int) (((long) child.totalCache) + ps.cacheSize);
                this.task.publishItem(this.item);
            }
            // Reaching 1, not 0, is the end, because this app's package is counted but never queried.
            if (this.task.pendingStatsCount <= 1) {
                Child child2 = this.item;
                child2.checkable = true;
            
                // A cleaner and detail screen are attached only if some cache was found.
                if (child2.totalCache > 0) {
                    child2.detailIntent = scanTask.getDetailIntent(child2);
                    child2.cleaner = new CacheCleaner();
                }
                this.task.publishItem(this.item);
            }
        }
    }
}
