/*
 * Single background thread named "GAThread" that runs queued Runnables one at a time, in queue
 * order. sendHit wraps a hit and the current time in a HitTask and queues it, and that task writes
 * the hit into the shared store field. Any Throwable from a task is logged with its stack trace
 * and disables the thread. After that, queued tasks are still taken from the queue but skipped.
 */
package com.google.tagmanager;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.LinkedBlockingQueue;

final class HitThread extends Thread
	implements HitDispatcher
{
	/**
	 * Created on the first getInstance call; later calls return the same instance and ignore their
	 * context argument.
	 */
	private static HitThread INSTANCE;
	private final LinkedBlockingQueue queue = new LinkedBlockingQueue();
	final Context context;
	private volatile boolean disabled = false;

	private volatile boolean stopped = false;
	volatile HitStore store;

	static HitThread getInstance(Context context)
	{
		if (INSTANCE == null) {
			INSTANCE = new HitThread(context);
		}
		return INSTANCE;
	}
	private HitThread(Context context) {
		super("GAThread");
		// Keeps the application context of the one given; a null context is stored as null.
		if (context != null) {
			this.context = context.getApplicationContext();
		}
		else {
			this.context = context;
		}
		// The thread starts as soon as it is built, so tasks queued right after getInstance get
		// run.
		start();
	}

	@Override
	public final void queueToThread(Runnable runnable) {
		this.queue.add(runnable);
	}
	@Override
	public final void run() {
		while (!this.stopped)
		{
			try
			{
				try
				{
					// take blocks until a task arrives, so the loop waits without spinning.
					Runnable runnable = (Runnable)this.queue.take();
					if (!this.disabled)
						runnable.run();
				}
				catch (InterruptedException interruptedException)
				{
					// An interrupt is only logged, and the loop goes back to waiting.
					Logger.i(interruptedException.toString());
				}
			} catch (Throwable throwable) {
				ByteArrayOutputStream stackTraceBytes = new ByteArrayOutputStream();
				PrintStream stackTraceStream = new PrintStream(stackTraceBytes);
				throwable.printStackTrace(stackTraceStream);
				stackTraceStream.flush();
				Logger.e(
						"Error on GAThread: " + new String(stackTraceBytes.toByteArray()));
				Logger.e("Google Analytics is shutting down.");
				// Queued work is still drained but no longer run.
				this.disabled = true;
			}
		}
	}
	@Override
	public final void sendHit(String hit)
	{
		long currentTimeMillis = System.currentTimeMillis();
		queueToThread(new HitTask(this, this, currentTimeMillis, hit));
	}
}
