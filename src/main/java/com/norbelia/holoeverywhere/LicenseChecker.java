/*
 * Decides whether paid features are unlocked by querying a separate unlocker package, and stores
 * the answer in AppPreferences. unlockMe is the user-facing entry point. If the app is already
 * unlocked or is an Amazon-channel build, it goes straight to the store's app list. If the
 * unlocker is installed, it runs doCheck behind a progress dialog. Otherwise it offers a purchase
 * dialog. doCheck verifies the unlocker's signing certificate, then registers a
 * LicenseResponseReceiver and sends a request broadcast that carries that receiver's random token.
 * destory unregisters the receivers and runs at the start of every doCheck and whenever the
 * progress dialog closes.
 */
package com.norbelia.holoeverywhere;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.norbelia.holoeverywhere.dialog.BaseDialog;
import com.norbelia.holoeverywhere.dialog.CheckBoxData;
import com.norbelia.holoeverywhere.dialog.DialogFactory;
import com.norbelia.holoeverywhere.dialog.ProgressDialogFragment;
import com.norbelia.pkginfo.PackageUtils;
import com.norbelia.util.EncodingUtils;

import java.io.Serializable;
import java.security.MessageDigest;

import org.holoeverywhere.app.Activity;

public final class LicenseChecker implements Serializable {
    public static final String EXTRA_ERROR_CODE = "extra_error_code";
    public static final String EXTRA_REQUEST_TOKEN = "extra_request_token";
    public static final String EXTRA_RESULT_CODE = "extra_result_code";
    public static final String KEY_NOTSHOW_INVALIDATE_UNLOCK_TIPS = "key_notshow_invalidate_unlock_tips";
    public static final String KEY_NOTSHOW_PURCHASE_TIPS = "key_notshow_purchase_tips";
    public static final String KEY_UNLOCK_ALLOW = "key_unlock_allow";
    /**
     * Codes reported through LicenseCallback.failure and used in log messages.
     */
    public static final int MSG_ALLOW = 3;
    public static final int MSG_APPLICATION_ERROR = 5;
    public static final int MSG_DONTALLOW = 4;
    public static final int MSG_DO_CHECK_LVL = 6;
    public static final int MSG_SIGNATURE_MATCHED = 1;
    public static final int MSG_SIGNATURE_NOTMATCHED = 2;
    public static final int MSG_TOKEN_NOTMATCHED = 7;
    public static final int MSG_UNLOCKER_NOT_INSTALL = 0;
    /**
     * These three fields are package-private so the listener and receiver classes in this package
     * can read and replace them.
     */
    Activity activity;
    LicenseCallback callback;
    PackageRemovedReceiver licenseObserver;
    private AppPreferences preferences;
    private ProgressDialogFragment progressDialog;
    /**
     * Set by unlockMe so that failure dialogs appear even after the user chose not to see them
     * again, and so those dialogs carry no opt-out checkbox. Nothing in this class sets it back to
     * false.
     */
    private boolean tipsForced;
    private String tipsExtra;
    /**
     * Non-null only while a check request is outstanding. doCheck creates it and
     * unregisterUnlockReceiver clears it.
     */
    private LicenseResponseReceiver unlockReceiver;

    public LicenseChecker(Activity activity2) {
        this(activity2, null);
    }

    public LicenseChecker(Activity activity2, LicenseCallback licenseCallback) {
        this.activity = activity2;
        this.preferences = new AppPreferences(activity2);
        this.callback = licenseCallback;
    }

