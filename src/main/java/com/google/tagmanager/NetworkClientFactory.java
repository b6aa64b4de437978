/*
 * Chooses ApacheNetworkClient on Android releases older than FROYO and UrlConnectionNetworkClient
 * on FROYO and later.
 */
package com.google.tagmanager;

import android.os.Build;

final class NetworkClientFactory {
   public final NetworkClient createNetworkClient() {
      return Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO?new ApacheNetworkClient():new UrlConnectionNetworkClient();
   }
}
