/*
 * Callback receiving the History entry once its cleaning has succeeded.
 */
package com.norbelia.cleanmaster;

public interface CleanFinishedListener {
    public abstract void cleanFinished(History history);
}
