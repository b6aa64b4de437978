/*
 * Handles the unlocker's reply to a single check request. It holds a random token that doCheck
 * puts into the request, and any reply carrying a different token is rejected as invalid. A reply
 * with a matching token is dispatched on its result code to LicenseChecker's dialogs, its stored
 * flag and its callback. Afterwards the receiver always unregisters itself, so each instance acts
 * on at most one reply.
 */
package com.norbelia.holoeverywhere;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norbelia.holoeverywhere.dialog.DialogFactory;
import com.norbelia.holoeverywhere.dialog.MessageDialog;

import java.security.SecureRandom;
import java.text.MessageFormat;

final class LicenseResponseReceiver extends BroadcastReceiver {
    final LicenseChecker license;
    /**
     * A SecureRandom double in [0, 1). A reply without a token reads as -1.0, which can never
     * equal it, so it counts as a mismatch.
     */
    private double requestToken = new SecureRandom().nextDouble();

    LicenseResponseReceiver(LicenseChecker licenseChecker) {
        this.license = licenseChecker;
    }

    public final double getRequestToken() {
        return this.requestToken;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("action.norbelia.um.checklvl.response")) {
            // Both codes default to -1, so a reply without a result code is handled by case -1
            // (not allowed).
            int intExtra = intent.getIntExtra(LicenseChecker.EXTRA_RESULT_CODE, -1);
            int intExtra2 = intent.getIntExtra(LicenseChecker.EXTRA_ERROR_CODE, -1);
            if (intent.getDoubleExtra(LicenseChecker.EXTRA_REQUEST_TOKEN, -1.0d) != this.requestToken) {
                this.license.showInvalidDialog(this.license.activity.getString(StringRes.unlocker_invalidate_tips1, new Object[]{this.license.activity.getString(StringRes.unlocker_invalid_token)}), true);
                if (this.license.callback != null) {
                    this.license.callback.failure(LicenseChecker.MSG_TOKEN_NOTMATCHED, 0);
                }
            } else {
                switch (intExtra) {
                    case -2:
                        // Reads the same error-code extra through the Bundle, where a missing
                        // value gives 0 rather than the -1 held in intExtra2.
                        int i = intent.getExtras().getInt(LicenseChecker.EXTRA_ERROR_CODE);
                        this.license.showInvalidDialog(this.license.activity.getString(StringRes.unlocker_invalidate_tips1, new Object[]{this.license.activity.getString(StringRes.unlocker_app_error, new Object[]{Integer.valueOf(i)})}), true);
                        if (this.license.callback != null) {
                            this.license.callback.failure(LicenseChecker.MSG_APPLICATION_ERROR, i);
                            break;
                        }
                        break;
                    case -1:
                        // A refusal shows the failure dialog without the uninstall button.
                        this.license.showInvalidDialog(this.license.activity.getString(StringRes.unlocker_invalidate_tips1, new Object[]{this.license.activity.getString(StringRes.unlocker_notallow)}), false);
                        if (this.license.callback != null) {
                            this.license.callback.failure(LicenseChecker.MSG_DONTALLOW, 0);
                            break;
                        }
                        break;
                    case 0:
                        this.license.dismissProgressDialog();
                        // The success dialog appears only when the stored flag is still false, and
                        // the flag is set afterwards, so repeated successful checks stay silent.
                        if (!this.license.isUnlockAllow() && !this.license.activity.isFinishing()) {
                            MessageDialog newAlertDialog = DialogFactory.newAlertDialog(StringRes.unlock, StringRes.unlocker_success);
                            newAlertDialog.setNegativeButton(StringRes.more_unlocked_apps, new MoreAppsClickListener(this));
                            newAlertDialog.setPositiveButton(android.R.string.ok, null);
                            newAlertDialog.show(this.license.activity);
                        }
                        this.license.setUnlockAllow(true);
                        if (this.license.callback != null) {
                            this.license.callback.allow();
                            break;
                        }
                        break;
                    // Any other result code only reaches the logging and unregistering below.
                    default:
                        break;
                }
            }
            Log2.debug(this, MessageFormat.format("返回验证结果,ResultCode:{0},errorCode:{1}", new Object[]{Integer.valueOf(intExtra), Integer.valueOf(intExtra2)}));
            // Unregistering here makes later broadcasts go unhandled, and the next doCheck
            // registers a fresh receiver.
            this.license.unregisterUnlockReceiver();
        }
    }
}
