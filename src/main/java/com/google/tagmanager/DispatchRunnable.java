/*
 * Runnable queued by DispatchScheduler.dispatch; it runs the store's dispatch wherever the
 * dispatcher executes it.
 */
package com.google.tagmanager;

final class DispatchRunnable implements Runnable {
    final DispatchScheduler scheduler;

    DispatchRunnable(DispatchScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        this.scheduler.store.dispatch();
    }
}
