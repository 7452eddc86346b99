// Stand-in for xUtils 2 (com.lidroid.xutils.BitmapUtils): loads an image (http/https url, local file path or file://
// uri) on a background thread, scaled down to the max size, keeps it in a memory cache and the
// downloaded file in a disk cache, and sets it on the view (ImageView image, else background) on the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BitmapUtils {

	private static final LruCache<String, Bitmap> MEMORY_CACHE = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};
	/** The uri each view is waiting for, so a recycled view only takes its latest image. */
	private static final Map<View, String> PENDING = new WeakHashMap<View, String>();

	private final Context context;
	private final File diskCacheDir;
	private final BitmapDisplayConfig defaultDisplayConfig = new BitmapDisplayConfig();
	private boolean memoryCacheEnabled = true;
	private boolean diskCacheEnabled = true;
	private int threadPoolSize = 3;
	private ThreadPoolExecutor executor;

	public BitmapUtils(Context context) {
		this(context, null);
	}

	public BitmapUtils(Context context, String diskCachePath) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.diskCacheDir = diskCachePath != null ? new File(diskCachePath) : new File(this.context.getCacheDir(), "xBitmapCache");
		DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
		defaultDisplayConfig.setBitmapMaxSize(new BitmapSize(metrics.widthPixels, metrics.heightPixels));
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		defaultDisplayConfig.setLoadingDrawable(drawable(resId));
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		defaultDisplayConfig.setLoadFailedDrawable(drawable(resId));
		return this;
	}

	public BitmapUtils configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
		defaultDisplayConfig.setBitmapMaxSize(new BitmapSize(maxWidth, maxHeight));
		return this;
	}

	public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
		memoryCacheEnabled = enabled;
		return this;
	}

	public BitmapUtils configDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
		return this;
	}

	public BitmapUtils configThreadPoolSize(int threadPoolSize) {
		if (threadPoolSize > 0) {
			this.threadPoolSize = threadPoolSize;
			if (executor != null) {
				executor.setMaximumPoolSize(Math.max(threadPoolSize, executor.getCorePoolSize()));
				executor.setCorePoolSize(threadPoolSize);
				executor.setMaximumPoolSize(threadPoolSize);
			}
		}
		return this;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null, null);
	}

	public <T extends View> void display(T container, String uri, BitmapDisplayConfig displayConfig) {
		display(container, uri, displayConfig, null);
	}

	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		display(container, uri, null, callBack);
	}

	public <T extends View> void display(final T container, final String uri, BitmapDisplayConfig displayConfig,
			BitmapLoadCallBack<T> callBack) {
		if (container == null) {
			return;
		}
		final BitmapLoadCallBack<T> cb = callBack != null ? callBack : new DefaultCallBack<T>();
		final BitmapDisplayConfig config = displayConfig != null ? displayConfig : defaultDisplayConfig;
		if (config.getBitmapMaxSize() == null) {
			config.setBitmapMaxSize(defaultDisplayConfig.getBitmapMaxSize());
		}
		if (uri == null || uri.length() == 0) {
			cb.onLoadFailed(container, uri, config.getLoadFailedDrawable());
			return;
		}
		final String key = uri + "#" + config.getBitmapMaxSize().getWidth() + "x" + config.getBitmapMaxSize().getHeight();
		Bitmap cached = memoryCacheEnabled ? MEMORY_CACHE.get(key) : null;
		synchronized (PENDING) {
			PENDING.put(container, cached != null ? null : uri);
		}
		if (cached != null) {
			cb.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
			return;
		}
		Drawable loading = config.getLoadingDrawable();
		cb.setDrawable(container, loading != null ? loading : new ColorDrawable(Color.TRANSPARENT));
		// Only setDrawable, onLoadCompleted and onLoadFailed of the callback are used here; xUtils
		// also calls the callback's start and progress methods.
		executor().execute(new LoadTask<T>(container, uri, key, config, cb));
	}

	/** The disk-cache file of a downloaded uri, or null when it is not cached. */
	public File getBitmapFileFromDiskCache(String uri) {
		File file = cacheFile(uri);
		return file.isFile() ? file : null;
	}

	private synchronized ThreadPoolExecutor executor() {
		if (executor == null) {
			executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 30, TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>(), new DaemonThreadFactory("BitmapUtils"));
			executor.allowCoreThreadTimeOut(true);
		}
		return executor;
	}

	@SuppressWarnings("deprecation")
	private Drawable drawable(int resId) {
		return context.getResources().getDrawable(resId);
	}

	private File cacheFile(String uri) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"));
			return new File(diskCacheDir, String.format("%032x", new BigInteger(1, digest)));
		} catch (Exception e) {
			return new File(diskCacheDir, String.valueOf(uri.hashCode()));
		}
	}

	/** Loads on a worker thread; returns null when the image cannot be had. from[0] tells where it came from. */
	private Bitmap load(String uri, BitmapSize maxSize, BitmapLoadFrom[] from) throws IOException {
		if (uri.startsWith("http://") || uri.startsWith("https://")) {
			File file = cacheFile(uri);
			if (diskCacheEnabled && file.isFile()) {
				from[0] = BitmapLoadFrom.DISK_CACHE;
				return decodeFile(file.getPath(), maxSize);
			}
			from[0] = BitmapLoadFrom.URI;
			HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			try {
				if (conn.getResponseCode() >= 300) {
					return null;
				}
				InputStream in = conn.getInputStream();
				try {
					if (diskCacheEnabled) {
						diskCacheDir.mkdirs();
						File tmp = new File(file.getPath() + ".tmp");
						OutputStream out = new FileOutputStream(tmp);
						try {
							copy(in, out);
						} finally {
							out.close();
						}
						if (!tmp.renameTo(file)) {
							return decodeFile(tmp.getPath(), maxSize);
						}
						return decodeFile(file.getPath(), maxSize);
					}
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					copy(in, out);
					byte[] data = out.toByteArray();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeByteArray(data, 0, data.length, options);
					options.inSampleSize = sampleSize(options, maxSize);
					options.inJustDecodeBounds = false;
					return BitmapFactory.decodeByteArray(data, 0, data.length, options);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		}
		from[0] = BitmapLoadFrom.URI;
		return decodeFile(uri.startsWith("file://") ? uri.substring("file://".length()) : uri, maxSize);
	}

	private static Bitmap decodeFile(String path, BitmapSize maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, maxSize);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	private static int sampleSize(BitmapFactory.Options options, BitmapSize maxSize) {
		int sample = 1;
		if (maxSize != null && maxSize.getWidth() > 0 && maxSize.getHeight() > 0) {
			while (options.outWidth / (sample * 2) >= maxSize.getWidth() && options.outHeight / (sample * 2) >= maxSize.getHeight()) {
				sample *= 2;
			}
		}
		return sample;
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}

	private class LoadTask<T extends View> implements Runnable {
		private final T container;
		private final String uri;
		private final String key;
		private final BitmapDisplayConfig config;
		private final BitmapLoadCallBack<T> callBack;
		private Bitmap bitmap;
		private final BitmapLoadFrom[] from = { BitmapLoadFrom.URI };
		private boolean done;

		LoadTask(T container, String uri, String key, BitmapDisplayConfig config, BitmapLoadCallBack<T> callBack) {
			this.container = container;
			this.uri = uri;
			this.key = key;
			this.config = config;
			this.callBack = callBack;
		}

		@Override
		public void run() {
			if (done) {
				synchronized (PENDING) {
					if (!uri.equals(PENDING.get(container))) {
						return;
					}
					PENDING.remove(container);
				}
				if (bitmap != null) {
					callBack.onLoadCompleted(container, uri, bitmap, config, from[0]);
				} else {
					callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
				}
				return;
			}
			try {
				bitmap = load(uri, config.getBitmapMaxSize(), from);
			} catch (Exception e) {
				bitmap = null;
			} catch (OutOfMemoryError e) {
				MEMORY_CACHE.evictAll();
				bitmap = null;
			}
			if (bitmap != null && memoryCacheEnabled) {
				MEMORY_CACHE.put(key, bitmap);
			}
			done = true;
			new Handler(Looper.getMainLooper()).post(this);
		}
	}

	/** What display does without a callback: sets the image, or the load-failed drawable. */
	private static class DefaultCallBack<T extends View> extends BitmapLoadCallBack<T> {
		@Override
		public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
			setBitmap(container, bitmap);
		}

		@Override
		public void onLoadFailed(T container, String uri, Drawable drawable) {
			setDrawable(container, drawable);
		}
	}
}
