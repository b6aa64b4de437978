/*
 * Handles the choice made in a share dialog. Item 0 shares a message with files attached, and item
 * 1 shares only the message. Both messages are shareText followed by a template filled with the
 * title and the store link for packageName, and the store follows the build's channel. Any other
 * index does nothing.
 */
package com.norbelia.holoeverywhere;

import android.content.DialogInterface;

import java.io.File;

import org.holoeverywhere.app.Activity;

final class ShareClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final File[] files;
    private final String packageName;
    private final String shareText;
    private final String title;

    ShareClickListener(Activity activity, String packageName, String shareText, String title, File[] files) {
        this.activity = activity;
        this.packageName = packageName;
        this.shareText = shareText;
        this.title = title;
        this.files = files;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String chooserTitle = this.activity.getString(StringRes.choose_share_client);
        String link = AppUtils.getMarketUrlLink(this.activity, this.packageName);
        // Starting the builder from shareText places the template text after the caller's own
        // text.
        StringBuilder stringBuilder = new StringBuilder(this.shareText);
        switch (which) {
            case 0:
                MarketUtils.share(this.activity, this.title, stringBuilder.append(this.activity.getString(StringRes.share_by_attachment, this.title, link)).toString(), chooserTitle, this.files);
                break;
            case 1:
                MarketUtils.share(this.activity, this.title, stringBuilder.append(this.activity.getString(StringRes.share_by_link, this.title, link)).toString(), chooserTitle);
                break;
            default:
                break;
        }
    }
}