    /**
     * Computes an MD5 digest over every signature's bytes in array order and returns it as hex. A
     * null signature array gives the digest of empty input, and any exception gives an empty
     * string.
     */
    private String getSignatureHash(String str) {
        String str2 = "";
        try {
            Signature[] signatureArr = this.activity.getPackageManager().getPackageInfo(str, 64).signatures;
            MessageDigest instance = MessageDigest.getInstance("MD5");
            if (signatureArr != null) {
                for (Signature signature : signatureArr) {
                    instance.update(signature.toByteArray());
                }
            }
            return EncodingUtils.toHex(instance.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }

    public final void unlockMe() {
        if (isFakeUnlockAllow()) {
            MarketUtils.showAllAppsInMarket(this.activity);
        } else if (PackageUtils.isPackageInstalled(this.activity, AppUtils.PKG_UNLOCKER)) {
            // The dialog's dismiss listener calls destory, so closing the dialog before a reply
            // arrives unregisters the receiver and any late reply is dropped.
            this.tipsForced = true;
            this.progressDialog = DialogFactory.newIndeterminateProgressDialog(StringRes.unlocker_validating);
            this.progressDialog.setOnDismissListener(new LicenseDismissListener(this));
            this.progressDialog.show(this.activity);
            doCheck();
        } else {
            // The message combines the optional tipsExtra text with the extra purchase tips,
            // inserted into a stub after the main tips text. The Purchase button opens the
            // unlocker's store page.
            StringBuilder stringBuilder = new StringBuilder();
            if (!(TextUtils.isEmpty(this.tipsExtra))) {
                stringBuilder.append(this.tipsExtra);
            }
            stringBuilder.append(this.activity.getString(StringRes.unlocker_buy_tips_more));
            DialogFactory.newAlertDialog(StringRes.purchase, this.activity.getString(StringRes.unlocker_buy_tips_stub, new Object[]{this.activity.getString(StringRes.unlocker_buy_tips), stringBuilder.toString()})).setPositiveButton(StringRes.purchase, new UnlockerDetailClickListener(this)).show(this.activity);
        }
    }

    /**
     * The null check lets this run repeatedly. unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered, so clearing the field afterwards matters.
     */
    final void unregisterUnlockReceiver() {
        if (this.unlockReceiver != null) {
            this.activity.unregisterReceiver(this.unlockReceiver);
            this.unlockReceiver = null;
        }
    }

    public final void setUnlockerTipsExtra(int i) {
        this.tipsExtra = this.activity.getString(i);
    }

    public final void showUnlockerAppDetail() {
        MarketUtils.showAppMarketDetail(this.activity, AppUtils.PKG_UNLOCKER, AppUtils.PKG_GOOGLE_PLAY, this.activity.getString(StringRes.unlocker_google_play_install_first));
    }

    public final boolean isUnlockAllow() {
        return this.preferences.getBoolean(KEY_UNLOCK_ALLOW, false);
    }

    public final boolean setUnlockAllow(boolean z) {
        return this.preferences.setBoolean(KEY_UNLOCK_ALLOW, z);
    }

    /**
     * Closes the progress dialog first. The failure dialog is skipped when the user opted out
     * (unless tipsForced is set) or when the activity is finishing. In forced mode the checkbox
     * gets label 0 and an empty key, so no opt-out is offered. z adds an uninstall-and-buy button.
     * The stored unlock flag is cleared even when no dialog is shown.
     */
    final void showInvalidDialog(String str, boolean z) {
        dismissProgressDialog();
        if (!(isNotShowInvalidUnlockTips() && !this.tipsForced) && !this.activity.isFinishing()) {
            BaseDialog newCheckBoxDialog = DialogFactory.newCheckBoxDialog(StringRes.unlock, str, new CheckBoxData(this.tipsForced ? 0 : StringRes.notshow_next, this.tipsForced ? "" : KEY_NOTSHOW_INVALIDATE_UNLOCK_TIPS, false));
            if (z) {
                newCheckBoxDialog.setNegativeButton(StringRes.unlocker_uninstall_and_buy, new UninstallClickListener(this));
            }
            newCheckBoxDialog.show(this.activity);
        }
        setUnlockAllow(false);
    }

    public final boolean isNotShowPurchaseTipsExit() {
        return this.preferences.getBoolean(KEY_NOTSHOW_PURCHASE_TIPS, false);
    }

    final void dismissProgressDialog() {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // instance state.
        if (!this.activity.isFinishing() && this.progressDialog != null) {
            this.progressDialog.dismissAllowingStateLoss();
        }
    }

    public final void doCheck() {
        // Dropping any earlier receiver and observer first keeps only one request's receiver live.
        destory();
        if (PackageUtils.getPackageInfo(this.activity, AppUtils.PKG_UNLOCKER) == null) {
            Log2.debug(this, "没安装解锁器");
            setUnlockAllow(false);
            if (this.callback != null) {
                this.callback.failure(MSG_UNLOCKER_NOT_INSTALL, 0);
            }
            return;
        }
        boolean z;
        // The unlocker is accepted if the platform reports that it is signed like this app
        // (checkSignatures returns 0), or if its MD5 signature hash equals a fixed expected value.
        if (this.activity.getPackageManager().checkSignatures(this.activity.getPackageName(), AppUtils.PKG_UNLOCKER) == 0 || getSignatureHash(AppUtils.PKG_UNLOCKER).equals("4CFDC37BCCD643723AF37D2303C2B48E")) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Log2.debug(this, "证书匹配");
            // destory has just cleared the field, so every check builds a new receiver with a
            // fresh token.
            if (this.unlockReceiver == null) {
                this.unlockReceiver = new LicenseResponseReceiver(this);
            }
            // The receiver is registered before the request is sent so that an immediate reply is
            // not missed.
            this.activity.registerReceiver(this.unlockReceiver, new IntentFilter("action.norbelia.um.checklvl.response"));
            Intent intent = new Intent("action.norbelia.um.checklvl.request");
            intent.putExtra(EXTRA_REQUEST_TOKEN, this.unlockReceiver.getRequestToken());
            // setPackage limits delivery of the request to the unlocker package.
            intent.setPackage(AppUtils.PKG_UNLOCKER);
            intent.setFlags(32);
            this.activity.sendBroadcast(intent);
            return;
        }
        Log2.debug(this, "解锁失败:MSG_SIGNATURE_NOTMATCHED");
        // On a certificate mismatch, the user is offered the uninstall button, the stored flag is
        // cleared and the callback is notified.
        showInvalidDialog(this.activity.getString(StringRes.unlocker_invalidate_tips1, new Object[]{this.activity.getString(StringRes.unlocker_invalid_cert)}), true);
        if (this.callback != null) {
            this.callback.failure(MSG_SIGNATURE_NOTMATCHED, 0);
        }
    }

    public final boolean setNotShowPurchaseTipsExit(boolean z) {
        return this.preferences.setBoolean(KEY_NOTSHOW_PURCHASE_TIPS, z);
    }

    /**
     * Also stops the package-removed observer that UninstallClickListener may have registered.
     */
    public final void destory() {
        unregisterUnlockReceiver();
        if (this.licenseObserver != null) {
            this.licenseObserver.unRegister();
            this.licenseObserver = null;
        }
    }

    /**
     * True when the stored flag is set or the build is an Amazon-channel build. The unlocker is
     * not consulted.
     */
    public final boolean isFakeUnlockAllow() {
        return isUnlockAllow() || AppUtils.isAmazonChannel(this.activity);
    }

    public final boolean isNotShowInvalidUnlockTips() {
        return this.preferences.getBoolean(KEY_NOTSHOW_INVALIDATE_UNLOCK_TIPS, false);
    }
}
