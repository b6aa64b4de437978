/*
 * Application subclass that only holds shared constants, among them the checkList preference key.
 */
package com.norbelia.cleanmaster;

import org.holoeverywhere.app.Application;

public class CMApplication extends Application {
	public static final String PUBLISHER_ID = "YOUR_PUBLISHER_ID";
	public static final String InlinePPID = "YOUR_INLINE_PPID";
	public static final String PREF_CHECKLIST = "checkList";
}
