/*
 * Macro that returns the app's version code, read from the package manager for the context's own
 * package. The result may be cached.
 */
package com.google.tagmanager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class AppVersionFunction extends MacroFunction {
    /**
     * Taken from the APP_VERSION constant; the static getFunctionId lets callers get it without an
     * instance.
     */
    private static final String functionId = com.google.analytics.a.a.a_2.APP_VERSION.toString();
    private final Context context;

    public AppVersionFunction(Context context) {
        super(functionId);
        this.context = context;
    }

    public static String getFunctionId() {
        return functionId;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final b evaluate(Map<String, b> map) {
        b objectToValue;
        try {
            // Flag 0 asks for no extra package details. versionCode is boxed to an Integer and
            // then converted to a value.
            objectToValue = TypeConverter.objectToValue(Integer.valueOf(this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is logged and the default value is returned,
            // so the caller never sees the exception.
            Logger.e("Package name " + this.context.getPackageName() + " not found. " + e.getMessage());
            objectToValue = TypeConverter.getDefaultValue();
        }
        return objectToValue;
    }
}
