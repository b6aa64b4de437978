/*
 * Queued unit of work that records one hit, with its timestamp, in the hit thread's store. The
 * store is created lazily on the first run by initializing DispatchScheduler with the thread's
 * context and sender. Later tasks reuse that store.
 */
package com.google.tagmanager;

final class HitTask
	implements Runnable
{
	final String hitData;
	final HitDispatcher sender;
	final HitThread hitThread;
	final long timestamp;

	HitTask(HitThread hitThread, HitDispatcher sender, long timestamp, String hitData)
	{
		this.hitThread = hitThread;
		this.sender = sender;
		this.timestamp = timestamp;
		this.hitData = hitData;
	}

	@Override
	public final void run()
	{
		if (this.hitThread.store == null) {
			DispatchScheduler scheduler = DispatchScheduler.getInstance();
			scheduler.initialize(this.hitThread.context, this.sender);
			this.hitThread.store = scheduler.getStore();
		} 
		this.hitThread.store.putHit(timestamp, hitData);
	}
}
