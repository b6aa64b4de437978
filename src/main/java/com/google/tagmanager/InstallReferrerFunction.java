/*
 * Macro function that returns the install referrer looked up through ReferrerUtil, optionally for
 * the component named by the COMPONENT parameter. With no such parameter, the lookup uses a null
 * component. When no referrer is found, the TypeConverter default value is returned. The result is
 * marked cacheable.
 */
package com.google.tagmanager;

import android.content.Context;

import com.google.analytics.a.a.b;

import java.util.Map;

final class InstallReferrerFunction extends MacroFunction
{
	private static final String COMPONENT = b.COMPONENT.toString();
	private static final String ID = com.google.analytics.a.a.a_2.INSTALL_REFERRER.toString();
	private final Context context;

	public InstallReferrerFunction(Context context)
	{
		super(ID);
		this.context = context;
	}

	public static String getFunctionId()
	{
		return ID;
	}
	@Override
	public final com.google.analytics.b.a.a.b evaluate(Map parameters) {
		// The parameter value is turned into a string by TypeConverter.valueToString before the
		// lookup.
		String component = parameters.get(COMPONENT) != null
				? TypeConverter.valueToString((com.google.analytics.b.a.a.b)parameters.get(COMPONENT)) : null;
		String referrer = ReferrerUtil.getInstallReferrer(this.context, component);
		return referrer != null ? TypeConverter.objectToValue(referrer) : TypeConverter.getDefaultValue();
	}
	@Override
	public final boolean isCacheable() {
		return true;
	}
}
