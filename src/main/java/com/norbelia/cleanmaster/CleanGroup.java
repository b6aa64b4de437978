/*
 * Builds a list group: an empty children list plus a string resource id picked by GroupType, with
 * a case for every current GroupType value.
 */
package com.norbelia.cleanmaster;

import java.util.ArrayList;
import java.util.List;

public final class CleanGroup {
	public List children;
	public int nameId;
	public GroupType type;

	public CleanGroup(GroupType type) {
		children = new ArrayList();
		this.type = type;
		switch (type) {
		case CALL_LOGS: {
			nameId = R.string.call_log;
		}
			break;
		case SMS: {
			nameId = R.string.sms;
		}
			break;
		case APPS: {
			nameId = R.string.apps;
		}
			break;
		case OTHER: {
			nameId = R.string.other;
		}
			break;
		default:
			break;
		}

	}
}
