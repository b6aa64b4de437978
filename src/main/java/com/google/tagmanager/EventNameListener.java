/*
 * Forwards the "event" value of each data-layer change, as a string, to the container context.
 * Changes with no event key, or a null value, are ignored.
 */
package com.google.tagmanager;

import java.util.Map;

final class EventNameListener implements ChangeListener {
    final ContainerContext containerContext;

    EventNameListener(ContainerContext containerContext) {
        this.containerContext = containerContext;
    }

    @Override
    public final void changed(Map<String, Object> map) {
        Object obj = map.get("event");
        if (obj != null) {
            this.containerContext.onDataLayerEventEncountered(obj.toString());
        }
    }
}
