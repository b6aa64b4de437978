/*
 * Two values saying where a container came from: STANDARD or DEFAULT_CONTAINER.
 */
package com.google.tagmanager;

public enum ContainerOrigin {
    STANDARD,
    DEFAULT_CONTAINER
}
