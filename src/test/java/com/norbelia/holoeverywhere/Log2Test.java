/*
 * Checks the text Log2.reportError writes under the log tag that Robolectric captures. The text is
 * the given tag line, then the exception class, the message and the stack trace when there is one.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;

import com.norbelia.AppTestBase;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Log2Test extends AppTestBase {
	@Test
	public void reportErrorReachesAnalytics() {
		Context context = RuntimeEnvironment.getApplication();
		IOException error = new IOException("y");
		IOException bare = new IOException();
		// An empty stack trace makes the report stop after the message line, with no trace
		// section.
		bare.setStackTrace(new StackTraceElement[0]);
		Log2.reportError(context, "x", error);
		Log2.reportError(context, "z", null);
		Log2.reportError(context, "w", bare);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
		assertEquals(3, logs.size());
		// Trace lines are the frames' toString values, one per line, after a trace header. A null
		// error leaves only the tag line, and a missing message prints as null.
		assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("D:x\nexception:java.io.IOException\nmessage:y\ntrace:\n"
				+ error.getStackTrace()[0] + "\n" + error.getStackTrace()[1] + "\n"));
		assertEquals("D:z\n", logs.get(1).msg);
		assertEquals("D:w\nexception:java.io.IOException\nmessage:null\n", logs.get(2).msg);
	}
}
