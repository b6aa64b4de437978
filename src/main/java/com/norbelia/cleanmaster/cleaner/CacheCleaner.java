package com.norbelia.cleanmaster.cleaner;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.os.Parcel;

import com.norbelia.cleanmaster.History;
import com.norbelia.pkginfo.PackageUtils;
import com.norbelia.util.ReflectionUtils;

/**
 * Asks the package manager to free the caches of all apps, or of the one app that a History
 * names. The package manager frees them on its own time; clean returns once it has asked.
 */
public final class CacheCleaner implements CleanImplement {
	public static final Creator<CacheCleaner> CREATOR = new Creator<CacheCleaner>() {
		public CacheCleaner createFromParcel(Parcel in) {
			return new CacheCleaner(in.readString());
		}

		public CacheCleaner[] newArray(int size) {
			return new CacheCleaner[size];
		}
	};

	/**
	 * Null for all apps.
	 */
	private final String packageName;

	public CacheCleaner() {
		this((String) null);
	}

	public CacheCleaner(History history) {
		this(history.mStats.packageName);
	}

	private CacheCleaner(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public int clean(Context context) {
		if (packageName == null) {
			return PackageUtils.cleanCache(context, null) ? 1 : 0;
		}
		// The hidden deleteApplicationCacheFiles clears one package's cache.
		ReflectionUtils.invoke(context.getPackageManager(), "deleteApplicationCacheFiles",
				new Class[] { String.class, IPackageDataObserver.class }, packageName, null);
		return 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
	}
}
