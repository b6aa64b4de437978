/*
 * Numeric comparison function that matches when the left number compares greater than or equal to
 * the right, so 5 against 5 matches.
 */
package com.google.tagmanager;

final class GreaterEqualsFunction extends NumericComparisonFunction
{
	private static final String ID = com.google.analytics.a.a.a_2.GREATER_EQUALS
			.toString();

	public GreaterEqualsFunction() {
		super(ID);
	}

	public static String getFunctionId() {
		return ID;
	}

	@Override
	protected final boolean compareNumbers(NumberValue left,
			NumberValue right) {
		return left.compareTo(right) >= 0;
	}
}
