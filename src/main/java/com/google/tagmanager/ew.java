package com.google.tagmanager;

/**
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
public final class ew extends Exception {
    public ew(String reason) {
        super(reason);
    }
}
