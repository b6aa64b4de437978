/*
 * Static table that gives each PreviewMode ordinal a case number: NONE 1, CONTAINER 2,
 * CONTAINER_DEBUG 3.
 */
package com.google.tagmanager;

final class ContainerSourceSwitchMap {
    /**
     * Sized from values() when the class loads. Each NoSuchFieldError catch lets the table still
     * build if a constant is missing at runtime, and that slot stays 0.
     */
    static final int[] $SwitchMap$com$google$tagmanager$PreviewMode = new int[PreviewMode.values().length];

    static {
        try {
            $SwitchMap$com$google$tagmanager$PreviewMode[PreviewMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$tagmanager$PreviewMode[PreviewMode.CONTAINER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$tagmanager$PreviewMode[PreviewMode.CONTAINER_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
