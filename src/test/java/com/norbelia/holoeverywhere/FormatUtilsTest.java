/*
 * Pins the output of FormatUtils: byte sizes whose decimal count grows with the unit, short units,
 * relative "ago" text that turns into a date for future times, durations, and dp conversion.
 * Expected strings assume the English resources.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;

import com.norbelia.AppTestBase;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.norbelia.holoeverywhere.FormatUtils.*;
import static org.junit.Assert.assertEquals;

public class FormatUtilsTest extends AppTestBase {
	private final Context c = RuntimeEnvironment.getApplication();

	@Test
	public void bytesTakeTheUnitAndPrecisionOfTheirRange() {
		// The unit is chosen by magnitude and each larger unit adds a decimal. Bytes have none,
		// 1536 gives 1.5 KB with one, MB has two, GB three and TB four. The sign is kept, so -2048
		// gives -2.0 KB.
		assertEquals("512 B", formatBytes(c, 512));
		assertEquals("1.5 KB", formatBytes(c, 1536));
		assertEquals("3.00 MB", formatBytes(c, 3L << 20));
		assertEquals("2.000 GB", formatBytes(c, 2L << 30));
		assertEquals("1.0000 TB", formatBytes(c, 1L << 40));
		assertEquals("-2.0 KB", formatBytes(c, -2048));
	}

	@Test
	public void shortBytesUseTheShortUnits() {
		// Above bytes the short units keep one decimal: 1536 gives 1.5 K, and -1536 keeps its
		// minus sign.
		assertEquals("999 B", formatShortBytes(c, 999));
		assertEquals("1.5 K", formatShortBytes(c, 1536));
		assertEquals("5.0 M", formatShortBytes(c, 5L << 20));
		assertEquals("3.0 G", formatShortBytes(c, 3L << 30));
		assertEquals("2.0 T", formatShortBytes(c, 2L << 40));
		assertEquals("-1.5 K", formatShortBytes(c, -1536));
	}

	@Test
	public void timeAgoNamesTheLargestWholeUnitAndTheFutureAsADate() {
		long now = System.currentTimeMillis(), min = 60000, day = 1440 * min;
		// Counts are truncated to the largest whole unit. 30.4 s gives 30 seconds, 5.5 min gives 5
		// minutes, 190 min gives 3 hours, 2 days and 1 hour gives 2 days, 65 days gives 2 months,
		// and 400 days gives 1 years with no singular form.
		assertEquals("30 seconds ago", getDateTimeBefore(c, now - 30400));
		assertEquals("5 minutes ago", getDateTimeBefore(c, now - 5 * min - 30000));
		assertEquals("3 hours ago", getDateTimeBefore(c, now - 190 * min));
		assertEquals("2 days ago", getDateTimeBefore(c, now - 2 * day - 60 * min));
		assertEquals("2 months ago", getDateTimeBefore(c, now - 65 * day));
		assertEquals("1 years ago", getDateTimeBefore(c, now - 400 * day));
		// A time one hour ahead is printed with the static sdf pattern instead of relative text.
		long later = now + 60 * min;
		assertEquals(sdf.format(later), getDateTimeBefore(c, later));
		// Tomorrow at 00:30:07 checks that pattern directly: the ISO date, then a 24-hour time, so
		// the midnight hour prints as 00.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		tomorrow.set(Calendar.HOUR_OF_DAY, 0);
		tomorrow.set(Calendar.MINUTE, 30);
		tomorrow.set(Calendar.SECOND, 7);
		assertEquals(String.format("%tF 00:30:07", tomorrow), getDateTimeBefore(c, tomorrow.getTimeInMillis()));
	}

	@Test
	public void prettyTimeScalesToSecondsMinutesHoursOrDays() {
		// 5000 ms gives whole seconds with no decimals, 90000 ms gives 1.5 min with one decimal,
		// and 5400000 ms and 129600000 ms give 1.50 h and 1.50 d with two. A negative input keeps
		// its minus sign.
		assertEquals("5 s", prettyTime(c, 5000));
		assertEquals("1.5 min", prettyTime(c, 90000));
		assertEquals("1.50 h", prettyTime(c, 5400000));
		assertEquals("1.50 d", prettyTime(c, 129600000));
		assertEquals("-5 s", prettyTime(c, -5000));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dp2pxScalesByTheDensity() {
		// The hdpi qualifier gives density 1.5, so 10 dp becomes exactly 15 px.
		assertEquals(15f, dp2px(c, 10), 0f);
	}
}
