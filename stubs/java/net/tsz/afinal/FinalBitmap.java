// Stand-in for aFinal (net.tsz.afinal.FinalBitmap): one image loader per process that loads an image url or file on a
// background thread, caches it and sets it on the view; the loading itself is done by the xUtils BitmapUtils stand-in.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.File;

@SuppressWarnings("deprecation")
public class FinalBitmap {

	private static FinalBitmap instance;

	private final Context context;
	private final BitmapUtils loader;
	private Drawable loadingDrawable;
	private Drawable loadFailedDrawable;

	private FinalBitmap(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.loader = new BitmapUtils(this.context, new File(this.context.getCacheDir(), "afinalCache").getPath());
	}

	public static synchronized FinalBitmap create(Context context) {
		if (instance == null) {
			instance = new FinalBitmap(context);
		}
		return instance;
	}

	/** A null bitmap shows nothing while loading. */
	public FinalBitmap configLoadingImage(Bitmap bitmap) {
		loadingDrawable = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
		return this;
	}

	public FinalBitmap configLoadingImage(int resId) {
		loadingDrawable = context.getResources().getDrawable(resId);
		return this;
	}

	/** A null bitmap shows nothing when loading fails. */
	public FinalBitmap configLoadfailImage(Bitmap bitmap) {
		loadFailedDrawable = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
		return this;
	}

	public FinalBitmap configLoadfailImage(int resId) {
		loadFailedDrawable = context.getResources().getDrawable(resId);
		return this;
	}

	public FinalBitmap configBitmapLoadThreadSize(int size) {
		loader.configThreadPoolSize(size);
		return this;
	}

	public void display(View imageView, String uri) {
		loader.display(imageView, uri, config(0, 0));
	}

	/** Decodes the image no larger than about imageWidth x imageHeight. */
	public void display(View imageView, String uri, int imageWidth, int imageHeight) {
		loader.display(imageView, uri, config(imageWidth, imageHeight));
	}

	/** A size of 0 leaves the screen size. */
	private BitmapDisplayConfig config(int width, int height) {
		BitmapDisplayConfig config = new BitmapDisplayConfig();
		if (width > 0 && height > 0) {
			config.setBitmapMaxSize(new BitmapSize(width, height));
		}
		config.setLoadingDrawable(loadingDrawable);
		config.setLoadFailedDrawable(loadFailedDrawable);
		return config;
	}

	/** The cached image of a url already loaded, or null. */
	public Bitmap getBitmapFromCache(String uri) {
		File file = loader.getBitmapFileFromDiskCache(uri);
		return file == null ? null : BitmapFactory.decodeFile(file.getPath());
	}
}
