/*
 * Callback for a resource load, receiving either a result through onSuccess or a ResourceLoadError
 * through onFailure.
 */
package com.google.tagmanager;

interface ResourceLoadListener {
   void onFailure(ResourceLoadError error);

   void onSuccess(Object result);

   void startLoad();
}
