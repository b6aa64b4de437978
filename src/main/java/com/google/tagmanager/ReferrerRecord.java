/*
 * Holds a referrer together with start time, end time and timeout values fixed at construction.
 * The referrer is set later and stays null until a value with non-blank content is given. A null
 * or blank value, such as "  ", leaves the current referrer unchanged.
 */
package com.google.tagmanager;

import android.text.TextUtils;

final class ReferrerRecord
{
	private final long startTime;
	private final long endTime;
	private final long timeout;
	private String referrer;

	ReferrerRecord(long startTime, long endTime, long timeout)
	{
		this.startTime = startTime;
		this.endTime = endTime;
		this.timeout = timeout;
	}

	final long getStartTime() {
		return this.startTime;
	}

	final void setReferrer(String referrer) {
		if ((referrer == null) || (TextUtils.isEmpty(referrer.trim())))
			return;
		this.referrer = referrer;
	}

	final long getTimeout() {
		return this.timeout;
	}

	final String getReferrer() {
		return this.referrer;
	}
}
