/*
 * Purchase button of the buy-unlocker dialog. It opens the unlocker's store page through
 * LicenseChecker.showUnlockerAppDetail.
 */
package com.norbelia.holoeverywhere;

import android.content.DialogInterface;

final class UnlockerDetailClickListener implements DialogInterface.OnClickListener {
    final LicenseChecker license;

    UnlockerDetailClickListener(LicenseChecker licenseChecker) {
        this.license = licenseChecker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.license.showUnlockerAppDetail();
    }
}
