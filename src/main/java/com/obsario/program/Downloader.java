/*
 * Holds a fixed width and height; ImageFetcher.loadImage turns them into the largest bitmap size.
 */
package com.obsario.program;

/**
 * The size an image is loaded at (it is scaled down to fit).
 */
public class Downloader {
	final int width;
	final int height;

	public Downloader(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
