/*
 * Contract for queuing work onto a worker thread and for sending a hit string.
 */
package com.google.tagmanager;

abstract interface HitDispatcher
{
	abstract void queueToThread(Runnable runnable);

	abstract void sendHit(String hit);
}
