/*
 * Callbacks the scan makes: one per finished item, then one at completion.
 */
package com.norbelia.cleanmaster;

public interface ScanListener {
	void itemFinished(Child item);
	void scanFinished();
}
