/*
 * Wraps the app's default SharedPreferences in typed getters and setters, plus named accessors
 * that fix each key string (some ending in a package name) and its default. One shared instance is
 * created lazily by getInstance from the first Context passed in, though the public constructor
 * can still build separate instances over the same default store. Every setter writes through a
 * fresh editor and commit, so the value is stored before the call returns and the boolean reports
 * whether the write succeeded.
 */
package com.norbelia.holoeverywhere;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.holoeverywhere.ThemeManager;

public final class AppPreferences {

	public static final String KEY_NOTSHOW_RELEASE_TIPS = "key_notshow_release_tips";
	public static final String KEY_THEME = "key_theme";

	private Context context;
    /**
     * Shared by every caller of getInstance, and it keeps the Context it was built with for as
     * long as the class stays loaded.
     */
    private static AppPreferences instance;        
    private SharedPreferences sharedPrefs;

    public AppPreferences(Context context){
    	sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    /**
     * Only the first call's Context is used; on later calls the argument is ignored and the cached
     * instance is returned.
     */
    public static AppPreferences getInstance(Context context){
    	if (instance == null){
    		instance = new AppPreferences(context);
    	}

    	return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue){
        return sharedPrefs.getBoolean(key, defaultValue);
    }

    public Context getContext(){
    	return context;
    }

    public int getInt(String key, int defaultValue){
        return sharedPrefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue){
        return sharedPrefs.getLong(key, defaultValue);
    }

    public String getSortState(){
		return getString("key_sort_state", "");
	}

	/**
	 * The key is per package; for example, package com.example gives
	 * key_splash_show_action_com.example, and with nothing stored the result is 3.
	 */
	public int getSplashShowTime(Context context){
        return getInt("key_splash_show_action_" + context.getPackageName(), 3);
    }

	public String getString(String key, String defaultValue){
        return sharedPrefs.getString(key, defaultValue);
    }

	/**
	 * A stored true, or no stored value, gives ThemeManager.LIGHT; only a stored false gives DARK.
	 */
	public int getTheme(){
		return getBoolean(KEY_THEME, true) ? ThemeManager.LIGHT : ThemeManager.DARK;
	}

	public boolean isCreatedShortCut(){
		return getBoolean("key_created_shortcut", false);
	}

	public boolean isNotShowAppPromote(String packageName){
        return getBoolean("key_app_promote_" + packageName, false);
    }

	/**
	 * Uses the same key string as KEY_NOTSHOW_RELEASE_TIPS, so it reads the flag that
	 * setNotShowRateTips writes.
	 */
	public boolean isNotShowRateTips(){
        return getBoolean("key_notshow_release_tips", false);
    }

	/**
	 * commit writes synchronously and returns false if the write fails, and each setter passes
	 * that result back to its caller.
	 */
	public boolean setBoolean(String key, boolean value){
        return sharedPrefs.edit().putBoolean(key, value).commit();
    }

	public boolean setCreatedShortCut(boolean isCreatedShortCut){
		return setBoolean("key_created_shortcut", isCreatedShortCut);
    }

	public boolean setInt(String key, int value){
        return sharedPrefs.edit().putInt(key, value).commit();
    }

	public boolean setLong(String key, long value){
        return sharedPrefs.edit().putLong(key, value).commit();
    }

	public boolean setNotShowAppPromote(String packageName, boolean value){
        return setBoolean("key_app_promote_" + packageName, value);
    }

	public boolean setNotShowRateTips(boolean value){
        return setBoolean("key_notshow_release_tips", value);
    }

	public boolean setSortState(String sortState){
		return setString("key_sort_state", sortState);
	}

	public boolean setSplashShowTime(Context context, int value){
        return setInt("key_splash_show_action_" + context.getPackageName(), value);
    }

	public boolean setString(String key, String value){
        return sharedPrefs.edit().putString(key, value).commit();
    }
}
