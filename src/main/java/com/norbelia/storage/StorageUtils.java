/*
 * Finds external storage volumes and keeps them in a static cached list. On API 11 and later,
 * rescan builds the list from StorageManager's volume list, read by reflection. When that yields
 * nothing, it falls back to the vold config paths. Getters rescan only when the cache is null. The
 * receiver rescans on every mount broadcast and clears the cache on unregister, so lookups after a
 * change see fresh StorageInfo objects.
 */
package com.norbelia.storage;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.norbelia.util.ReflectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 存储器信息工具类，通过StorageManager或vold配置扫描外部存储
 */
public final class StorageUtils extends android.os.Environment {

	public static final File DIR_SYSTEM_APP = new File(getRootDirectory(),
			"/app"); // /system/app

	public static final File DIR_SYSTEM_ETC = new File(getRootDirectory(),
			"/etc"); // /system/etc

	/**
	 * ASEC文件夹
	 */
	public static final File DIR_MNT_ASEC = new File("/mnt", "/asec");

	/**
	 * Null means not yet scanned; package-private so StorageReceiver can reset it.
	 */
	static ArrayList<StorageInfo> storageInfos = null;

	/**
	 * 获取系统存储的信息
	 * 
	 * @param context
	 * @return
	 */
	public static StorageInfo getDataDirectoryInfo(final Context context) {
		return new StorageInfo(context, getDataDirectory().getPath());
	}

	/**
	 * 获取外部(外置或可卸载)存储的信息
	 * 
	 * @param context
	 * @param path
	 * @return
	 */
	public static StorageInfo getExternalStorageInfo(final Context context,
			final String path) {
		// Matches exact paths only. An unknown path gets a new StorageInfo that is not added to
		// the cache.
		for (final StorageInfo info : getExternalStorageInfos(context)) {
			if (info.getPath().equals(path)) {
				return info;
			}
		}
		return new StorageInfo(context, path);
	}

	/**
	 * 获取外部(外置或可卸载)存储的信息
	 * 
	 * @param context
	 * @return
	 */
	public static List<StorageInfo> getExternalStorageInfos(
			final Context context) {
		if (null == storageInfos) {
			rescan(context);
		}
		return storageInfos;
	}

	/**
	 * 获取外部(外置或可卸载)存储的主存储信息
	 * 
	 * @param context
	 * @return
	 */
	public static StorageInfo getPrimaryExternalStorageDirectoryInfo(
			final Context context) {
		// Returns null when no cached volume equals the primary external directory.
		for (final StorageInfo info : getExternalStorageInfos(context)) {
			if (info.isPrimary()) {
				return info;
			}
		}
		return null;
	}

	private static StorageReceiver receiver;

	/**
	 * 注册存储设备挂载、卸载消息监听器
	 * 
	 * @param context
	 * @param listener
	 */
	public static void registerListener(final Context context,
			final StorageListener listener) {
		// Only the first registration takes effect; later listeners are ignored until
		// unRegisterListener runs.
		if (null == receiver) {
			receiver = new StorageReceiver(context, listener);
			receiver.register();
		}
	}

	/**
	 * 扫描存储器
	 * 
	 * @param context
	 */
	public static void rescan(final Context context) {

		// A fresh list is installed first, and entries are appended to it as they are found.
		storageInfos = new ArrayList<StorageInfo>();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			final StorageManager manager = (StorageManager) context
					.getSystemService(Context.STORAGE_SERVICE);
			final StorageVolume[] volumes = (StorageVolume[]) ReflectionUtils
					.invoke(manager, "getVolumeList");
			if (volumes != null) {
				for (int i = 0; i < volumes.length; i++) {
					final StorageInfo info = new StorageInfo(context,
							volumes[i]);
					storageInfos.add(info);
				}
			}
			// If any volumes were found the scan is done; an empty or missing volume list falls
			// through to vold.
			if (storageInfos.isEmpty() == false) {
				return;
			}
		}
		// 未取到存储卷时，改用vold配置
		for (final String path : (List<String>) VoldConfig.getInstance().getStoragePaths()) {
			final StorageInfo info = new StorageInfo(context, path);
			storageInfos.add(info);
		}
	}

	/**
	 * 注销存储设备挂载、卸载消息监听器
	 */
	public static void unRegisterListener() {
		if (receiver != null) {
			receiver.unRegister();
			receiver = null;
		}
	}

}
