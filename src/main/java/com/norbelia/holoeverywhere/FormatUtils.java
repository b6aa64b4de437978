/*
 * Turns raw numbers into display text: byte counts with a unit name, durations, and relative "time
 * ago" phrases, plus a dp-to-pixel conversion. The unit names come from string-array resources
 * that are loaded lazily into static arrays on first use and cached for the life of the process.
 * Each formatter picks a unit index from 0 to 4, so each array needs at least five entries.
 * Numbers are formatted with String.format in the default locale, so the decimal separator follows
 * the device language.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FormatUtils {
    /**
     * Null until the first formatBytes call fills it. Indexes 0 to 4 name bytes up to the fourth
     * power of 1024.
     */
    public static String[] BYTE_UNITS;
    public static String[] BYTE_UNITS_SHORT;
    /**
     * Fallback absolute format used by getDateTimeBefore. The default locale is captured when the
     * class loads.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static float dp2px(Context context, float dp) {
        return getRawSize(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public static String formatBytes(Context context, long bytes) {
        int unit = 0;
        if (BYTE_UNITS == null) {
            BYTE_UNITS = context.getResources().getStringArray(MiscResources.byte_units);
        }
        // A negative count is formatted by its magnitude with "-" in front. The unit array is
        // already loaded before the recursive call.
        if (bytes < 0) {
            return "-" + formatBytes(context, -bytes);
        }
        StringBuilder builder = new StringBuilder();
        // Each range uses one more decimal place than the one before it. For example, 1536 gives
        // 1536 / 1024 = 1.5, shown as "1.5" with unit index 1, and 5,000,000 gives about 4.77 with
        // unit index 2.
        if (bytes < 1024) {
            builder.append(String.valueOf(bytes));
        } else if (bytes < 1048576) {
            builder.append(String.format("%.1f", bytes / 1024.0d));
            unit = 1;
        } else if (bytes < 1073741824) {
            builder.append(String.format("%.2f", bytes / 1024.0d / 1024.0d));
            unit = 2;
        } else if (bytes < 1099511627776L) {
            builder.append(String.format("%.3f", bytes / 1024.0d / 1024.0d / 1024.0d));
            unit = 3;
        } else {
            builder.append(String.format("%.4f", bytes / 1024.0d / 1024.0d / 1024.0d / 1024.0d));
            unit = 4;
        }
        return builder.append(' ').append(BYTE_UNITS[unit]).toString();
    }

    public static String formatShortBytes(Context context, long bytes) {
        int unit = 0;
        if (BYTE_UNITS_SHORT == null) {
            BYTE_UNITS_SHORT = context.getResources().getStringArray(MiscResources.byte_units_short);
        }
        if (bytes < 0) {
            return "-" + formatShortBytes(context, -bytes);
        }
        StringBuilder builder = new StringBuilder();
        // The range bounds are decimal powers of 1000, but the value is divided by powers of 1024.
        // For example, 999 stays "999" with unit 0, while 1000 becomes 1000 / 1024 ≈ 0.977, shown
        // as "1.0" with unit 1.
        if (bytes < 1000) {
            builder.append(String.valueOf(bytes));
        } else if (bytes < 1000000) {
            builder.append(String.format("%.1f", bytes / 1024.0d));
            unit = 1;
        } else if (bytes < 1000000000) {
            builder.append(String.format("%.1f", bytes / 1024.0d / 1024.0d));
            unit = 2;
        } else if (bytes < 1000000000000L) {
            builder.append(String.format("%.1f", bytes / 1024.0d / 1024.0d / 1024.0d));
            unit = 3;
        } else {
            builder.append(String.format("%.1f", bytes / 1024.0d / 1024.0d / 1024.0d / 1024.0d));
            unit = 4;
        }
        return builder.append(' ').append(BYTE_UNITS_SHORT[unit]).toString();
    }

    /**
     * Reports only the largest whole unit, counting a month as 30 days and a year as 12 such
     * months (360 days). For example, 400 days gives months = 13 and years = 1, so the result is
     * the "1 year ago" string. A time in the future makes seconds negative, so no branch matches
     * and the absolute date is returned, as it also is after a logged exception.
     */
    public static String getDateTimeBefore(Context context, long time) {
        try {
            long seconds = (System.currentTimeMillis() - time) / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            int months = (int) (days / 30);
            int years = months / 12;
            if (years > 0) {
                return context.getString(StringRes.years_ago, String.valueOf(years));
            } else if (months > 0) {
                return context.getString(StringRes.months_ago, String.valueOf(months));
            } else if (days >= 1) {
                return context.getString(StringRes.days_ago, String.valueOf(days));
            } else if (hours >= 1) {
                return context.getString(StringRes.hours_ago, String.valueOf(hours));
            } else if (minutes >= 1) {
                return context.getString(StringRes.minutes_ago, String.valueOf(minutes));
            } else if (seconds >= 0) {
                return context.getString(StringRes.seconds_ago, String.valueOf(seconds));
            }
        } catch (Exception e) {
            Log2.error(context, e.toString());
        }
        return sdf.format(time);
    }

    /**
     * Converts a size in the given TypedValue unit to pixels using the current display metrics.
     */
    public static float getRawSize(Context context, int unit, float size) {
        return TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
    }

    public static String prettyTime(Context context, long millis) {
        // Chooses seconds, minutes, hours or days by magnitude and formats with 0, 1, 2 and 2
        // decimals respectively. For example, 90,000 ms is at least 60,000 and below 3,600,000, so
        // it gives 90000 / 60000 = "1.5" inserted into the minutes string. Negative values are
        // prefixed with "-".
        return millis < 0 ? "-" + prettyTime(context, -millis) : millis < 60000 ? context.getString(StringRes.sec, String.format("%.0f", millis / 1000.0d)) : millis < 3600000 ? context.getString(StringRes.min, String.format("%.1f", millis / 60000.0d)) : millis < AppUtils.DAY_MILLIS ? context.getString(StringRes.hour, String.format("%.2f", millis / 3600000.0d)) : context.getString(StringRes.day, String.format("%.2f", millis / 86400000.0d));
    }
}
