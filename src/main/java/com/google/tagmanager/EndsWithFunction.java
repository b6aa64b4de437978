/*
 * String comparison function that matches when the value ends with the given suffix, so
 * "image.png" matches ".png"; parameters are not consulted.
 */
package com.google.tagmanager;

import java.util.Map;

final class EndsWithFunction extends StringComparisonFunction
{
	private static final String ID = com.google.analytics.a.a.a_2.ENDS_WITH.toString();

	public EndsWithFunction() {
		super(ID);
	}

	public static String getFunctionId()
	{
		return ID;
	}
	@Override
	protected final boolean matches(String value,
			String suffix, Map parameters) {
		return value.endsWith(suffix);
	}
}
