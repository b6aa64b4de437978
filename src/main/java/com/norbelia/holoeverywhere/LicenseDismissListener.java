/*
 * Calls LicenseChecker.destory when the validation progress dialog closes, so pending receivers
 * are unregistered whether or not a reply arrived.
 */
package com.norbelia.holoeverywhere;

import android.content.DialogInterface;

final class LicenseDismissListener implements DialogInterface.OnDismissListener {
    final LicenseChecker license;

    LicenseDismissListener(LicenseChecker licenseChecker) {
        this.license = licenseChecker;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.license.destory();
    }
}
