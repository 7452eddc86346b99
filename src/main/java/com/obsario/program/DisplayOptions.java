/*
 * Fixed once built: the constructor copies the builder's four values, so later builder changes
 * leave it unchanged; ImageFetcher sets no drawable for a 0.
 */
package com.obsario.program;

/**
 * How an image is shown: whether it is kept in memory and on disk, and the drawables shown while it loads and
 * where it fails (0 for none). Made by {@link DisplayOptionsBuilder}.
 */
public class DisplayOptions {
	final boolean cacheInMemory;
	final boolean cacheOnDisk;
	final int imageOnLoading;
	final int imageOnFail;

	DisplayOptions(DisplayOptionsBuilder builder) {
		cacheInMemory = builder.cacheInMemory;
		cacheOnDisk = builder.cacheOnDisk;
		imageOnLoading = builder.imageOnLoading;
		imageOnFail = builder.imageOnFail;
	}
}
