/*
 * Static table that gives each LogLevel ordinal a case number from 1 to 6, in the order NONE,
 * ERROR, WARNING, INFO, DEBUG, VERBOSE.
 */
package com.google.tagmanager;

final class LogLevelSwitchMap {
    /**
     * Sized from values() when the class loads, so every ordinal has a slot. Any slot that is not
     * filled stays 0.
     */
    static final int[] $SwitchMap$com$google$tagmanager$LogLevel = new int[LogLevel.values().length];

    static {
        try {
            // Each assignment has its own try, so a constant missing at runtime raises a
            // NoSuchFieldError that is caught. The remaining entries are still filled.
            $SwitchMap$com$google$tagmanager$LogLevel[LogLevel.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$tagmanager$LogLevel[LogLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$tagmanager$LogLevel[LogLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$tagmanager$LogLevel[LogLevel.INFO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$tagmanager$LogLevel[LogLevel.DEBUG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$tagmanager$LogLevel[LogLevel.VERBOSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
