package com.google.tagmanager;

/**
 * Receives log messages from the analytics instance and sends them to Tag Manager's Logger at the
 * matching level. The analytics level is read from Logger's level, and trying to set it only logs
 * a warning.
 */
final class GtmAnalyticsLogger implements com.google.analytics.tracking.android.at {
    GtmAnalyticsLogger() {
    }

    @Override
    public final void error(Exception exception) {
        // The message is empty because the exception carries the details.
        Logger.e("", exception);
    }

    @Override
    public final void error(String message) {
        Logger.e(message);
    }

    @Override
    public final void info(String message) {
        Logger.i(message);
    }

    @Override
    public final void warn(String message) {
        Logger.w(message);
    }

    @Override
    public final void verbose(String message) {
        Logger.v(message);
    }

    @Override
    public final void setLogLevel(com.google.analytics.tracking.android.au logLevel) {
        // Ignores the requested level, so Logger's level stays the only setting.
        Logger.w("GA uses GTM logger. Please use TagManager.getLogger().setLogLevel(LogLevel) instead.");
    }

    // Maps the Tag Manager log level onto the closest Analytics log level.
    @Override
    public final com.google.analytics.tracking.android.au getLogLevel() {
        LogLevel logLevel = Logger.getLogLevel();
        // A null level falls back to ERROR.
        if (logLevel == null) {
            return com.google.analytics.tracking.android.au.ERROR;
        }
        switch (logLevel) {
            // NONE maps to ERROR like ERROR itself. Further down, DEBUG maps to INFO, the nearest
            // level that is available.
            case NONE:
            case ERROR:
                return com.google.analytics.tracking.android.au.ERROR;
            case WARNING:
                return com.google.analytics.tracking.android.au.WARNING;
            case INFO:
            case DEBUG:
                return com.google.analytics.tracking.android.au.INFO;
            case VERBOSE:
                return com.google.analytics.tracking.android.au.VERBOSE;
            default:
                // Also covers any LogLevel constant not listed above.
                return com.google.analytics.tracking.android.au.ERROR;
        }
    }
}
