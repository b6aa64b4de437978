/*
 * Receives a check's outcome: allow on success, or failure with a MSG_ code and a detail value.
 */
package com.norbelia.holoeverywhere;

public interface LicenseCallback {
    void allow();

    void failure(int i, int i2);
}
