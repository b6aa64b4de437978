/*
 * Remount modes; ShellCommand lower-cases the name into the mount option.
 */
package com.norbelia.shell;

public enum MountMode {
    RW, RO;
}
