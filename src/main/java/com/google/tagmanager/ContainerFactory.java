/*
 * Builds Container objects, so callers can swap how containers are created.
 */
package com.google.tagmanager;

import android.content.Context;

interface ContainerFactory {
    Container newContainer(Context context, String containerId, ContainerContext containerContext);
}
