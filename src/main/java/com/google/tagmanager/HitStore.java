/*
 * Store that accepts timestamped hits, dispatches them, closes, and exposes its dispatcher.
 */
package com.google.tagmanager;

abstract interface HitStore
{
	  abstract void putHit(long timestamp, String hit);
	  abstract void dispatch();
	  abstract void close();
	  abstract Dispatcher getDispatcher();
}
