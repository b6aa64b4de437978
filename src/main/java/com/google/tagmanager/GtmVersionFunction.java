/*
 * Macro function that always evaluates to the fixed string "3.02" and ignores its parameters.
 * Because the result never changes, it reports itself as cacheable.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class GtmVersionFunction extends MacroFunction
{
	private static final String ID = com.google.analytics.a.a.a_2.GTM_VERSION.toString();

	public GtmVersionFunction() {
		super(ID);
	}

	public static String getFunctionId() {
		return ID;
	}
	@Override
	public final b evaluate(Map parameters) {
		return TypeConverter.objectToValue("3.02");
	}
	@Override
	public final boolean isCacheable() {
		return true;
	}
}
