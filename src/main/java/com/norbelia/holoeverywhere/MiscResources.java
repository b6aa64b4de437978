/*
 * Holds three named int resource identifiers as compile-time constants.
 */
package com.norbelia.holoeverywhere;

public final class MiscResources {
    // aapt-generated resources map
    public static final int byte_units = 2131623936;
    public static final int byte_units_short = 2131623937;
    public static final int share_ways = 2131623938;
}
