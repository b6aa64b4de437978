/*
 * Static helpers used by the app's activities: a one-time launcher shortcut, shared UI and
 * background Handlers, splash scheduling, Umeng setup, safe intent launching, and back-press
 * handling with exit prompts. Static fields hold state that outlives single calls.
 * ActionBarScrollListener reads and writes touchStartY, barHidden and actionCollapse.
 * backPressCount tracks the press-twice-to-exit step across calls.
 */
package com.norbelia.holoeverywhere.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import com.actionbarsherlock.app.ActionBar;
import android.view.View;

import com.norbelia.holoeverywhere.AppPreferences;
import com.norbelia.holoeverywhere.AppUtils;
import com.norbelia.holoeverywhere.ColorResources;
import com.norbelia.holoeverywhere.LicenseChecker;
import com.norbelia.holoeverywhere.MarketUtils;
import com.norbelia.holoeverywhere.StringRes;
import com.norbelia.holoeverywhere.dialog.CheckBoxData;
import com.norbelia.holoeverywhere.dialog.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import org.holoeverywhere.app.Activity;

public final class UiHelper {

	private static Handler uiHandler;
	private static Handler backgroundHandler;
	/**
	 * Raw Y of the last ACTION_DOWN, written and read by ActionBarScrollListener.
	 */
	static float touchStartY;
	/**
	 * Starts false, so the bar is taken to be visible until a drag hides it.
	 */
	static boolean barHidden;
	/**
	 * Starts at 0, becomes 1 after the first exit-toast press, and goes back to 0 on exit or when
	 * a fragment is popped.
	 */
	private static int backPressCount;
	static boolean actionCollapse = true;

	/**
	 * The preference flag is set after MarketUtils.createShortCut, so once it is stored, later
	 * calls create no shortcut.
	 */
	public static void createShotCut(Context context, int nameResId, int iconResId) {
		AppPreferences prefs = new AppPreferences(context);
		if (!prefs.isCreatedShortCut()) {
			MarketUtils.createShortCut(context, context.getString(nameResId), iconResId, context.getPackageManager()
					.getLaunchIntentForPackage(context.getPackageName()));
			prefs.setCreatedShortCut(true);
		}
	}

	/**
	 * Lazily starts one background-priority HandlerThread named after the package and keeps its
	 * Handler statically. Every caller posts to that single thread, so tasks run one after another
	 * in post order.
	 */
	public static Handler getBackgroundHandler(final Context context) {
		if (backgroundHandler == null) {
			HandlerThread thread = new HandlerThread(context.getPackageName(), Process.THREAD_PRIORITY_BACKGROUND);
			thread.start();
			backgroundHandler = new Handler(thread.getLooper());
		}
		return backgroundHandler;
	}

	public static View.OnTouchListener getOnTouchListener(final ActionBar actionBar) {

		return new ActionBarScrollListener(actionBar);

	}

	/**
	 * new Handler() binds to the looper of the thread making the first call, and later calls
	 * return that instance, so the first call needs to come from the main thread.
	 */
	public static Handler getUIHandler() {
		if (uiHandler == null) {
			uiHandler = new Handler();
		}
		return uiHandler;
	}

