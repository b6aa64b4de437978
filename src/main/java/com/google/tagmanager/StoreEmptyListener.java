/*
 * Callback told whether a store is empty.
 */
package com.google.tagmanager;

abstract interface StoreEmptyListener
{
	  abstract void reportStoreIsEmpty(boolean isEmpty);
}
