/*
 * Sends ordered broadcasts with a chosen initial result code to a registered SmsReceiver, then
 * reads the toast it shows. Send success and generic failure each get a message, radio-off and
 * null-PDU show the constant's name, and no-service shows nothing. A received message is toasted
 * as the sender followed by its text.
 */
package com.norbelia.telephony;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import com.norbelia.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class SmsReceiverTest extends AppTestBase {
	private final Application app = RuntimeEnvironment.getApplication();

	private String toastFor(Intent intent, int resultCode) {
		// The resultCode argument is the value the receiver reads as its result code.
		app.sendOrderedBroadcast(intent, null, null, null, resultCode, null, null);
		idle();
		return getTextOfLatestToast();
	}

	@Test
	public void sentResultAndReceivedSmsShowTheirToasts() {
		IntentFilter filter = new IntentFilter(SmsReceiver.ACTION_SMS_SENT);
		filter.addAction(SmsReceiver.ACTION_SMS_RECEIVED);
		app.registerReceiver(new SmsReceiver(), filter);
		Intent sent = new Intent(SmsReceiver.ACTION_SMS_SENT);
		assertEquals("短信发送成功", toastFor(sent, Activity.RESULT_OK));
		assertEquals("短信发送失败", toastFor(sent, SmsManager.RESULT_ERROR_GENERIC_FAILURE));
		assertEquals("RESULT_ERROR_RADIO_OFF", toastFor(sent, SmsManager.RESULT_ERROR_RADIO_OFF));
		assertEquals("RESULT_ERROR_NULL_PDU", toastFor(sent, SmsManager.RESULT_ERROR_NULL_PDU));
		// Comparing toast counts proves no toast for NO_SERVICE, since the latest-toast text would
		// still be the previous one.
		int shown = ShadowToast.shownToastCount();
		toastFor(sent, SmsManager.RESULT_ERROR_NO_SERVICE);
		assertEquals(shown, ShadowToast.shownToastCount());
		// GSM SMS-DELIVER from 10086 with the 7-bit text "hi", no service centre
		byte[] pdu = { 0x00, 0x04, 0x05, (byte) 0x81, 0x01, (byte) 0x80, (byte) 0xF6, 0x00, 0x00,
				0x21, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00, 0x02, (byte) 0xE8, 0x34 };
		// The "pdus" extra is an Object array with one byte array per PDU.
		Intent received = new Intent(SmsReceiver.ACTION_SMS_RECEIVED).putExtra("pdus", new Object[] { pdu });
		assertEquals("10086hi", toastFor(received, 0));
	}
}
