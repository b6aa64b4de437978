/*
 * Static helpers shared across the app: package and component name constants, version lookups,
 * toasts, hiding the soft keyboard, killing the process, and a store link that depends on the
 * distribution channel. The channel comes from the application's manifest meta-data under
 * UMENG_CHANNEL. getMetaDataValue, getUmengChannel, isAmazonChannel and getMarketUrlLink form a
 * chain, so builds whose channel equals CHANNEL_AMAZON link to the Amazon store and all other
 * builds link to Google Play. No method keeps state, so every call queries the PackageManager or a
 * system service again.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.List;

public final class AppUtils {
    public static final String ACTION_APPLICATION_DETAILS_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS";
    public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    public static final String ACTION_UNINSTALL_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";
    public static final String CHANNEL_AMAZON = "amazon";
    public static final String CLS_APN_SETTINGS = "com.android.settings.ApnSettings";
    public static final String CLS_DEVICE_ADMIN_SETTINGS = "com.android.settings.DeviceAdminSettings";
    public static final String CLS_INSTALLED_APP_DETAILS = "com.android.settings.InstalledAppDetails";
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000. FormatUtils.prettyTime uses it as the boundary
     * between hours and days.
     */
    public static final int DAY_MILLIS = 86400000;
    public static final String EXTRA_APP_PKGNAME = "com.android.settings.ApplicationPkgName";
    public static final String EXTRA_FILE = "file";
    public static final String EXTRA_PACKAGE = "package";
    public static final String EXTRA_PKG = "pkg";
    public static final String EXTRA_SHORTCUT_DUPLICATE = "duplicate";
    public static final int MSG_SCROLL_DOWN = 101;
    public static final int MSG_SCROLL_UP = 100;
    public static final String PKG_AMAZON = "com.amazon.venezia";
    public static final String PKG_APPMASTER = "com.droidware.uninstallmaster";
    public static final String PKG_CHROME = "com.android.chrome";
    public static final String PKG_CLEANEXPERT = "com.norbelia.cleanexpert";
    public static final String PKG_GBROWSER = "com.android.browser";
    public static final String PKG_GBROWSER_2 = "com.google.android.browser";
    public static final String PKG_GEARTH = "com.google.earth";
    public static final String PKG_GMAIL = "com.google.android.gm";
    public static final String PKG_GMAP = "com.google.android.apps.maps";
    public static final String PKG_GOOGLE_PLAY = "com.android.vending";
    public static final String PKG_GTALK = "com.google.android.talk";
    public static final String PKG_HIAPK = "com.hiapk.marketpho";
    public static final String PKG_SETTINGS = "com.android.settings";
    public static final String PKG_SMS = "com.android.mms";
    public static final String PKG_UNLOCKER = "com.norbelia.uninstallmaster.unlocker";
    public static final String PROVIDER_GEARTH_SEARCH_SUGGESTION = "com.google.earth.SearchSuggestion";
    public static final String PROVIDER_GMAIL_SEARCH_SUGGESTION = "com.google.android.gm.SuggestionsProvider";
    public static final String PROVIDER_GMAP_SEARCH_SUGGESTION = "com.google.googlenav.provider.SearchHistoryProvider";
    public static final String PROVIDER_GMAP_SEARCH_SUGGESTION_2 = "com.google.googlenav.suggest.android.SuggestContentProvider";
    public static final String PROVIDER_GMAP_SEARCH_SUGGESTION_3 = "com.google.android.maps.SearchHistoryProvider";
    public static final String PROVIDER_GPLAY_SEARCH_SUGGESTION = "com.android.vending.SuggestionsProvider";
    public static final String PROVIDER_GPLAY_SEARCH_SUGGESTION_2 = "com.google.android.finsky.providers.RecentSuggestionsProvider";
    public static final String PROVIDER_GTALK_SEARCH_SUGGESTION = "com.google.android.talk.SuggestionsProvider";

    /**
     * Returns true for a non-empty list. For a null or empty list it shows a short toast asking
     * the user to select something and returns false, so a caller can guard an action with this
     * single call.
     */
    public static boolean checkSelect(Context context, List list) {
        if (list != null && !list.isEmpty()) {
            return true;
        }
        shortToast(context, StringRes.pls_select);
        return false;
    }

    /**
     * Reads the version code from this app's own PackageInfo and returns 0 if the package lookup
     * throws NameNotFoundException.
     */
    public static int getAppVerCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Works like getAppVerCode but returns the version name, or an empty string if the lookup
     * fails.
     */
    public static String getAppVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Builds the store link for this app's own package.
     */
    public static String getMarketUrlLink(Context context) {
        return getMarketUrlLink(context, context.getPackageName());
    }

    public static String getMarketUrlLink(Context context, String packageName) {
        // Picks the store prefix through isAmazonChannel, which reads the manifest meta-data again
        // on every call, then appends packageName unchanged.
        return (isAmazonChannel(context) ? "http://www.amazon.com/gp/mas/dl/android?p=" : "https://play.google.com/store/apps/details?id=") + packageName;
    }

    /**
     * Any exception is logged and turned into null. This includes the NullPointerException thrown
     * when the manifest declares no meta-data and ApplicationInfo.metaData is null.
     */
    public static Object getMetaDataValue(Context context, String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
        } catch (Exception e) {
            Log2.debug(context, "getMetaDataValue, Exception: " + e.getMessage());
            return null;
        }
    }

    public static String getUmengChannel(Context context) {
        Object metaDataValue = getMetaDataValue(context, "UMENG_CHANNEL");
        // Turns a missing key into an empty string, so the equals call in isAmazonChannel never
        // receives null.
        return metaDataValue == null ? "" : metaDataValue.toString();
    }

    /**
     * windowToken must belong to the window that currently has input focus, for example from
     * View.getWindowToken(). The flags argument of 0 asks for no special hide behaviour.
     */
    public static void hideSoftInput(Context context, IBinder windowToken) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
    }

    public static boolean isAmazonChannel(Context context) {
        return getUmengChannel(context).equals(CHANNEL_AMAZON);
    }

    public static void longToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void longToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Ends the current process immediately, so no further activity lifecycle callbacks run. The
     * context argument is not read.
     */
    public static void selfKillProcess(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void shortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toast is anchored at the top centre of the screen, and the offsets shift it from that
     * anchor. For example, xOffset 0 and yOffset 100 place it 100 px below the top edge.
     */
    public static void shortToast(Context context, int resId, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
        toast.show();
    }

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
