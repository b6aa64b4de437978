/*
 * Describes one storage root as a FileInfo path plus mounted, writable and removable flags.
 * updateState computes the flags at construction. On API 14 and later it uses StorageManager's
 * volume state, read by reflection. Earlier versions use Environment for the primary external
 * storage and file checks for other paths. The StorageVolume constructor then sets the volume's
 * own removable flag.
 */
package com.norbelia.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.norbelia.io.FileInfo;
import com.norbelia.util.ReflectionUtils;

import java.io.File;

public final class StorageInfo extends FileInfo {
	/**
	 * 该存储器是否可用（已挂载）
	 */
	public boolean available;

	/**
	 * 该存储器是否可写
	 */
	public boolean writeable;

	/**
	 * 该存储是否可拆卸
	 */
	public boolean removable;

	public StorageInfo(final Context context, final File file) {
		this(context, file.getPath());
	}

	public StorageInfo(final Context context, final String dir) {
		super(dir);
		updateState(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public StorageInfo(final Context context, final StorageVolume volume) {
		this(context, volume.getPath());
		this.removable = volume.isRemovable();
	}

	public String getName() {
		// The root path "/" is given "/" as its name instead of what FileInfo returns.
		return getPath().equals(File.separator) ? File.separator : super
				.getName();
	}

	public StorageSpace getSpace() {
		return StorageSpace.getSpace(this);
	}

	public boolean isPrimary() {
		// Equality with the primary external directory is decided by FileInfo's equals.
		return StorageUtils.getExternalStorageDirectory().equals(this);
	}

	public String toString() {
		return "StorageInfo [available=" + available + ", writeable="
				+ writeable + ", removable=" + removable + "]";
	}

	public void updateState(final Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			final StorageManager manager = (StorageManager) context
					.getSystemService(Context.STORAGE_SERVICE);
			// If state is null or any other state, both flags end up false.
			String state = (String) ReflectionUtils.invoke(manager,
					"getVolumeState", new Class[] { String.class }, getPath());
			// MEDIA_MOUNTED_READ_ONLY counts as available but not writable.
			available = (Environment.MEDIA_MOUNTED.equals(state))
					|| (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
			writeable = Environment.MEDIA_MOUNTED.equals(state);
		} else {
			File external = StorageUtils.getExternalStorageDirectory();
			// Before API 14, every path is taken as removable unless it is the primary external
			// storage on API 9 or later.
			removable = true;
			if (equals(external)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					removable = StorageUtils.isExternalStorageRemovable();
				}
				String state = StorageUtils.getExternalStorageState();
				available = (Environment.MEDIA_MOUNTED.equals(state))
						|| (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
				writeable = Environment.MEDIA_MOUNTED.equals(state);
			} else {
				// Other paths take writability from the file itself, and are available only if
				// they are a readable directory.
				writeable = canWrite();
				if ((isDirectory()) && (canRead())) {
					// A path under primary storage with the same available and total space is
					// taken to be a folder of it and marked unavailable and unwritable. For
					// example, /sdcard/foo with the same totals as /sdcard.
					available = true;
					// 与主存储空间相同的子目录不算独立存储器
					if ((getPath().startsWith(external.getPath()))
							&& (getSpace().equals(StorageSpace
									.getSpace(external)))) {
						available = false;
						writeable = false;
					}
				}
			}
		}
	}

}
