/*
 * Handles the scheduler's periodic ticks. On a matching message it dispatches, then queues the
 * next tick one period later.
 */
package com.google.tagmanager;

import android.os.Handler;
import android.os.Message;

final class DispatchHandlerCallback implements Handler.Callback {
    final DispatchScheduler scheduler;

    DispatchHandlerCallback(DispatchScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Both the code 1 and the shared token must match; any other message is consumed but does
        // nothing.
        if (1 == msg.what && DispatchScheduler.dispatchToken.equals(msg.obj)) {
            this.scheduler.dispatch();
            // Reschedule the next periodic dispatch.
            if (this.scheduler.dispatchPeriod > 0 && !this.scheduler.powerSaveMode) {
                // The period is in seconds, so the default 1800 gives a delay of 1,800,000 ms.
                this.scheduler.handler.sendMessageDelayed(this.scheduler.handler.obtainMessage(1, DispatchScheduler.dispatchToken), this.scheduler.dispatchPeriod * 1000);
            }
        }
        // Returning true marks every message as handled.
        return true;
    }
}
