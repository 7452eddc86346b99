/*
 * Static bitmap helpers for scaling, sampled decoding, JPEG compression down to a size limit,
 * circle and rounded-corner masks, EXIF rotation, and launching crop screens. saveBitmap and
 * startCrop both use the single path AppConfig.TEMP_JPG_PATH, so a later call overwrites an
 * earlier result. The decoding helpers read the file twice: first with inJustDecodeBounds only to
 * learn the dimensions, then with an inSampleSize derived from the requested size.
 */
package com.tornevel.eagle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.tornevel.eagle.activity.CropImageActivity;
import com.tornevel.eagle.common.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * 按比例缩放图片至宽150
	 */
	public static Bitmap scaleTo150Width(Bitmap origin) {
		// Rounding the width times 100 and dividing by 100.0 gives back the width, so scale is
		// simply the width as a double. The new height is height/width*150: for example, 600x400
		// becomes 150x100.
		double scale = Math.round(origin.getWidth() * 100) / 100.0;
		return Bitmap.createScaledBitmap(origin, 150, (int) (Math.round(origin.getHeight() * 100) / 100.0 / scale * 150.0), true);
	}

	/**
	 * 缓存图片文件到本地
	 */
	public static File saveBitmap(Bitmap b, Context context) throws IOException {
		// The same fixed path is used on every call, so each save replaces the previous cached
		// JPEG. The parent directories and the file are created first if they are missing.
		File f = new File(AppConfig.TEMP_JPG_PATH);
		if (!f.getParentFile().exists()) {
			f.getParentFile().mkdirs();
		}
		if (!f.exists()) {
			f.createNewFile();
		}

		FileOutputStream fos = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		fos.flush();
		fos.close();
		return f;
	}

	/**
	 * 启动系统剪切界面
	 * @param outputX 输出图片宽度
	 * @param outputY 输出图片高度
	 */
	public static void startCrop(Activity activity, Uri uri, int outputX, int outputY, int requestCode) {
		// Uses the implicit crop action, so a crop app on the device must handle it. Aspect 1:1
		// forces a square selection. The result is written to the shared temp path and is also
		// requested as data in the result intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);// 输出图片大小
		intent.putExtra("outputY", outputY);
		intent.putExtra("output", Uri.fromFile(new File(AppConfig.TEMP_JPG_PATH)));
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true); // 关闭人脸识别
		intent.putExtra("return-data", true);// 设置是否返回数据
		
		
		activity.startActivityForResult(intent, requestCode);
	}
	/**
	 * Opens the in-app crop screen instead, passing the file under the "path" extra. The result
	 * comes back to the caller's onActivityResult with requestCode.
	 */
	public static void startCropActivity(Activity activity, String path, int requestCode) {
		Intent intent = new Intent(activity, CropImageActivity.class);
		intent.putExtra("path", path);
		activity.startActivityForResult(intent, requestCode);
	}
	/**
	 * Cuts the centred square of the shorter side and masks it with a circle whose radius is half
	 * that side. For a 300x200 input, clip is 50, the source rect spans 50..250 by 0..200, and the
	 * output is 200x200 with radius 100.
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		if (width <= height) {
			roundPx = width / 2;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;

			// This is integer division, so an odd difference drops the half pixel: a 301x200 input
			// clips 50 from the left.
			float clip = (width - height) / 2;

			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;

			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		
		final int color = 0xff424242;
		
		final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		
		final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right,
				(int) dst_bottom);
		final RectF rectF = new RectF(dst);
		
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();

		paint.setAntiAlias(true);
		// Clears the canvas to transparent, then paints an opaque circle. The SRC_IN mode set
		// below keeps bitmap pixels only where that circle is, so the corners stay transparent.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}

	/**
	 * The first decode only fills outWidth and outHeight. Using the smaller of the two integer
	 * ratios keeps the tighter side from shrinking below the target before extractThumbnail
	 * centre-crops to exactly w by h. For 4000x3000 to 400x400, the ratios are 10 and 7, so the
	 * sample size is 7.
	 */
	public static Bitmap loadThumbnail(String path, int w, int h) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options); // 此时返回bm为空
		options.inJustDecodeBounds = false;
		int heightScale = options.outHeight / h;
		int widthScale = options.outWidth / w;
		// 按比例计算缩放的大小，取较小的比例
		if (widthScale >= heightScale) {
			// A ratio of 0 means the image is already smaller than the target on that side, so it
			// is decoded at full size.
			options.inSampleSize = (heightScale > 0 ? heightScale : 1);
		} else {
			options.inSampleSize = (widthScale > 0 ? widthScale : 1);
		}
		bitmap = BitmapFactory.decodeFile(path, options);
		Bitmap resizeBitmap = ThumbnailUtils.extractThumbnail(bitmap, w, h, 2);
		return resizeBitmap;
	}

	/**
	 * kind is passed straight to ThumbnailUtils.createVideoThumbnail. The frame it returns is then
	 * centre-cropped to w by h.
	 */
	public static Bitmap createVideoThumbnail(String path, int w, int h, int kind) {
		Bitmap bitmap = null;
		bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
		Bitmap resizeBitmap = ThumbnailUtils.extractThumbnail(bitmap, w, h, 2);

		return resizeBitmap;
	}

	/**
	 * Scales x and y independently, so the aspect ratio is not kept: 200x100 to 100x100 uses
	 * factors 0.5 and 1.
	 */
	public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		int height = origin.getHeight();
		int width = origin.getWidth();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
		return newBM;
	}

	/**
	 * The sample size comes only from the longer side. Landscape images are divided by the display
	 * width, portrait ones by the display height, and square ones are not sampled. For example,
	 * 3000x2000 with width 600 gives sample size 5. A maxkb at or below 10 becomes 20. Display
	 * sizes not above 10, including NaN, fall back to 120 and 200.
	 */
	public static Bitmap loadSampledBitmap(String path, float display_width, float display_height, int maxkb) {
		if (maxkb <= 10) {
			maxkb = 20;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;
		int wid = opts.outWidth;
		int hith = opts.outHeight;
		if (!(display_width > 10)) {
			display_width = 120;
		}
		if (!(display_height > 10)) {
			display_height = 200;
		}

		float maxw = display_width;
		float maxh = display_height;
		int inSampleSize = 1;
		if (wid > hith) {
			if (wid > maxw) {
				inSampleSize = (int) (opts.outWidth / maxw);
			}
		} else if (wid < hith) {
			if (hith > maxh) {
				inSampleSize = (int) (opts.outHeight / maxh);
			}
		}
		opts.inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
		Bitmap b = BitmapFactory.decodeFile(path, opts);
		// No path, or a file that does not decode, gives no picture.
		return b == null ? null : compressToSize(b, maxkb);
	}

	/**
	 * Re-encodes as JPEG, lowering quality by 10 from 100 until the size in whole KiB is at most
	 * the limit or quality drops below 0, then decodes the last encoding. For a limit of 50 and
	 * sizes of 120, 80 and 45 KiB at qualities 100, 90 and 80, it stops at 80. Pixel dimensions
	 * stay the same; only detail is lost.
	 */
	public static Bitmap compressToSize(Bitmap src, int maxcompressSize) {
		if (maxcompressSize <= 10) {
			maxcompressSize = 20;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int counter = 100;
		src.compress(Bitmap.CompressFormat.JPEG, counter, baos);

		// Integer division truncates, so 50.9 KiB counts as 50.
		int currentSize = baos.toByteArray().length / 1024;
		while (currentSize > maxcompressSize && counter >= 0) {
			baos.reset();
			src.compress(Bitmap.CompressFormat.JPEG, counter, baos);

			currentSize = baos.toByteArray().length / 1024;
			counter -= 10;
		}

		return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
	}

	/**
	 * Takes a width by height window centred in src and masks it with corners of radius roundPx.
	 * dst is passed as drawBitmap's source rect and src_rect as its destination, so the centred
	 * window lands at the output origin. For example, a 400x300 src with a 200x200 window reads
	 * 100..300 by 50..250. Any exception returns src unchanged.
	 */
	public static Bitmap toRoundedBitmap(Bitmap src, int width, int height, int roundPx) {
		int halfW = src.getWidth() / 2;
		int halfH = src.getHeight() / 2;

		Bitmap output = null;

		try {
			output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			final Paint paint = new Paint();
			final Rect src_rect = new Rect(0, 0, width, height);
			final Rect dst = new Rect(halfW - width / 2, halfH - height / 2, halfW + width / 2, halfH + height / 2);
			final RectF rectF = new RectF(new Rect(0, 0, width, height));

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff000000);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(src, dst, src_rect, paint);
		} catch (Exception e) {
			output = src;
		}

		return output;
	}

	/**
	 * 读取图片rotate属性值
	 */
	public static int getExifRotation(String path) {
		// Returns 0 if the file cannot be read, and also for any orientation other than the three
		// plain rotations, including mirrored ones.
		ExifInterface exif;
		int rotation = 0;
		try {
			exif = new ExifInterface(path);
			// 读取图片中相机方向信息
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			default:
				rotation = 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rotation;
	}

	/**
	 * 旋转图片
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
		
		// If createBitmap runs out of memory, the input is returned as it is. Otherwise, when a
		// new bitmap was made, the input is recycled, so callers must not use it afterwards. If
		// createBitmap returns the input itself, nothing is recycled.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Matrix m = new Matrix();  
		m.postRotate(rotate);// 旋转图像
		
		Bitmap newBit = null;
		try {
			newBit = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
		} catch (OutOfMemoryError e) {
		}
		if (newBit == null) {
			newBit = bitmap;
		}
		
		if (bitmap != newBit) {
			bitmap.recycle();
		}
		return newBit;
	}
}
