/*
 * Base class for the Robolectric tests: every test runs setUpHost before its own @Before methods,
 * and idle() is the one call that releases results posted to the main thread.
 */
package com.norbelia;

import android.support.v4.view.ViewCompat;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test needs: the Robolectric host, the support-v4 view package loaded before
 * HoloEverywhere's LayoutInflater looks it up, and AsyncTasks that run where they are started,
 * so a test decides when their results arrive with idle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Before
	public void setUpHost() {
		// The call only forces ViewCompat to load; the returned name is discarded.
		ViewCompat.class.getName();
		// Runnable::run executes each AsyncTask's background work on the calling thread; its
		// result is still posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Runs what is due on the main thread.
	 */
	protected static void idle() {
		// Runs the tasks that are already due on the main looper; tasks posted with a delay stay
		// queued.
		shadowOf(getMainLooper()).idle();
	}
}
