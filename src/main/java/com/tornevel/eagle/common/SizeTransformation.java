/*
 * Picasso transformation that shrinks a loaded bitmap. It re-encodes the bitmap as JPEG, decodes
 * it again with an inSampleSize taken from its dimensions, then lowers JPEG quality in steps of 10
 * until the encoding is at most 100 KB or quality 0 has been tried. The result of that last decode
 * is what it returns.
 */
package com.tornevel.eagle.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.squareup.picasso.Transformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Recycles the source bitmap, so callers must not use it after transform() returns.
 */
public class SizeTransformation implements Transformation {

	@Override
	public Bitmap transform(Bitmap source) {
		Bitmap bitmap = downsample(source);
		// Picasso requires a transformation that returns a new bitmap to recycle the source
		// itself.
		source.recycle();
		return bitmap;
	}

	private Bitmap downsample(Bitmap bitmap) {
		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// An encoding above 1024 KB at quality 100 is redone at quality 50 before it is decoded.
		if(baos.toByteArray().length/1024 > 1024){
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		mOptions.inJustDecodeBounds = true;
		// Bounds-only decode, which fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeStream(isBm, null, mOptions);
		mOptions.inJustDecodeBounds = false;
		int w = mOptions.outWidth;
		int h = mOptions.outHeight;
		int be = 1;
		// Sample size comes from the long side: 1920x1080 gives 1920/480 = 4. Square images use
		// the width.
		if (w >= h && w > 480f) {
			be = (int) (mOptions.outWidth / (float) 480);
		} else if (w < h && h > 800f) {
			be = (int) (mOptions.outHeight / (float) 800);
		}
		if (be <= 0)
			be = 1;
		mOptions.inSampleSize = be;
		
		Log.e("be", String.valueOf(be));
		Bitmap bitmapNew = BitmapFactory.decodeStream(new ByteArrayInputStream(
				baos.toByteArray()), null, mOptions);
		bitmapNew = compressToLimit(bitmapNew);
		return bitmapNew;
	}

	private Bitmap compressToLimit(Bitmap bitmapNew) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		
		int processof = 100;
		// Example: a 300 KB first encoding is retried at quality 100, 90, 80 and so on, and the
		// loop stops once an encoding is at most 100 KB or after quality 0 has been tried.
		while (baos.toByteArray().length/1024 > 100 && processof >= 0) {
			baos.reset();
			bitmapNew.compress(Bitmap.CompressFormat.JPEG, processof, baos);
			processof -= 10;
		}
		
		bitmapNew = BitmapFactory.decodeStream(new ByteArrayInputStream(
				baos.toByteArray()), null, null);
		return bitmapNew;
	}

	@Override
	public String key() {
		return "sizeTransformation()";
	}
	
}
