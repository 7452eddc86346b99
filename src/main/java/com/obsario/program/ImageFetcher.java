/*
 * Loads images through one BitmapUtils and reports each load to a BaseImageLoadingListener.
 * displayImage and loadImage both build a BitmapDisplayConfig from DisplayOptions, set the cache
 * switches and hand the work to BitmapUtils, wrapping the listener in ListenerCallBack. Cache
 * reads the same BitmapUtils' disk cache.
 */
package com.obsario.program;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.File;

/**
 * The module's image loader: loads and caches images through xUtils' BitmapUtils and reports to a
 * {@link BaseImageLoadingListener}.
 */
public class ImageFetcher {
	private final Context context;
	private final BitmapUtils bitmapUtils;
	private final Cache cache = new Cache();

	public ImageFetcher(Context context) {
		// The application context is kept when there is one, so the shared loader holds no
		// activity.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.bitmapUtils = new BitmapUtils(this.context);
	}

	/** The downloaded images on disk. */
	public Cache getCache() {
		return cache;
	}

	/** Shows the image in the view; with a listener, the listener puts it there. */
	public void displayImage(String uri, ImageView view, DisplayOptions options, BaseImageLoadingListener listener) {
		BitmapDisplayConfig config = new BitmapDisplayConfig();
		// A drawable id of 0 leaves that drawable unset.
		if (options.imageOnLoading != 0) {
			config.setLoadingDrawable(ViewUtils2.getDrawable(context, options.imageOnLoading));
		}
		if (options.imageOnFail != 0) {
			config.setLoadFailedDrawable(ViewUtils2.getDrawable(context, options.imageOnFail));
		}
		// The cache switches are set on the one BitmapUtils, so they hold for every later load
		// until the next call sets them again.
		bitmapUtils.configMemoryCacheEnabled(options.cacheInMemory);
		bitmapUtils.configDiskCacheEnabled(options.cacheOnDisk);
		if (listener == null) {
			bitmapUtils.display(view, uri, config);
		} else {
			listener.onLoadingStarted(uri, view);
			// ListenerCallBack's setDrawable does nothing, so with a listener the view gets the
			// image only if the listener sets it.
			bitmapUtils.display(view, uri, config, new ListenerCallBack(listener));
		}
	}

	/** Loads the image, scaled to the size, without a view of its own; the listener gets the bitmap. */
	public void loadImage(String uri, Downloader targetSize, DisplayOptions options, BaseImageLoadingListener listener) {
		BitmapDisplayConfig config = new BitmapDisplayConfig();
		if (targetSize != null) {
			config.setBitmapMaxSize(new BitmapSize(targetSize.getWidth(), targetSize.getHeight()));
		}
		bitmapUtils.configMemoryCacheEnabled(options.cacheInMemory);
		bitmapUtils.configDiskCacheEnabled(options.cacheOnDisk);
		// A view made here gives BitmapUtils a target; it is never shown, and the bitmap reaches
		// only the listener.
		ImageView target = new ImageView(context);
		// Without a listener an empty BaseImageLoadingListener takes the events, so the load still
		// runs.
		BaseImageLoadingListener callback = listener != null ? listener : new BaseImageLoadingListener();
		callback.onLoadingStarted(uri, null);
		bitmapUtils.display(target, uri, config, new ListenerCallBack(callback));
	}

	public class Cache {
		/** The downloaded file of the image, or null when it is not on disk. */
		public File get(String uri) {
			return bitmapUtils.getBitmapFileFromDiskCache(uri);
		}
	}

	static class ListenerCallBack extends BitmapLoadCallBack<ImageView> {
		final BaseImageLoadingListener listener;

		ListenerCallBack(BaseImageLoadingListener listener) {
			this.listener = listener;
		}

		@Override
		public void setDrawable(ImageView container, Drawable drawable) {
		}

		@Override
		public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
				BitmapLoadFrom from) {
			listener.onLoadingComplete(uri, container, bitmap);
		}

		@Override
		public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
			// The reason passed always carries null.
			listener.onLoadingFailed(uri, container, new LoadFailureReason(null));
		}
	}
}
