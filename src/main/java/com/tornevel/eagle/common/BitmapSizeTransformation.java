/*
 * Picasso transformation that shrinks a bitmap in two stages. It first decodes it again with a
 * sample size that brings the long side near the 480 by 800 bounds. Then it lowers JPEG quality
 * until the encoding is within 100 KB. The result is always a newly decoded bitmap, and the input
 * is recycled.
 */
package com.tornevel.eagle.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.squareup.picasso.Transformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 按尺寸和质量压缩图片的变换
 */
public class BitmapSizeTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap bitmap) {
        Bitmap result = scaleBitmap(bitmap);
        // Picasso requires the source to be recycled when a different bitmap is returned, and
        // scaleBitmap always returns a new decoded one.
        bitmap.recycle();
        return result;
    }

    private Bitmap scaleBitmap(Bitmap sourceBmp) {
        // 宽度的变量
        float screenWidth = 480;
        // 高度的变量
        float screenHeight = 800;
        // 位图大小上限(KB)，超过时以50的质量重新压缩
        int bmpMaxSize = 1024;

        // Encodes at full quality to measure the size in KB; bytes.length / 1024 truncates, so
        // 1500 bytes counts as 1 KB.
        ByteArrayOutputStream outBitStrem = new ByteArrayOutputStream();
        sourceBmp.compress(Bitmap.CompressFormat.JPEG, 100, outBitStrem);
        byte[] bytes = outBitStrem.toByteArray();
        int bmpSizeTemp = bytes.length / 1024;

        // Above 1024 KB the encoding is redone at quality 50, and the later decodes read this
        // smaller buffer.
        if (bmpSizeTemp > bmpMaxSize) {
            outBitStrem.reset();
            sourceBmp.compress(Bitmap.CompressFormat.JPEG, 50, outBitStrem);
        }

        ByteArrayInputStream inBitStream = new ByteArrayInputStream(outBitStrem.toByteArray());

        // 创建位图选项
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 属性设置为true，BitmapFactory.decodeStream功能解码返回的为空，但选择的外部参数仍然返回
        opts.inJustDecodeBounds = true;
        // Bounds-only pass: this returns null and fills only opts.outWidth and opts.outHeight.
        Bitmap bitmap = BitmapFactory.decodeStream(inBitStream, null, opts);

        opts.inJustDecodeBounds = false;
        float w = opts.outWidth;
        float h = opts.outHeight;
        float hh = screenHeight;// 设置高度
        float ww = screenWidth;// 设置宽度
        // 缩放
        int be = 1;

        // The longer side is compared with its bound. For 1200x900, w >= h and 1200 > 480, so be =
        // (int)(1200/480) = 2; for 900x2000, be = (int)(2000/800) = 2; for 400x300, be stays 1.
        if (w >= h && w > ww) {
            be = (int) (opts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (opts.outHeight / hh);
        }

        // Guards against a zero or negative sample size; the decoder may round inSampleSize down
        // to a power of two.
        if (be <= 0) {
            be = 1;
        }

        opts.inSampleSize = be;
        Log.e("be", be + "");
        // 重新读入图片解码大小
        inBitStream = new ByteArrayInputStream(outBitStrem.toByteArray());
        // A fresh stream is needed because the bounds pass consumed the first one.
        bitmap = BitmapFactory.decodeStream(inBitStream, null, opts);

        return compressToTargetSize(bitmap);
    }

    /**
     * 不断的降低图片的质量，在这里缩小的质量后，得到的bytes，将会明显变少,减少10的图片质量
     *
     * @param bitmap 位图对象
     * @return 位图
     */
    private Bitmap compressToTargetSize(Bitmap bitmap) {
        // 目标大小上限(KB)
        int bmpMaxSize = 100;
        // Divides byte counts into KB for the comparison with bmpMaxSize.
        int increments = 1024;
        int times = 10;
        int limit = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Tries qualities 100, 90, ... down to 0, at most 11 attempts, and stops at the first
        // encoding of 100 KB or less. If even quality 0 is larger, the loop ends anyway.
        while (baos.toByteArray().length / increments > bmpMaxSize && limit >= 0) {

            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, limit, baos);
            limit -= times;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decodes the last encoding, so the returned bitmap shows the JPEG quality loss.
        bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso uses this constant key in cache keys; no parameters vary, so every instance
        // shares it.
        return "sizeTransformation()";
    }

}
