/*
 * Builds and starts the intents that lead out of the app: a launcher shortcut broadcast, the
 * system app-details and uninstall screens, a package's market page, the full app list on the
 * market, and share intents with or without files. getAppMarketDetailIntent is the one place the
 * detail intent is built, so the showAppMarketDetail overloads only decide who may answer it and
 * how it starts. share is the only method that starts its intent directly, wrapped in a chooser.
 * showShareDialog shares nothing by itself: it hands every argument to ShareClickListener, and the
 * sharing happens when a row is picked.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norbelia.holoeverywhere.dialog.DialogFactory;
import com.norbelia.holoeverywhere.dialog.ListDialog;
import com.norbelia.holoeverywhere.ui.UiHelper;
import com.norbelia.pkginfo.PackageUtils;

import java.io.File;
import java.util.ArrayList;

import org.holoeverywhere.app.Activity;

/**
 * Opens market pages, system screens and share targets. Market links follow the channel rule of
 * AppUtils.getMarketUrlLink, and intents that no app may answer start through
 * UiHelper.startEnsureActivity.
 */
public final class MarketUtils {
    /**
     * Developer id for the Play Store developer page; only the non-isAmazonChannel branch of
     * showAllAppsInMarket reads it.
     */
    private static final String PUBLISHER = "Norbelia";

    /**
     * Nothing is returned and nothing is started: the install-shortcut action is broadcast, and
     * whether a shortcut appears is up to the launcher that receives it.
     */
    public static void createShortCut(Context context, String name, int iconRes, Intent launchIntent) {
        Intent intent = new Intent(AppUtils.ACTION_INSTALL_SHORTCUT);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // ShortcutIconResource records this context's package with iconRes, so the launcher loads
        // the icon from this app's resources rather than receiving a bitmap.
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        // The flag under AppUtils.EXTRA_SHORTCUT_DUPLICATE is set to false on every call.
        intent.putExtra(AppUtils.EXTRA_SHORTCUT_DUPLICATE, false);
        context.sendBroadcast(intent);
    }

    public static Intent getAppDetailsIntent(String packageName) {
        // Uri.fromParts uses AppUtils.EXTRA_PACKAGE as the scheme and the package name as the
        // scheme-specific part, with no fragment; the intent comes back unstarted so the caller
        // chooses how to start it.
        return new Intent(AppUtils.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(AppUtils.EXTRA_PACKAGE, packageName, null));
    }

    /**
     * extra is appended to the market link as it is, e.g. "&referrer=x".
     */
    public static Intent getAppMarketDetailIntent(Context context, String packageName, String extra) {
        // extra is concatenated before parsing, so an empty string leaves the link as built and a
        // null extra would add the text null.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getMarketUrlLink(context, packageName) + extra));
        // NEW_TASK lets a plain Context, such as the one showAppMarketDetail(Context, String)
        // receives, start the intent outside an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void share(Activity activity, String title, String text, String chooserTitle) {
        // files null takes the ACTION_SEND text branch below.
        share(activity, title, text, chooserTitle, null);
    }

    /**
     * Without files the text is sent alone; with files they go as attachments beside it.
     */
    public static void share(Activity activity, String title, String text, String chooserTitle, File[] files) {
        Intent intent;
        // An empty array is treated like null, so ACTION_SEND_MULTIPLE is used only when at least
        // one file is given.
        if (files != null && files.length > 0) {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (File file : files) {
                // Uri.fromFile gives file uris in the array's order.
                uris.add(Uri.fromFile(file));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("*/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
        }
        // Subject and text are set on both branches, so attachments travel with the same text.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser carries chooserTitle.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public static void showAllAppsInMarket(Activity activity) {
        // AppUtils.getMarketUrlLink takes only the context here, unlike the per-package form used
        // in getAppMarketDetailIntent.
        String link = AppUtils.isAmazonChannel(activity) ? AppUtils.getMarketUrlLink(activity) + "&showAll=1"
                : "https://play.google.com/store/apps/developer?id=" + PUBLISHER;
        UiHelper.startEnsureActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void showAppMarketDetail(Context context, String packageName) {
        UiHelper.startEnsureActivity(context, getAppMarketDetailIntent(context, packageName, ""));
    }

    /**
     * Opens the page in the given market app only; while that app is missing, the tip is shown.
     */
    public static void showAppMarketDetail(Activity activity, String packageName, String marketPackage, String tipWhenThatMarketIsMissing) {
        // setPackage below means only that market may answer, which is why its presence is checked
        // first; when it is absent nothing starts and only the long toast appears.
        if (PackageUtils.isPackageInstalled(activity, marketPackage)) {
            Intent intent = getAppMarketDetailIntent(activity, packageName, "");
            intent.setPackage(marketPackage);
            UiHelper.startEnsureActivity(activity, intent);
        } else {
            AppUtils.longToast(activity, tipWhenThatMarketIsMissing);
        }
    }

    /**
     * Lists the share ways (MiscResources.share_ways); the chosen one shares this text with the
     * package's market link, by attachment of the files or by the link alone.
     */
    public static void showShareDialog(Activity activity, String packageName, String shareText, String title, File... files) {
        // Only the dialog is built here; the listener made next keeps every argument until a row
        // is clicked, and files is empty when the caller passes none.
        ListDialog dialog = DialogFactory.newListDialog(0, StringRes.share, org.holoeverywhere.R.layout.simple_list_item_1, MiscResources.share_ways);
        dialog.setListClickListener(new ShareClickListener(activity, packageName, shareText, title, files));
        dialog.show(activity);
    }

    public static void uninstall(Activity activity, String packageName) {
        // ACTION_DELETE with the same package uri shape as getAppDetailsIntent opens the system's
        // uninstall screen for that package.
        UiHelper.startEnsureActivity(activity, new Intent(Intent.ACTION_DELETE, Uri.fromParts(AppUtils.EXTRA_PACKAGE, packageName, null)));
    }
}