	public static void handleOnBackPressed(final Activity activity) {

		// When a fragment is popped, the back press is used up there and any pending exit press is
		// cancelled.
		if (activity.getSupportFragmentManager().popBackStackImmediate()) {
			backPressCount = 0;
		} else {
			final LicenseChecker unlockManager = new LicenseChecker(activity);
			// Purchase tips apply only when they were not dismissed and LicenseChecker does not
			// allow the fake unlock.
			final boolean bLockerTips = !unlockManager.isNotShowPurchaseTipsExit() && !unlockManager.isFakeUnlockAllow();
			// This parses as (notShowRate && !bLockerTips) ? false : true. The tips dialog
			// therefore appears when purchase tips apply or rate tips are still enabled. Example:
			// rate tips dismissed and no purchase tips gives false, which leads to the promotion
			// or exit path.
			boolean showPlaceTips = new AppPreferences(activity).isNotShowRateTips() && !bLockerTips ? false : true;
			int title;
			String message;
			String preferenceKey;
			if (bLockerTips) {
				preferenceKey = "key_notshow_purchase_tips";
				message = activity.getString(StringRes.unlocker_buy_tips_stub,
						activity.getString(StringRes.unlocker_buy_tips_exit), activity.getString(StringRes.unlocker_buy_tips_more));
				title = StringRes.purchase;
			} else {
				preferenceKey = "key_notshow_release_tips";
				message = activity.getString(StringRes.rate_tips);
				title = StringRes.rate;
			}

			if (!showPlaceTips) {
				AppPreferences preferences = new AppPreferences(activity);
				// The package to promote is chosen from this app's own package name, so each of
				// the two apps promotes the other.
				boolean cleanexpert = activity.getPackageName().equals("com.droidware.uninstallmaster");
				String packageName;
				if (cleanexpert) {
					packageName = "com.norbelia.cleanexpert";
				} else {
					packageName = "com.droidware.uninstallmaster";
				}
				// A promotion is shown only if it was not declined or accepted before and the
				// target package is not installed. Otherwise the press-twice-to-exit logic runs.
				if (!preferences.isNotShowAppPromote(packageName) && !com.norbelia.pkginfo.PackageUtils.isPackageInstalled(activity, packageName)) {
					DialogFactory
							.newAlertDialog(
									StringRes.share,
									activity.getString(StringRes.promote_main,
											activity.getString(cleanexpert ? StringRes.promote_cleanexpert : StringRes.promote_appmaster)))
							.setPositiveButton(android.R.string.ok, new PromoteOkListener(activity, packageName, preferences))
							.setNegativeButton(StringRes.exit, new PromoteCancelListener(preferences, packageName, activity)).show(activity);
				} else {
					// Require a second back press to exit
					if (backPressCount <= 0) {
						// First press: count is 0, the toast shows and count becomes 1. Second
						// press: count is 1, it resets to 0 and the activity finishes.
						AppUtils.shortToast(activity, StringRes.click_again_exit);
						backPressCount++;
					} else {
						backPressCount = 0;
						activity.finish();
					}
				}
			} else {

				// The checkbox starts unchecked and uses the key chosen above, so the purchase and
				// rate dialogs keep separate keys.
				CheckBoxData cbd = new CheckBoxData(StringRes.notshow_next, preferenceKey, false);
				final boolean unlocker = bLockerTips;
				DialogFactory.newCheckBoxDialog(title, message, cbd)
						.setPositiveButton(title,

								new PurchaseClickListener(unlocker, unlockManager, activity))
						.setNegativeButton(StringRes.exit, new FinishClickListener(activity)).show(activity);
			}
		}
	}

	public static void initUmeng(Context context) {
		MobclickAgent.onError(context);
		MobclickAgent.updateOnlineConfig(context);
	}

	/**
	 * Changes a static read by every ActionBarScrollListener, and takes effect on the next move
	 * event.
	 */
	public static void setActionCollapse(boolean actBarCollapse) {
		actionCollapse = actBarCollapse;
	}

	/**
	 * Returns whether a splash was started. With a limit of 3, stored counts 0, 1 and 2 show it
	 * and 3 or more skip it. Title, icon and colour resource id travel to SplashActivity as intent
	 * extras.
	 */
	public static boolean showSplash(Activity activity, int appNameResId, int iconResId, int primaryColorResId, long displayMillis,
			int displayTimesLimit) {
		AppPreferences prefs = new AppPreferences(activity);
		int splashShowTime = prefs.getSplashShowTime(activity);
		boolean shown = splashShowTime < displayTimesLimit;
		if (shown) {
			Intent intent = new Intent(activity, SplashActivity.class);
			intent.putExtra(Intent.EXTRA_TITLE, activity.getString(appNameResId));
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconResId);
			intent.putExtra(ColorResources.class.getSimpleName(), primaryColorResId);
			// Request code 1 is the one SplashFinishRunnable passes to finishActivity to close
			// this splash.
			activity.startActivityForResult(intent, 1);
			// Runs on the shared background thread, so doInitBackgroud and the wait do not block
			// the UI thread.
			UiHelper.getBackgroundHandler(activity).post(new SplashRunnable(activity, displayMillis, prefs, splashShowTime));
		}
		return shown;
	}

	public static void startEnsureActivity(Context context, Intent intent) {
		startEnsureActivity(context, intent, StringRes.activity_not_found);
	}

	public static void startEnsureActivity(Context context, Intent intent, int msg) {
		// If no activity resolves the intent, the toast is shown instead of calling startActivity,
		// which would throw ActivityNotFoundException.
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			AppUtils.shortToast(context, msg);
		} else {
			context.startActivity(intent);
		}
	}
}
