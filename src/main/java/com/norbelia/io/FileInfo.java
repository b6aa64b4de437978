/*
 * Thin File subclass built from a path string; it adds no state.
 */
package com.norbelia.io;

import java.io.File;

/**
 * A file known by its path; StorageInfo adds the state of a storage device to it.
 */
public class FileInfo extends File {
	public FileInfo(final String path) {
		super(path);
	}
}
