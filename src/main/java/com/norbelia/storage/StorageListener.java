/*
 * Callback base class; override onStorageStateChanged to get mount and unmount updates.
 */
package com.norbelia.storage;

public abstract class StorageListener {
	public void onStorageStateChanged(final StorageInfo storageInfo) {
	}
}
