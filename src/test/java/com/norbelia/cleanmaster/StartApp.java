/*
 * Fills the host through Host, builds MainActivity with setup() so it is created, started and
 * resumed, then drains the main looper so the scan results arrive. It walks the adapter's groups
 * and children for the printout and draws the decor view into a bitmap. Like the tests, it relies
 * on AppTestBase for the synchronous AsyncTasks and idle().
 */
package com.norbelia.cleanmaster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.CallLog;
import android.text.ClipboardManager;
import android.view.View;

import com.norbelia.AppTestBase;
import com.norbelia.TableProvider;
import com.norbelia.cleanmaster.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.holoeverywhere.widget.ExpandableListView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, not a test: on a host with a little history it launches the main screen,
 * lets the scan finish, prints each group and row with its detail text and saves the screen as
 * target/cleanmaster.png. Its name keeps it out of the test run; the README gives its command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		// Dates are relative to now, so the entries read as minutes, an hour or a day old whenever
		// it runs.
		long now = System.currentTimeMillis();
		TableProvider calls = Host.callLog();
		// Values follow Host.callLog's column order; the duration is in seconds, as in the call
		// log.
		calls.add(CallLog.Calls.INCOMING_TYPE, "5550101", now - 3600000L, 60, "Office");
		calls.add(CallLog.Calls.INCOMING_TYPE, "5550102", now - 86400000L, 30, "");
		calls.add(CallLog.Calls.OUTGOING_TYPE, "5550103", now - 600000L, 120, "Home");
		calls.add(CallLog.Calls.MISSED_TYPE, "5550104", now - 60000L, 0, "");
		TableProvider contacts = Host.contacts();
		// Name, times contacted, starred: Alice is frequent and starred, Bob only frequent.
		contacts.add("Alice", 4, 1);
		contacts.add("Bob", 2, 0);
		Host.browser().add("http://example.org/", 0);
		Host.searchApp("com.google.android.gm", "Gmail", "com.google.android.gm.SuggestionsProvider")
				.add("invoice", "invoice");
		// One cache is well below the other, and both are large enough to show in the printout.
		Host.install("com.android.browser", "Browser", 40960);
		Host.install("org.example.notes", "Notes", 2097152);
		((ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService("clipboard")).setText("a copied password");

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A row whose scan has not delivered its result by now prints with the analyzing label.
		idle();

		ExpandableListView list = activity.getExpandableListView();
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
			CleanGroup group = (CleanGroup) list.getExpandableListAdapter().getGroup(g);
			System.out.println(activity.getString(group.nameId));
			for (Object item : group.children) {
				Child child = (Child) item;
				// getDetail needs the activity for its strings.
				System.out.println("  " + child.name + ": " + child.getDetail(activity)
						+ (child.analyzing() ? " (" + activity.getString(R.string.analyzing) + ")" : ""));
			}
		}

		View screen = activity.getWindow().getDecorView();
		// The decor view is already laid out after setup, so the bitmap has the screen's size;
		// NATIVE graphics mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/cleanmaster.png");
		// The target directory must exist, since FileOutputStream does not create directories.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as " + png.getAbsolutePath());
	}
}
