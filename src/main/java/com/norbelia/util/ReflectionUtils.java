/*
 * Wraps Java reflection for two jobs: looking up resource ids by name in the running app's
 * generated R classes, and calling methods by name on an object or a class. Failures are logged or
 * printed and come back as 0 or null instead of exceptions, so callers must check for those
 * values.
 */
package com.norbelia.util;

import android.R;
import android.content.Context;

import com.norbelia.holoeverywhere.Log2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionUtils {

    /**
     * The android.R classes only supply the simple name, such as "string"; the lookup loads
     * packageName + ".R$string" of the running app and reads the named field, and for a static
     * field the argument passed to get is ignored. Any failure is logged through Log2 and returns
     * 0.
     */
    private static int getRValue(Context context, Class cls, String name) {
        int ret = 0;

        try {
            String packageName = context.getPackageName();
            Class desiredClass = Class.forName(packageName + ".R$" + cls.getSimpleName());
            Field field = desiredClass.getField(name);
            ret = Integer.parseInt(field.get(field.getName()).toString());
        } catch (Exception e) {
            Log2.error(context, e.toString());
        }

        return ret;
    }

    /**
     * Class.getMethod finds only public methods, inherited ones included; when none matches, the
     * stack trace is printed and null returned.
     */
    public static Method getMethod(Class cls, String fullname, Class[] pars) {
        Method method = null;
        try {
            method = cls.getMethod(fullname, pars);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return method;
    }

    public static int getRAnim(Context context, String name) {
        return getRValue(context, R.anim.class, name);
    }

    public static int getRColor(Context context, String name) {
        return getRValue(context, R.color.class, name);
    }

    public static int getRDrawable(Context context, String name) {
        return getRValue(context, R.drawable.class, name);
    }

    public static int getRId(Context context, String name) {
        return getRValue(context, R.id.class, name);
    }

    public static int getRLayout(Context context, String name) {
        return getRValue(context, R.layout.class, name);
    }

    public static int getRString(Context context, String name) {
        return getRValue(context, R.string.class, name);
    }

    public static Object invoke(Object o, String methodName) {
        return invoke(o, methodName, new Class[] {});
    }

    /**
     * A null from getMethod makes setAccessible throw, which the catch logs, so an unknown method
     * yields null just as a void method or one returning null does.
     */
    public static Object invoke(Object o, String methodName, Class[] pars, Object... args) {
        Object ret = null;
        try {
            Method method = getMethod(o.getClass(), methodName, pars);
            method.setAccessible(true);
            ret = method.invoke(o, args);
        } catch (Exception e) {
            Log2.error(o, e.toString());
        }
        return ret;
    }

    public static Object invokeStatic(Class cls, String methodName, Class[] pars, Object... args) {
        Object ret = null;
        try {
            Method method = getMethod(cls, methodName, pars);
            method.setAccessible(true);
            // Static Method doesn't need any object
            ret = method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
