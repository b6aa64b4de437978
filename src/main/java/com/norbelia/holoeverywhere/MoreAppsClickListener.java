/*
 * Button handler on the unlock-success dialog that opens the store's app list, reaching the
 * activity through the receiver's LicenseChecker.
 */
package com.norbelia.holoeverywhere;

import android.content.DialogInterface;

final class MoreAppsClickListener implements DialogInterface.OnClickListener {
    final LicenseResponseReceiver receiver;

    MoreAppsClickListener(LicenseResponseReceiver licenseResponseReceiver) {
        this.receiver = licenseResponseReceiver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MarketUtils.showAllAppsInMarket(this.receiver.license.activity);
    }
}
