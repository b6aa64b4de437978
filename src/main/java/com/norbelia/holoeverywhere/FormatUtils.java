package com.norbelia.holoeverywhere;

import android.content.Context;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FormatUtils {
    public static String[] BYTE_UNITS;
    public static String[] BYTE_UNITS_SHORT;
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static float dp2px(Context context, float f) {
        return getRawSize(context, 1, f);
    }

    public static String formatBytes(Context context, long j) {
        int i = 0;
        if (BYTE_UNITS == null) {
            BYTE_UNITS = context.getResources().getStringArray(MiscResources.byte_units);
        }
        if (j < 0) {
            return "-" + formatBytes(context, -j);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (j < 1024) {
            stringBuilder.append(String.valueOf(j));
        } else if (j < 1048576) {
            stringBuilder.append(String.format("%.1f", new Object[]{Double.valueOf(((double) j) / 1024.0d)}));
            i = 1;
        } else if (j < 1073741824) {
            stringBuilder.append(String.format("%.2f", new Object[]{Double.valueOf((((double) j) / 1024.0d) / 1024.0d)}));
            i = 2;
        } else if (j < 1099511627776L) {
            stringBuilder.append(String.format("%.3f", new Object[]{Double.valueOf(((((double) j) / 1024.0d) / 1024.0d) / 1024.0d)}));
            i = 3;
        } else {
            stringBuilder.append(String.format("%.4f", new Object[]{Double.valueOf((((((double) j) / 1024.0d) / 1024.0d) / 1024.0d) / 1024.0d)}));
            i = 4;
        }
        return stringBuilder.append(' ').append(BYTE_UNITS[i]).toString();
    }

    public static String formatShortBytes(Context context, long j) {
        int i = 0;
        if (BYTE_UNITS_SHORT == null) {
            BYTE_UNITS_SHORT = context.getResources().getStringArray(MiscResources.byte_units_short);
        }
        if (j < 0) {
            return "-" + formatShortBytes(context, -j);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (j < 1000) {
            stringBuilder.append(String.valueOf(j));
        } else if (j < 1000000) {
            stringBuilder.append(String.format("%.1f", new Object[]{Double.valueOf(((double) j) / 1024.0d)}));
            i = 1;
        } else if (j < 1000000000) {
            stringBuilder.append(String.format("%.1f", new Object[]{Double.valueOf((((double) j) / 1024.0d) / 1024.0d)}));
            i = 2;
        } else if (j < 1000000000000L) {
            stringBuilder.append(String.format("%.1f", new Object[]{Double.valueOf(((((double) j) / 1024.0d) / 1024.0d) / 1024.0d)}));
            i = 3;
        } else {
            stringBuilder.append(String.format("%.1f", new Object[]{Double.valueOf((((((double) j) / 1024.0d) / 1024.0d) / 1024.0d) / 1024.0d)}));
            i = 4;
        }
        return stringBuilder.append(' ').append(BYTE_UNITS_SHORT[i]).toString();
    }

    public static String getDateTimeBefore(Context context, long j) {
        try {
            long currentTimeMillis = (System.currentTimeMillis() - j) / 1000;
            long j2 = currentTimeMillis / 60;
            long j3 = j2 / 60;
            long j4 = j3 / 24;
            int i = (int) (j4 / 30);
            int i2 = i / 12;
            if (i2 > 0) {
                return context.getString(StringRes.years_ago, new Object[]{String.valueOf(i2)});
            } else if (i > 0) {
                return context.getString(StringRes.months_ago, new Object[]{String.valueOf(i)});
            } else if (j4 >= 1) {
                return context.getString(StringRes.days_ago, new Object[]{String.valueOf(j4)});
            } else if (j3 >= 1) {
                return context.getString(StringRes.hours_ago, new Object[]{String.valueOf(j3)});
            } else if (j2 >= 1) {
                return context.getString(StringRes.minutes_ago, new Object[]{String.valueOf(j2)});
            } else if (currentTimeMillis >= 0) {
                return context.getString(StringRes.seconds_ago, new Object[]{String.valueOf(currentTimeMillis)});
            }
        } catch (Exception e) {
            Log2.error(context, e.toString());
        }
        return sdf.format(Long.valueOf(j));
    }

    public static float getRawSize(Context context, int i, float f) {
        return TypedValue.applyDimension(i, f, context.getResources().getDisplayMetrics());
    }

    public static String prettyTime(Context context, long j) {
        return j < 0 ? "-" + prettyTime(context, -j) : j < 60000 ? context.getString(StringRes.sec, new Object[]{String.format("%.0f", new Object[]{Double.valueOf(((double) j) / 1000.0d)})}) : j < 3600000 ? context.getString(StringRes.min, new Object[]{String.format("%.1f", new Object[]{Double.valueOf(((double) j) / 60000.0d)})}) : j < 86400000 ? context.getString(StringRes.hour, new Object[]{String.format("%.2f", new Object[]{Double.valueOf(((double) j) / 3600000.0d)})}) : context.getString(StringRes.day, new Object[]{String.format("%.2f", new Object[]{Double.valueOf(((double) j) / 8.64E7d)})});
    }
}
