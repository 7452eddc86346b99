package com.obsario.program;

import android.graphics.Bitmap;

/**
 * Decodes images <br />
 *
 */
public interface BitmapDecoder {

  /** Decode image by request and returns result as {@link android.graphics.Bitmap}. */
  Bitmap decode(DecodeRequest request);
}
