/*
 * String comparison function that matches only when value and other are equal, case-sensitively;
 * the parameters map is ignored.
 */
package com.google.tagmanager;

import java.util.Map;

final class EqualsFunction extends StringComparisonFunction
{
	private static final String ID = com.google.analytics.a.a.a_2.EQUALS.toString();

	public EqualsFunction() {
		super(ID);
	}

	public static String getFunctionId() {
		return ID;
	}
	@Override
	protected final boolean matches(String value,
			String other, Map parameters) {
		return value.equals(other);
	}
}
