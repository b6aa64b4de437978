/*
 * Enumerates the four groups that CleanGroup maps to titles.
 */
package com.norbelia.cleanmaster;

public enum GroupType {
	CALL_LOGS, SMS, APPS, OTHER
}
