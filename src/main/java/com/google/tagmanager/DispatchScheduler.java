/*
 * Singleton that schedules hit dispatch. initialize must run first, because it supplies the
 * context that getStore needs. getStore lazily builds the PersistentHitStore and a main-looper
 * Handler, starts the periodic tick, flushes any dispatch requested earlier, and registers a
 * ConnectivityReceiver. Ticks are messages with code 1 carrying dispatchToken;
 * DispatchHandlerCallback handles them. Every dispatch hands a DispatchRunnable to the
 * HitDispatcher. The powerSaveMode and networkAvailable flags pause and resume the ticks, and
 * StoreEmptyListener2 updates them.
 */
package com.google.tagmanager;

import android.content.Context;
import android.os.Handler;

final class DispatchScheduler extends DispatchPolicy {
    private static DispatchScheduler instance = null;
    /**
     * Shared marker object. removeMessages(1, dispatchToken) matches both code and object, so it
     * cancels only this scheduler's ticks.
     */
    static final Object dispatchToken = new Object();
    /**
     * Seconds between periodic dispatches; zero or a negative value turns the tick off. The
     * default 1800 is 30 minutes.
     */
    int dispatchPeriod = 1800;
    /**
     * Starts true, so the first getStore call dispatches once even if dispatch was never called.
     */
    private boolean dispatchPending = true;
    private volatile HitDispatcher dispatcher;
    /**
     * Becomes true in getStore. Until then, dispatch only records a pending request.
     */
    private boolean initialized = false;
    private DispatchScheduler() {
    }

    public static DispatchScheduler getInstance() {
        if (instance == null) {
            instance = new DispatchScheduler();
        }
        return instance;
    }

    @Override
    final synchronized void scheduleDispatch() {
        // The handler must already exist, so getStore has to run first. Any queued tick is removed
        // before an immediate one is sent, so ticks do not pile up.
        if (!powerSaveMode && networkAvailable && dispatchPeriod > 0) {
            handler.removeMessages(1, dispatchToken);
            handler.sendMessage(handler.obtainMessage(1, dispatchToken));
        }
    }

    private Context context;
    private ConnectivityReceiver receiver;
    HitStore store;
    private boolean receiverEnabled = true;
    Handler handler;
    private StoreEmptyListener storeEmptyListener = new StoreEmptyListener2(this);
    boolean networkAvailable = true;
    boolean powerSaveMode = false;
    /**
     * Only the first call takes effect, and the dispatcher is set only if none exists. The
     * application context is kept rather than the caller's context.
     */
    final synchronized void initialize(Context context, HitDispatcher dispatcher) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
            if (this.dispatcher == null) {
                this.dispatcher = dispatcher;
            }
        }
    }

    @Override
    final synchronized void setPowerSaveMode(boolean isPowerSaveMode) {
        updatePowerSaveMode(this.powerSaveMode, isPowerSaveMode);
    }

    final synchronized void updatePowerSaveMode(boolean isStoreEmpty, boolean isNetworkAvailable) {
        // Does nothing when both stored flags already equal the arguments. The first argument is
        // stored as powerSaveMode. For example, with period 1800 and the network up, a change from
        // true to false sends a tick delayed 1,800,000 ms.
        if (!(this.powerSaveMode == isStoreEmpty && this.networkAvailable == isNetworkAvailable)) {
            // Periodic dispatch pauses while the store is empty or the network is unavailable.
            if ((isStoreEmpty || !isNetworkAvailable) && this.dispatchPeriod > 0) {
                handler.removeMessages(1, dispatchToken);
            }
            if (!isStoreEmpty && isNetworkAvailable && this.dispatchPeriod > 0) {
                handler.sendMessageDelayed(handler.obtainMessage(1, dispatchToken), this.dispatchPeriod * 1000);
            }
            Logger.v("PowerSaveMode " + ((isStoreEmpty || !isNetworkAvailable) ? "initiated." : "terminated."));
            this.powerSaveMode = isStoreEmpty;
            this.networkAvailable = isNetworkAvailable;
        }
    }

    final synchronized HitStore getStore() {
        if (this.store == null) {
            if (this.context == null) {
                // getStore cannot build the store before initialize has supplied a context.
                throw new IllegalStateException("Cant get a store unless we have a context");
            }
            this.store = new PersistentHitStore(this.storeEmptyListener, this.context);
        }
        if (this.handler == null) {
            // Bound to the main looper, so ticks and DispatchHandlerCallback run on the main
            // thread.
            this.handler = new Handler(this.context.getMainLooper(), new DispatchHandlerCallback(this));
            if (this.dispatchPeriod > 0) {
                // The first tick waits a full period; it is not sent at once.
                this.handler.sendMessageDelayed(this.handler.obtainMessage(1, dispatchToken), this.dispatchPeriod * 1000);
            }
        }
        this.initialized = true;
        // Now that initialized is true, this dispatch call queues real work instead of recording
        // another pending request.
        if (this.dispatchPending) {
            dispatch();
            this.dispatchPending = false;
        }
        // Registered once, on the first getStore call, unless receiverEnabled is false.
        if (this.receiver == null && this.receiverEnabled) {
            this.receiver = new ConnectivityReceiver(this);
            this.receiver.register(this.context);
        }
        return this.store;
    }

    public final synchronized void dispatch() {
        // Before getStore runs, the request is only recorded, and getStore replays it later.
        // Afterwards, the store's dispatch is queued on the dispatcher.
        if (!this.initialized) {
            Logger.v("Dispatch call queued. Dispatch will run once initialization is complete.");
            this.dispatchPending = true;
        } else {
            this.dispatcher.queueToThread(new DispatchRunnable(this));
        }
    }

    public final synchronized void setDispatchPeriod(int dispatchPeriodInSeconds) {
        // Before the handler exists, only the value is stored; getStore uses it for the first
        // tick.
        if (this.handler == null) {
            Logger.v("Dispatch period set with null handler. Dispatch will run once initialization is complete.");
            this.dispatchPeriod = dispatchPeriodInSeconds;
        } else {
            // Cancels the pending tick only if ticks were running under the old period.
            if (!this.powerSaveMode && this.networkAvailable && this.dispatchPeriod > 0) {
                this.handler.removeMessages(1, dispatchToken);
            }
            this.dispatchPeriod = dispatchPeriodInSeconds;
            // Reschedules at the new period, for example 60 gives 60,000 ms. This happens only if
            // the period is positive and dispatch is not paused.
            if (dispatchPeriodInSeconds > 0 && !this.powerSaveMode && this.networkAvailable) {
                this.handler.sendMessageDelayed(this.handler.obtainMessage(1, dispatchToken), dispatchPeriodInSeconds * 1000);
            }
        }
    }
}
