/*
 * Immutable snapshot of a ConfigBuilder, copied once in the package-private constructor. Two
 * decorators of the request listener are built alongside it: one refuses http and https loads, the
 * other wraps network streams in ContentLengthInputStream. Callers can pick the one that matches
 * denyNetworkDownloads without rebuilding anything. Building a configuration also switches logging
 * on or off globally.
 */
package com.obsario.program;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.concurrent.Executor;

/**
 * Global configuration for image loading
 */
public final class ImageConfiguration {
    final Resources resources;

    /**
     * Zero or negative means unset; getMaxImageSize then substitutes the display size.
     */
    final int maxImageWidth;
    final int maxImageHeight;
    final int threadPoolSize;
    final int threadPriority;

    final MemoryCache memoryCache;
    final Executor taskExecutor;
    final Executor taskExecutorForCachedImages;

    final int maxCacheSize;
    final int maxCacheCount;

    final ImageDownloader imageDownloader;

    final DiskCache diskCache;

    final BitmapProcessor bitmapProcessor;

    final DisplayOptions displayOptions;
    final RequestListener requestListener;
    final BitmapDecoder bitmapDecoder;

    final boolean denyNetworkDownloads;
    final boolean allowNetworkFallback;

    final RequestListener networkDeniedListener;
    final RequestListener contentLengthListener;

    ImageConfiguration(final ConfigBuilder builder) {
        resources = builder.context.getResources();

        maxImageWidth = builder.maxImageWidth;
        maxImageHeight = builder.maxImageHeight;
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;

        memoryCache = builder.memoryCache;
        taskExecutor = builder.taskExecutor;
        taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
        maxCacheSize = builder.maxCacheSize;
        maxCacheCount = builder.maxCacheCount;
        imageDownloader = builder.imageDownloader;

        diskCache = builder.diskCache;

        bitmapProcessor = builder.bitmapProcessor;
        displayOptions = builder.displayOptions;
        requestListener = builder.requestListener;

        bitmapDecoder = builder.bitmapDecoder;

        denyNetworkDownloads = builder.denyNetworkDownloads;
        allowNetworkFallback = builder.allowNetworkFallback;

        // Both decorators wrap the same requestListener, so a load through either one ends in it.
        networkDeniedListener = new NetworkDeniedRequestListener(requestListener);
        contentLengthListener = new ContentLengthRequestListener(requestListener);

        // A global side effect: each new configuration overrides the logging choice of the one
        // before it.
        LogUtils.setEnabled(builder.writeLogs);
    }

    /** @return maximum image size; unset dimensions fall back to the display metrics */
    Downloader getMaxImageSize() {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = maxImageWidth;
        // Each dimension falls back on its own. Example: width 0 and height 800 on a 1080x1920
        // display give 1080x800.
        if (width <= 0) {
            width = metrics.widthPixels;
        }
        int height = maxImageHeight;
        if (height <= 0) {
            height = metrics.heightPixels;
        }
        return new Downloader(width, height);
    }

}
