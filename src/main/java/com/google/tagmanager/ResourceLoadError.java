/*
 * Failure reasons handed to ResourceLoadListener.onFailure.
 */
package com.google.tagmanager;

public enum ResourceLoadError {
   NOT_AVAILABLE,
   IO_ERROR,
   SERVER_ERROR;
}
