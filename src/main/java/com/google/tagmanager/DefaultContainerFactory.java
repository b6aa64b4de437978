/*
 * Default ContainerFactory that calls the Container constructor directly and passes the context,
 * id and container context through unchanged.
 */
package com.google.tagmanager;

import android.content.Context;

final class DefaultContainerFactory implements ContainerFactory {
    DefaultContainerFactory() {
    }

    @Override
    public final Container newContainer(Context context, String containerId, ContainerContext containerContext) {
        return new Container(context, containerId, containerContext);
    }
}
