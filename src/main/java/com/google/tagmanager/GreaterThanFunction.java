/*
 * Numeric comparison function that matches only when the left number is strictly greater than the
 * right; 5 against 5 does not match.
 */
package com.google.tagmanager;

final class GreaterThanFunction extends NumericComparisonFunction
{
	private static final String ID = com.google.analytics.a.a.a_2.GREATER_THAN.toString();

	public GreaterThanFunction() {
		super(ID);
	}

	public static String getFunctionId() {
		return ID;
	}
	@Override
	protected final boolean compareNumbers(NumberValue left,
			NumberValue right) {
		return left.compareTo(right) > 0;
	}
}
