/*
 * Tests how StorageUtils finds external storage. When StorageManager volumes are added through the
 * shadow, the results follow each volume's path, removability and mount state. Without volumes, it
 * falls back to the mount and vold.fstab fixtures named below. rescan is called after volumes
 * change and before the lists are read. registerListener turns media mount broadcasts into
 * StorageInfo callbacks until unRegisterListener is called.
 */
package com.norbelia.storage;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.norbelia.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StorageUtilsTest extends AppTestBase {
	private final Application app = RuntimeEnvironment.getApplication();

	private void addVolume(String path, boolean removable, String state) {
		// StorageVolumeBuilder takes id, path, description, user and state, with the path used as
		// both id and description.
		shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(path, new File(path),
				path, Process.myUserHandle(), state).setIsRemovable(removable).build());
	}

	@Test
	public void listsVolumesWithTheirState() {
		File primary = Environment.getExternalStorageDirectory();
		addVolume(primary.getPath(), false, Environment.MEDIA_MOUNTED);
		addVolume("/storage/card", true, Environment.MEDIA_MOUNTED_READ_ONLY);
		StorageUtils.rescan(app);
		List<StorageInfo> infos = StorageUtils.getExternalStorageInfos(app);
		assertEquals(2, infos.size());
		StorageInfo card = infos.get(1);
		// A MEDIA_MOUNTED_READ_ONLY volume counts as available but not writeable; its name is the
		// last path segment.
		assertTrue(card.available && card.removable && !card.writeable);
		assertEquals("card", card.getName());
		StorageInfo first = StorageUtils.getPrimaryExternalStorageDirectoryInfo(app);
		// The primary lookup returns the same object as the first list entry.
		assertSame(infos.get(0), first);
		assertTrue(first.available && first.writeable && !first.removable);
		StorageSpace space = first.getSpace();
		// second must be positive and first may not exceed it.
		assertTrue(space.second > 0 && space.first <= space.second);
		// The root has no last segment, so its name is "/" itself.
		assertEquals("/", new StorageInfo(app, "/").getName());
	}

	@Test
	public void withoutVolumesTakesTheWritableMountsThatVoldNames() {
		// src/test/sh/mount and src/test/resources/system/etc/vold.fstab describe the phone
		new File("/tmp/vold-test/sdcard").mkdirs();
		new File("/tmp/vold-test/usb").mkdirs();
		StorageUtils.rescan(app);
		List<StorageInfo> infos = StorageUtils.getExternalStorageInfos(app);
		assertEquals(2, infos.size());
		assertEquals("/tmp/vold-test/sdcard", infos.get(0).getPath());
		assertEquals("/tmp/vold-test/usb", infos.get(1).getPath());
	}

	@Test
	public void mountBroadcastReachesTheListener() {
		File card = new File("/storage/card");
		addVolume(card.getPath(), true, Environment.MEDIA_MOUNTED);
		final List<StorageInfo> heard = new ArrayList<StorageInfo>();
		StorageUtils.registerListener(app, new StorageListener() {
			@Override
			public void onStorageStateChanged(StorageInfo storageInfo) {
				heard.add(storageInfo);
			}
		});
		try {
			// An unmount and then a mount of the same card must each give one callback carrying
			// the new state.
			app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(card)));
			idle();
			app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(card)));
			idle();
		} finally {
			// Unregistering in finally keeps the listener from outliving the test.
			StorageUtils.unRegisterListener();
		}
		assertEquals(2, heard.size());
		assertEquals(card, heard.get(0));
		assertFalse(heard.get(0).available || heard.get(0).writeable);
		assertTrue(heard.get(1).available && heard.get(1).writeable);
	}
}
