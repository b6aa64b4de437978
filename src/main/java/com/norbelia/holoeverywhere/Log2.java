/*
 * Offers static logging entry points whose bodies do nothing, and a reportError method that
 * formats a message and an optional throwable as plain text and sends it through
 * MobclickAgent.reportError.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Every d, debug, e, error and i overload has an empty body, so their arguments are discarded,
 * though callers still build them; only reportError has an effect.
 */
public final class Log2 {
	public static void d(Object source, String message) {
	}

	public static void d(Object source, String message,
			Throwable throwable) {
	}

	public static void d(String tag, String message) {
	}

	public static void d(String tag,
			Throwable throwable) {
	}

	public static void debug(Object source, String message) {
	}

	public static void e(Object source, String message) {
	}

	public static void e(Object source, String message,
			Throwable throwable) {
	}

	public static void e(String tag, String message) {
	}

	public static void e(String tag, String message,
			Throwable throwable) {
	}

	public static void e(String tag,
			Throwable throwable) {
	}

	public static void error(Object source, String message) {
	}

	public static void i(Object source, String message) {
	}

	public static void i(Object source, String message,
			Throwable throwable) {
	}

	public static void i(String tag, String message) {
	}

	public static void i(String tag, String message,
			Throwable throwable) {
	}

	public static void i(String tag,
			Throwable throwable) {
	}

	/**
	 * For example, message "load failed" with new IOException("x") gives "D:load
	 * failed\nexception:java.io.IOException\nmessage:x\ntrace:\n" followed by one line per stack
	 * frame, while a null message gives "D:null".
	 */
	public static void reportError(Context context, String message, Throwable throwable){
		StringBuilder builder = new StringBuilder();
		builder.append("D:" + message + "\n");

		// With a null throwable the report is only the single D: line.
		if (throwable != null){
			builder.append("exception:" + throwable.getClass().getName()
					+ "\n");
			builder.append("message:" + throwable.getMessage() + "\n");
			StackTraceElement[] trace = throwable.getStackTrace();

			// The trace header is written only when at least one frame exists, so an empty stack
			// adds nothing after the message line.
			if (trace != null && trace.length > 0){
				builder.append("trace:" + "\n");
				for(int i = 0; i < trace.length; i++){
					StackTraceElement element = trace[i];
					builder.append(element.toString() + "\n");
				}
			}
		}
		// The assembled text is handed to MobclickAgent.reportError unchanged.
		MobclickAgent.reportError(context, builder.toString());
	}
}
