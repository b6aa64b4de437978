/*
 * Broadcast receiver behind StorageUtils.registerListener. On each media mount or unmount it
 * rescans storage, looks up the affected volume and passes it to the listener. register and
 * unRegister act on the context stored at construction.
 */
package com.norbelia.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class StorageReceiver extends BroadcastReceiver {

	private Context context;
	private StorageListener listener;

	public StorageReceiver(final Context context,
			final StorageListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Rescans first, so the lookup below sees the current volume list.
		StorageUtils.rescan(context);
		
		final StorageInfo storageInfo = StorageUtils.getExternalStorageInfo(context, intent
				.getData().getPath());
		// The flags are set from the action and override what the rescan computed: mounted means
		// available and writable, unmounted means neither.
		storageInfo.available = Intent.ACTION_MEDIA_MOUNTED
				.equals(intent.getAction());
		storageInfo.writeable = storageInfo.available;
		if (listener != null) {
			listener.onStorageStateChanged(storageInfo);
		}
	}

	/**
	 * 注册存储设备挂载、卸载消息监听器
	 */
	public void register() {
		final IntentFilter actions = new IntentFilter(
				Intent.ACTION_MEDIA_MOUNTED);
		actions.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		// Media broadcasts carry a file: URI, and without this scheme the filter would not match
		// them.
		actions.addDataScheme("file");
		context.registerReceiver(this, actions);
	}

	/**
	 * 注销存储设备挂载、卸载消息监听器
	 */
	public void unRegister() {
		context.unregisterReceiver(this);
		// Drops the cached list so the next query rescans.
		StorageUtils.storageInfos = null;
	}

}
