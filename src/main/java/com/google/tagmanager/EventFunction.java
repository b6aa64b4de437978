/*
 * Macro function that yields the name of the current event from its event source. When no event
 * name is set, it returns the TypeConverter default value instead.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class EventFunction extends MacroFunction
{
	private static final String ID = com.google.analytics.a.a.a_2.EVENT.toString();
	private final EventSource eventSource;

	public EventFunction(EventSource eventSource) {
		super(ID);
		this.eventSource = eventSource;
	}

	public static String getFunctionId() {
		return ID;
	}
	@Override
	public final b evaluate(Map parameters)
	{
		String eventName = this.eventSource.getCurrentEventName();
		return eventName == null ? TypeConverter.getDefaultValue() : TypeConverter
				.objectToValue(eventName);
	}
	/**
	 * Not cacheable because the current event name can differ between evaluations.
	 */
	@Override
	public final boolean isCacheable() {
		return false;
	}
}
