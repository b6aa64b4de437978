/*
 * Checked exception whose only content is the reason message given to the superclass.
 */
package com.google.tagmanager;

public final class InvalidResourceException extends Exception {
    public InvalidResourceException(String reason) {
        super(reason);
    }
}
