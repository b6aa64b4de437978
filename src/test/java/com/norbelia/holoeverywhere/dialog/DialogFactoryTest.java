/*
 * Shows each DialogFactory product through a host activity and inspects the resulting AlertDialog
 * views: titles, messages, buttons, custom views and list rows. The show helper idles after
 * showing so the fragment's dialog exists before it is read. The shared listener records which
 * button or row was reported.
 */
package com.norbelia.holoeverywhere.dialog;

import android.content.DialogInterface;
import android.text.util.Linkify;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelia.AppTestBase;
import com.norbelia.holoeverywhere.AppPreferences;
import com.norbelia.holoeverywhere.R;
import com.norbelia.holoeverywhere.StringRes;
import com.norbelia.holoeverywhere.ui.ActivityBase;

import org.holoeverywhere.app.AlertDialog;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class DialogFactoryTest extends AppTestBase {
	/**
	 * A bare ActivityBase subclass that gives dialogs an activity to attach to; the market tests
	 * build it too.
	 */
	public static class Host extends ActivityBase {
	}

	private Host activity;
	private final List<Integer> clicks = new ArrayList<Integer>();
	/**
	 * Records the which argument of every click, whether it is a button constant or a list
	 * position.
	 */
	private final DialogInterface.OnClickListener listener = (d, which) -> clicks.add(which);

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Host.class).setup().get();
	}

	private AlertDialog show(BaseDialog dialog) {
		// Idling lets the fragment transaction run, so that getDialog returns the dialog that was
		// just shown.
		dialog.show(activity);
		idle();
		return (AlertDialog) dialog.getDialog();
	}

	private static String text(android.app.Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static String button(AlertDialog dialog, int which) {
		return dialog.getButton(which).getText().toString();
	}

	/** The view a dialog got through setView. */
	private static <T> T custom(AlertDialog dialog) {
		// The view passed through setView sits as the first child of the custom frame. The cast is
		// unchecked, so a wrong expected type fails at the caller.
		return (T) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
	}

	@Test
	public void alertDialogShowsMessageWithOk() {
		// The title-and-string overload adds an OK positive button by itself. The three-id
		// overload, with 0 first, resolves its message from a string resource.
		AlertDialog dialog = show(DialogFactory.newAlertDialog(StringRes.share, "Hello"));
		assertEquals("Share", text(dialog, R.id.alertTitle));
		assertEquals("Hello", text(dialog, R.id.message));
		assertEquals("OK", button(dialog, DialogInterface.BUTTON_POSITIVE));
		dialog = show(DialogFactory.newAlertDialog(0, StringRes.share, StringRes.choose_share_client));
		assertEquals("Share with", text(dialog, R.id.message));
	}

	@Test
	public void configuredButtonsReplaceDefaults() {
		// Buttons set on the factory result replace the default OK, and a positive click reaches
		// the shared listener as BUTTON_POSITIVE.
		AlertDialog dialog = show(DialogFactory.newAlertDialog(StringRes.share, "Hello")
				.setPositiveButton(StringRes.rate, listener).setNegativeButton(StringRes.exit, listener));
		assertEquals("Rate", button(dialog, DialogInterface.BUTTON_POSITIVE));
		assertEquals("Exit", button(dialog, DialogInterface.BUTTON_NEGATIVE));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
	}

	@Test
	public void checkBoxDialogWritesEachKeyedBox() {
		AppPreferences preferences = new AppPreferences(activity);
		// Three boxes go in but only two show, because the one with an empty key is left out. The
		// keyed box that starts checked is already stored as true once the dialog shows.
		AlertDialog dialog = show(DialogFactory.newCheckBoxDialog(StringRes.share, "Hello",
				new CheckBoxData(StringRes.rate, "key_a", true), new CheckBoxData(StringRes.exit, "", true),
				new CheckBoxData(StringRes.notshow_next, "key_b", false)));
		ViewGroup boxes = custom(dialog);
		assertEquals(2, boxes.getChildCount());
		assertEquals("Don't show this again", ((CheckBox) boxes.getChildAt(1)).getText().toString());
		assertTrue(preferences.getBoolean("key_a", false));
		((CheckBox) boxes.getChildAt(1)).performClick();
		// Clicking the second shown box, key_b, which starts unchecked, writes true under its key.
		assertTrue(preferences.getBoolean("key_b", false));
		assertEquals("Hello", text(dialog, R.id.message));
		// content 0 means no message
		dialog = show(DialogFactory.newCheckBoxDialog(StringRes.share, 0, new CheckBoxData(StringRes.rate, "key_a", true)));
		// findViewById returns null, so the message view is left out rather than emptied.
		assertNull(dialog.findViewById(R.id.message));
	}

	@Test
	public void editTextDialogReadsTypedText() {
		EditTextDialog fragment = DialogFactory.newEditDialog(0, StringRes.share, "old");
		AlertDialog dialog = show(fragment);
		// The field starts with the given text, and getEditText reads whatever the field holds
		// when it is called.
		EditText edit = (EditText) dialog.findViewById(android.R.id.edit);
		assertEquals("old", edit.getText().toString());
		edit.setText("new");
		assertEquals("new", fragment.getEditText());
		// The two-argument overload uses its string as the title.
		assertEquals("Name", text(show(DialogFactory.newEditDialog(0, "Name")), R.id.alertTitle));
	}

	@Test
	public void linkTextDialogUsesLinkLayout() {
		// Link text goes into a custom TextView that autolinks web URLs and e-mail addresses; a
		// string resource id works as the text too.
		TextView view = custom(show(DialogFactory.newLinkTextDialog(0, StringRes.share, "see http://a.b")));
		assertEquals("see http://a.b", view.getText().toString());
		assertEquals(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES, view.getAutoLinkMask());
		view = custom(show(DialogFactory.newLinkTextDialog(0, StringRes.share, StringRes.exit)));
		assertEquals("Exit", view.getText().toString());
	}

	@Test
	public void listClickReachesListenerAndCloses() {
		// Rows come from the given layout and strings. A click reports the row position and
		// dismisses the dialog.
		ListDialog fragment = DialogFactory.newListDialog(0, StringRes.share, org.holoeverywhere.R.layout.simple_list_item_1, "a", "b");
		fragment.setListClickListener(listener);
		AlertDialog dialog = show(fragment);
		ListView list = dialog.getListView();
		assertEquals("b", list.getAdapter().getItem(1));
		list.performItemClick(list.getChildAt(1), 1, 1);
		idle();
		assertEquals("[1]", clicks.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void singleChoiceClickReachesListenerAndCloses() {
		// The third argument pre-checks row 1. Clicking row 2 reports 2 and dismisses, so the
		// choice takes effect without a confirm button.
		ListDialog fragment = DialogFactory.newSingleChoiceListDialog(0, StringRes.share, 1, "a", "b", "c");
		fragment.setListClickListener(listener);
		AlertDialog dialog = show(fragment);
		ListView list = dialog.getListView();
		assertEquals(1, list.getCheckedItemPosition());
		list.performItemClick(list.getChildAt(2), 2, 2);
		idle();
		assertEquals("[2]", clicks.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void progressDialogShowsMessageAndReportsDismiss() {
		// The message can be a string resource or plain text, and setMessage changes it on the
		// dialog while it is showing.
		assertEquals("Share with", text(show(DialogFactory.newIndeterminateProgressDialog(StringRes.choose_share_client)), R.id.message));
		ProgressDialogFragment fragment = DialogFactory.newIndeterminateProgressDialog("Working");
		List<DialogInterface> dismissed = new ArrayList<DialogInterface>();
		fragment.setOnDismissListener(dismissed::add);
		AlertDialog dialog = show(fragment);
		assertEquals("Working", text(dialog, R.id.message));
		fragment.setMessage(StringRes.exit);
		assertEquals("Exit", text(dialog, R.id.message));
		// Dismissing through the fragment reaches the listener exactly once, with the AlertDialog
		// as the interface passed in.
		fragment.dismissAllowingStateLoss();
		idle();
		assertEquals(Arrays.asList(dialog), dismissed);
	}
}
