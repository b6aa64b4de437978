/*
 * Drives LicenseChecker through a shadow package manager and real broadcasts. Each test builds a
 * host activity and a checker whose callback fails the test on allow and records every failure
 * reason in order. unlockMe or doCheck starts a check, the resulting dialog is read and clicked
 * through the UiHelperTest helpers, and broadcasts feed answers and package removals back in.
 */
package com.norbelia.holoeverywhere;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.norbelia.AppTestBase;
import com.norbelia.holoeverywhere.ui.UiHelperTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static com.norbelia.holoeverywhere.ui.UiHelperTest.click;
import static com.norbelia.holoeverywhere.ui.UiHelperTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Only refusals: nothing here may make the check allow.
 */
public class LicenseCheckerTest extends AppTestBase {
	private UiHelperTest.Host host;
	private ShadowPackageManager pm;
	/**
	 * Failure reasons in the order the callback received them; the code argument is dropped.
	 */
	private final List<Integer> failures = new ArrayList<>();
	private LicenseChecker checker;

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(UiHelperTest.Host.class).setup().get();
		pm = shadowOf(host.getPackageManager());
		checker = new LicenseChecker(host, new LicenseCallback() {
			@Override
			public void allow() {
				fail();
			}

			@Override
			public void failure(int reason, int code) {
				failures.add(reason);
			}
		});
	}

	/**
	 * Registers a package under the unlocker's name carrying only the given signature, which the
	 * checker compares with the app's own.
	 */
	private void installUnlocker(Signature signature) {
		PackageInfo unlocker = new PackageInfo();
		unlocker.packageName = AppUtils.PKG_UNLOCKER;
		unlocker.signatures = new Signature[] { signature };
		pm.installPackage(unlocker);
	}

	/**
	 * Sending only queues the broadcast; idling delivers it to the checker's receivers before the
	 * assertions run.
	 */
	private void broadcast(Intent intent) {
		host.sendBroadcast(intent);
		idle();
	}

	@Test
	public void missingUnlockerOffersPurchase() {
		// With no unlocker installed, unlockMe offers the purchase dialog without calling failure.
		// The positive button heads for the market, and since no market app resolves here, the
		// no-market toast shows. Only the later doCheck records MSG_UNLOCKER_NOT_INSTALL.
		checker.unlockMe();
		idle();
		assertTrue(dialogText(), dialogText().contains("Buy the unlocker to remove the ads.\nThe unlocker unlocks all of our apps."));
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Please install Google Play first", ShadowToast.getTextOfLatestToast());
		checker.doCheck();
		assertEquals(Arrays.asList(LicenseChecker.MSG_UNLOCKER_NOT_INSTALL), failures);
		assertFalse(checker.isUnlockAllow());
	}

	@Test
	public void foreignSignatureIsRefusedAndRemovalShowsMarket() {
		// A signature unlike the app's makes unlockMe report MSG_SIGNATURE_NOTMATCHED at once and
		// show the invalid-signature dialog.
		installUnlocker(new Signature("0102"));
		checker.unlockMe();
		idle();
		assertTrue(dialogText(), dialogText().contains("Unlocking failed: the unlocker's signature is not valid."));
		assertEquals(Arrays.asList(LicenseChecker.MSG_SIGNATURE_NOTMATCHED), failures);
		assertFalse(checker.isUnlockAllow());

		// The negative button's target resolves to no app here, hence the toast. Removing an
		// unrelated package leaves that toast in place, while removing the unlocker leads to the
		// market attempt and its no-market toast.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("No app can open this", ShadowToast.getTextOfLatestToast());
		broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", "com.other", null)));
		assertEquals("No app can open this", ShadowToast.getTextOfLatestToast());
		broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", AppUtils.PKG_UNLOCKER, null)));
		assertEquals("Please install Google Play first", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongTokenIsRefused() {
		// Same signature as the app, so the request goes out; the answer still has to carry its token.
		Signature signature = new Signature("0a0b");
		// Giving the app and the unlocker the same signature lets doCheck send its request
		// broadcast, addressed to the unlocker package.
		pm.getInternalMutablePackageInfo(host.getPackageName()).signatures = new Signature[] { signature };
		installUnlocker(signature);
		checker.doCheck();
		idle();
		List<Intent> sent = shadowOf(host.getApplication()).getBroadcastIntents();
		Intent request = sent.get(sent.size() - 1);
		assertEquals("action.norbelia.um.checklvl.request", request.getAction());
		assertEquals(AppUtils.PKG_UNLOCKER, request.getPackage());

		// The answer carries token 2.0 and result code 0. Its token does not match the request, so
		// the reason is MSG_TOKEN_NOTMATCHED and the wrong-answer dialog shows.
		Intent response = new Intent("action.norbelia.um.checklvl.response").putExtra(LicenseChecker.EXTRA_REQUEST_TOKEN, 2.0)
				.putExtra(LicenseChecker.EXTRA_RESULT_CODE, 0);
		broadcast(response);
		assertTrue(dialogText(), dialogText().contains("Unlocking failed: the unlocker gave a wrong answer."));
		// Delivering the same answer again adds no second reason, so the list holds exactly one
		// failure.
		broadcast(response);
		assertEquals(Arrays.asList(LicenseChecker.MSG_TOKEN_NOTMATCHED), failures);
		assertFalse(checker.isUnlockAllow());
	}
}
