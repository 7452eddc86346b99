/*
 * Each setter stores one value and returns the builder for chaining; unset values stay false or 0.
 * build may be called again, each time copying the current values.
 */
package com.obsario.program;

/**
 * Builds {@link DisplayOptions}.
 */
public class DisplayOptionsBuilder {
	boolean cacheInMemory;
	boolean cacheOnDisk;
	int imageOnLoading;
	int imageOnFail;

	public DisplayOptionsBuilder cacheInMemory(boolean cacheInMemory) {
		this.cacheInMemory = cacheInMemory;
		return this;
	}

	public DisplayOptionsBuilder cacheOnDisk(boolean cacheOnDisk) {
		this.cacheOnDisk = cacheOnDisk;
		return this;
	}

	public DisplayOptionsBuilder showImageOnLoading(int imageRes) {
		this.imageOnLoading = imageRes;
		return this;
	}

	public DisplayOptionsBuilder showImageOnFail(int imageRes) {
		this.imageOnFail = imageRes;
		return this;
	}

	public DisplayOptions build() {
		return new DisplayOptions(this);
	}
}
