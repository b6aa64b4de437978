/*
 * Checks that a Child written into a Parcel and read back keeps its type, group, name, provider
 * list, icon bitmap and cleaner class, together with the History entries built from a call-log
 * cursor and a contact cursor, each with its own checked flag. The cursors are MatrixCursors moved
 * to their first row before the History constructors read them, and the round trip uses
 * writeParcelable and readParcelable as a Bundle would.
 */
package com.norbelia.cleanmaster;

import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.Contacts;

import com.norbelia.AppTestBase;
import com.norbelia.calllog.PhoneCalls;
import com.norbelia.cleanmaster.cleaner.CalllogsCleaner;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChildParcelTest extends AppTestBase {
	@Test
	public void cursorRowsSurviveAParcelInsideAChild() {
		// The columns are in a different order from the one PhoneCalls.toString prints, so the
		// string assertion below tells apart fields read from the wrong column.
		MatrixCursor calls = new MatrixCursor(new String[] { Calls.DURATION, Calls.CACHED_NAME, Calls.DATE,
				Calls.NUMBER, Calls.TYPE, Calls._ID });
		// Calls.MISSED_TYPE is 3, the type=3 in the expected string; photoId is not a column and
		// comes back 0.
		calls.addRow(new Object[] { 61L, "Office", 1700000000000L, "12345", Calls.MISSED_TYPE, 7 });
		MatrixCursor people = new MatrixCursor(new String[] { Contacts.TIMES_CONTACTED, Contacts.DISPLAY_NAME,
				Contacts._ID });
		people.addRow(new Object[] { 4, "Ann", 9 });
		// Both cursors must be on a row before the History constructors below read them.
		calls.moveToFirst();
		people.moveToFirst();
		History call = new History(new PhoneCalls(calls), CleanItemType.CALL_MISSED);
		History contact = new History(new com.norbelia.contacts.Contacts(people), CleanItemType.CALL_FREQ);
		// The call entry keeps its default checked state and the contact is unchecked, so the
		// assertions show that checked travels with each entry.
		contact.checked = false;
		Child child = new Child(GroupType.CALL_LOGS, CleanItemType.CALL_MISSED);
		child.histories.addAll(Arrays.asList(call, contact));
		child.cleaner = new CalllogsCleaner(child.histories);
		// A 3x2 bitmap, so the width assertion of 3 shows the icon came back as the same bitmap.
		child.icon = new BitmapDrawable(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
		child.name = "Missed";
		child.provider.add("p");

		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(child, 0);
		// Rewinds to the start before reading; readParcelable needs a class loader that can find
		// Child.
		parcel.setDataPosition(0);
		Child back = parcel.readParcelable(Child.class.getClassLoader());
		parcel.recycle();

		assertEquals(CleanItemType.CALL_MISSED, back.type);
		assertEquals(GroupType.CALL_LOGS, back.groupType);
		assertEquals("Missed", back.name);
		assertEquals(Arrays.asList("p"), back.provider);
		assertEquals(3, ((BitmapDrawable) back.icon).getBitmap().getWidth());
		assertTrue(back.cleaner instanceof CalllogsCleaner);
		History backCall = (History) back.histories.get(0);
		PhoneCalls phoneCall = backCall.call;
		assertEquals("PhoneCalls [type=3, number=12345, date=1700000000000, duration=61, id=7, name=Office, photoId=0]",
				phoneCall.toString());
		// The uri is never set here; it comes back from how History handles a call entry.
		assertEquals(Calls.CONTENT_URI, backCall.uri);
		assertTrue(backCall.checked);
		History backContact = (History) back.histories.get(1);
		// 9 is the contact's _id from the cursor row.
		assertEquals(9, backContact.id);
		assertEquals("Ann", backContact.contact.displayName);
		assertEquals(4, backContact.contact.timesContacteds);
		assertEquals(CleanItemType.CALL_FREQ, backContact.type);
		assertFalse(backContact.checked);
	}
}
