/*
 * Tests UiHelper's static helpers through Host, a MainActivityBase that records the request code
 * passed to finishActivity instead of closing. SplashHost also records which thread ran
 * doInitBackgroud and whether onFinish ran. Back-press tests press back, idle the main looper and
 * inspect the newest dialog or toast. dialogText and box walk that dialog's view tree depth-first
 * to read its text and find its checkbox. UiHelper keeps its back-press count, bar state and
 * collapse flag in static fields, so resetState clears them before every test; the tips' opt-outs
 * live in preferences.
 */
package com.norbelia.holoeverywhere.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.norbelia.AppTestBase;
import com.norbelia.holoeverywhere.AppPreferences;
import com.norbelia.holoeverywhere.AppUtils;
import com.norbelia.holoeverywhere.LicenseChecker;
import com.norbelia.holoeverywhere.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Fragment;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UiHelperTest extends AppTestBase {
	public static class Host extends MainActivityBase {
		/**
		 * -1 means finishActivity was never called; the splash flow is expected to pass request
		 * code 1.
		 */
		int finished = -1;

		@Override
		public void finishActivity(int requestCode) {
			finished = requestCode;
		}
	}

	public static class SplashHost extends Host implements SplashCallback {
		Thread initThread;
		boolean done;

		@Override
		public void doInitBackgroud() {
			initThread = Thread.currentThread();
		}

		@Override
		public void onFinish() {
			done = true;
		}
	}

	@Before
	public void resetState() throws Exception {
		// UiHelper's state is static and outlives the activities of other tests.
		Field count = UiHelper.class.getDeclaredField("backPressCount");
		count.setAccessible(true);
		count.setInt(null, 0);
		UiHelper.barHidden = false;
		UiHelper.actionCollapse = true;
	}

	/**
	 * All text of the latest dialog, one view a line.
	 */
	public static String dialogText() {
		return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	private static String text(View v) {
		// A TextView adds its text plus a newline, then children follow in order; a dialog titled
		// "Rate" with a message therefore yields "Rate\n" and then the message and its newline.
		String s = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += text(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	private static CheckBox box(View v) {
		// Children are searched before the view itself, giving the first CheckBox in depth-first
		// order, or null if there is none.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			CheckBox b = box(((ViewGroup) v).getChildAt(i));
			if (b != null) {
				return b;
			}
		}
		return v instanceof CheckBox ? (CheckBox) v : null;
	}

	private static Dialog back(Host host) {
		host.onBackPressed();
		// Idling lets any dialog or toast posted by the press appear before the latest dialog is
		// read.
		idle();
		return ShadowDialog.getLatestDialog();
	}

	public static void click(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	/**
	 * Back goes through the tips one by one as each is turned off, then asks to be pressed again.
	 */
	@Test
	public void backOffersPurchaseThenRateThenPromotionThenExits() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// Each back press shows the next tip only once the one before it is opted out: purchase,
		// rate, promotion, then a toast, then finish.
		Dialog purchase = back(host);
		assertTrue(dialogText(), dialogText().contains("Purchase\nBuy the unlocker to remove the ads and these tips."));
		// Ticking the box stores the opt-out in LicenseChecker, which the next press reads.
		box(purchase.getWindow().getDecorView()).performClick();
		assertTrue(new LicenseChecker(host).isNotShowPurchaseTipsExit());
		purchase.dismiss();

		Dialog rate = back(host);
		assertNotSame(purchase, rate);
		assertTrue(dialogText(), dialogText().startsWith("Rate\n"));
		box(rate.getWindow().getDecorView()).performClick();
		assertTrue(new AppPreferences(host).isNotShowRateTips());
		rate.dismiss();

		back(host);
		assertTrue(dialogText(), dialogText().contains("Try App Master, to uninstall apps in bulk"));
		// The positive button opts out of the promotion without closing the activity, as the later
		// presses confirm.
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(new AppPreferences(host).isNotShowAppPromote(AppUtils.PKG_APPMASTER));

		back(host);
		// With no tip left, the first press only shows a toast and the second one finishes.
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(host.isFinishing());
		back(host);
		assertTrue(host.isFinishing());
	}

	@Test
	public void backRules() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// A due purchase tip is shown though rating tips are off; its button opens the unlocker's page.
		new AppPreferences(host).setNotShowRateTips(true);
		back(host);
		assertTrue(dialogText(), dialogText().startsWith("Purchase\n"));
		click(DialogInterface.BUTTON_POSITIVE);
		// No store app is installed under Robolectric, so opening the unlocker's page falls back
		// to this toast.
		assertEquals("Please install Google Play first", ShadowToast.getTextOfLatestToast());

		// Declining the promotion closes the activity and stops the offer.
		new LicenseChecker(host).setNotShowPurchaseTipsExit(true);
		back(host);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(host.isFinishing());
		AppPreferences prefs = new AppPreferences(host);
		assertTrue(prefs.isNotShowAppPromote(AppUtils.PKG_APPMASTER));

		// An installed sister app is not promoted; a popped fragment resets the exit count.
		prefs.setNotShowAppPromote(AppUtils.PKG_APPMASTER, false);
		PackageInfo sister = new PackageInfo();
		sister.packageName = AppUtils.PKG_APPMASTER;
		// The package is installed before a new host is built, so that host sees the sister app as
		// present.
		shadowOf(host.getPackageManager()).installPackage(sister);
		host = Robolectric.buildActivity(Host.class).setup().get();
		// Clearing the shadow's latest dialog lets the null check prove that no dialog opened.
		ShadowDialog.reset();
		back(host);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		// With a back-stack entry, back pops the fragment instead of counting toward exit.
		host.getSupportFragmentManager().beginTransaction().add(new Fragment(), "f").addToBackStack(null).commit();
		idle();
		ShadowToast.reset();
		back(host);
		assertNull(host.getSupportFragmentManager().findFragmentByTag("f"));
		assertNull(ShadowToast.getTextOfLatestToast());
		// The pop left the count at zero, so one press only toasts and a second one finishes.
		back(host);
		assertFalse(host.isFinishing());
		back(host);
		assertTrue(host.isFinishing());
	}

	@Test
	public void dragHidesAndShowsActionBar() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		ActionBar bar = host.getSupportActionBar();
		View.OnTouchListener listener = UiHelper.getOnTouchListener(bar);
		// Moving from y 100 to 90 (10 px up) leaves the bar shown, and the move is not consumed;
		// 100 to 89 (11 px) hides it. Downward, 89 to 99 keeps it hidden and 89 to 100 shows it
		// again.
		assertFalse(drag(listener, 100, 90));
		assertTrue(bar.isShowing());
		drag(listener, 100, 89);
		assertFalse(bar.isShowing());
		drag(listener, 89, 99);
		assertFalse(bar.isShowing());
		drag(listener, 89, 100);
		assertTrue(bar.isShowing());
		// With collapsing off, even a 50 px upward drag leaves the bar shown.
		UiHelper.setActionCollapse(false);
		drag(listener, 100, 50);
		assertTrue(bar.isShowing());
	}

	private static boolean drag(View.OnTouchListener listener, float from, float to) {
		// obtain takes downTime, eventTime, action, x, y and metaState; only y varies, so drags
		// are vertical.
		listener.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, from, 0));
		boolean handled = listener.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, to, 0));
		// Let the bar's animation end.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return handled;
	}

	@Test
	public void shortcutIsCreatedOnce() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		UiHelper.createShotCut(host, R.string.app_name, R.drawable.appicon);
		// The second call must send nothing; exactly one install-shortcut broadcast is expected,
		// carrying the app name and an intent aimed at this package.
		UiHelper.createShotCut(host, R.string.app_name, R.drawable.appicon);
		int sent = 0;
		for (Intent i : shadowOf(host.getApplication()).getBroadcastIntents()) {
			if (AppUtils.ACTION_INSTALL_SHORTCUT.equals(i.getAction())) {
				sent++;
				assertEquals(host.getString(R.string.app_name), i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
				assertEquals(host.getPackageName(), ((Intent) i.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getPackageName());
			}
		}
		assertEquals(1, sent);
	}

	@Test
	public void splashShowsBelowLimitAndCounts() {
		SplashHost host = Robolectric.buildActivity(SplashHost.class).setup().get();
		// With count 3 and a limit of 4 the splash is shown and the count becomes 4; the later
		// call with limit 4 then returns false and starts nothing.
		new AppPreferences(host).setSplashShowTime(host, 3);
		long start = System.currentTimeMillis();
		assertTrue(UiHelper.showSplash(host, R.string.app_name, R.drawable.appicon, android.R.color.black, 100, 4));
		ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		// The splash activity is started for result with code 1, the same code later passed to
		// finishActivity.
		assertEquals(1, started.requestCode);
		Intent splash = started.intent;
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		Looper background = UiHelper.getBackgroundHandler(host).getLooper();
		// Idling the background looper runs doInitBackgroud on its thread after at least the 100
		// ms given; only the following main-looper idle delivers onFinish and finishActivity(1).
		shadowOf(background).idle();
		assertTrue(System.currentTimeMillis() - start >= 100);
		assertSame(background.getThread(), host.initThread);
		idle();
		assertTrue(host.done);
		assertEquals(1, host.finished);
		assertEquals(4, new AppPreferences(host).getSplashShowTime(host));
		assertFalse(UiHelper.showSplash(host, R.string.app_name, R.drawable.appicon, android.R.color.black, 0, 4));
		assertNull(shadowOf(host).getNextStartedActivityForResult());

		// A host without the callback is closed and counted all the same.
		Host plain = Robolectric.buildActivity(Host.class).setup().get();
		// A plain Host without the callback still finishes with code 1, and the count goes from 4
		// to 5.
		assertTrue(UiHelper.showSplash(plain, R.string.app_name, R.drawable.appicon, android.R.color.black, 0, 5));
		shadowOf(UiHelper.getBackgroundHandler(plain).getLooper()).idle();
		idle();
		assertEquals(1, plain.finished);
		assertEquals(5, new AppPreferences(host).getSplashShowTime(host));

		// The started intent is reused to open SplashActivity, whose text2 line carries the
		// current year.
		SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
		assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " Norbelia",
				((TextView) screen.findViewById(android.R.id.text2)).getText().toString());
	}
}
