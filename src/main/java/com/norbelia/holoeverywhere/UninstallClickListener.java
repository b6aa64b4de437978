/*
 * Starts uninstalling the unlocker and registers a PackageRemovedReceiver on the LicenseChecker to
 * react to the removal; destory unregisters it later.
 */
package com.norbelia.holoeverywhere;

import android.content.DialogInterface;

final class UninstallClickListener implements DialogInterface.OnClickListener {
    final LicenseChecker license;

    UninstallClickListener(LicenseChecker licenseChecker) {
        this.license = licenseChecker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MarketUtils.uninstall(this.license.activity, AppUtils.PKG_UNLOCKER);
        // The null check stops repeated clicks from registering a second observer.
        if (this.license.licenseObserver == null) {
            this.license.licenseObserver = new PackageRemovedReceiver(this.license);
            this.license.licenseObserver.register();
        }
    }
}
