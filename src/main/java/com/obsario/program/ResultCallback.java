/*
 * Callback that receives a decoded Bitmap, its DecodeResult and a LoadError.
 */
package com.obsario.program;

import android.graphics.Bitmap;

public interface ResultCallback {

  void onResult(Bitmap bitmap, DecodeResult request, LoadError error);

}
