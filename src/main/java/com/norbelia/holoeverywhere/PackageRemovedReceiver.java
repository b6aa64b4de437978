/*
 * Listens for package-removed broadcasts on the owner's activity and calls
 * owner.showUnlockerAppDetail when the removed package is com.norbelia.uninstallmaster.unlocker.
 * Callers pair register with unRegister on the same activity. The filter's "package" data scheme
 * means that intent data has the form package:name.
 */
package com.norbelia.holoeverywhere;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class PackageRemovedReceiver extends BroadcastReceiver {
    
    final LicenseChecker owner;
    private IntentFilter packageFilter;

    public PackageRemovedReceiver (LicenseChecker owner){
        packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        
        this.owner = owner;
    }
    
    public final void onReceive(Context context, Intent intent){
        // For a package: URI the scheme-specific part is the bare package name.
        String pkgName = intent.getData().getEncodedSchemeSpecificPart();
        Log2.d(this, intent.getAction() + "pkgName:" + pkgName);
        
        if (pkgName.equals("com.norbelia.uninstallmaster.unlocker")){
            owner.showUnlockerAppDetail();
        }
    }
    
    public void register(){
        owner.activity.registerReceiver(this, packageFilter);    
    }
    
    public void unRegister(){
        owner.activity.unregisterReceiver(this);
    }
}
