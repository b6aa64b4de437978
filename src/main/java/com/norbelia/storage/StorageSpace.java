/*
 * Pair of byte counts for the filesystem holding a file: first is the available space, second the
 * total.
 */
package com.norbelia.storage;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.StatFs;
import android.util.Pair;

import java.io.File;

public final class StorageSpace extends Pair<Long, Long> {

	private StorageSpace(long available, long total) {
		super(available, total);
	}

	@SuppressLint("NewApi")
	public static StorageSpace getSpace(File file) {
		try {
			if (file != null) {
				// API 9 and later use File's usable and total space. Older versions multiply
				// StatFs block counts by the block size as long, so large cards do not overflow
				// int.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
					return new StorageSpace(file.getUsableSpace(),
							file.getTotalSpace());
				}
				StatFs stat = new StatFs(file.getPath());
				return new StorageSpace(stat.getAvailableBlocks()
						* Long.valueOf(stat.getBlockSize()), stat
						.getBlockCount() * Long.valueOf(stat.getBlockSize()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null file or any failure yields 0 and 0.
		return new StorageSpace(0L, 0L);
	}
}
