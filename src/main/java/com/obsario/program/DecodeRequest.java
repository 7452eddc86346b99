/*
 * Holds everything a decoder needs for one image: the URI, cache key, tag, Downloader source,
 * Transformer and RequestListener, plus the destination, extra and cacheable flag read from
 * DisplayOptions when the request is built. The decode options are copied field by field into a
 * new BitmapFactory.Options, so reassigning fields on the DisplayOptions' options object
 * afterwards does not alter this request. Fields that only exist on newer platforms are copied
 * only when the running SDK has them.
 */
package com.obsario.program;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

/**
 * Contains all information necessary to decode image.
 *
 */
public class DecodeRequest {

  private final String uri;

  private final String cacheKey;

  private final String tag;

  private final Output destination;

  private final Downloader source;

  private final Transformer transform;

  private final RequestListener listener;

  private final boolean cacheable;

  private final Object extra;

  private final BitmapFactory.Options decodeOptions;

  /**
   * options must be non-null and must return non-null decode options, because the constructor and
   * copyOptions read from them directly.
   */
  public DecodeRequest(String uri, String cacheKey, String tag, Downloader source,
      Transformer transform, RequestListener listener, DisplayOptions options) {
    this.uri = uri;
    this.cacheKey = cacheKey;
    this.tag = tag;
    this.source = source;
    this.destination = options.getDestination();
    this.transform = transform;
    this.listener = listener;
    this.extra = options.getExtra();
    this.cacheable = options.isCacheable();

    decodeOptions = new BitmapFactory.Options();
    copyOptions(options.getDecodeOptions(), decodeOptions);
  }

  /**
   * Copies each listed field by value rather than keeping the source object; the reference fields
   * inTempStorage and, on API 11 and up, inBitmap still point at the same array or bitmap as the
   * source.
   */
  private void copyOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
    destOptions.inDensity = srcOptions.inDensity;
    destOptions.inDither = srcOptions.inDither;
    destOptions.inInputShareable = srcOptions.inInputShareable;
    destOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
    destOptions.inPreferredConfig = srcOptions.inPreferredConfig;
    destOptions.inPurgeable = srcOptions.inPurgeable;
    destOptions.inSampleSize = srcOptions.inSampleSize;
    destOptions.inScaled = srcOptions.inScaled;
    destOptions.inScreenDensity = srcOptions.inScreenDensity;
    destOptions.inTargetDensity = srcOptions.inTargetDensity;
    destOptions.inTempStorage = srcOptions.inTempStorage;
    // These SDK checks keep the runtime from touching inPreferQualityOverSpeed, inBitmap and
    // inMutable on platforms older than the APIs that added them; the @TargetApi helpers hold that
    // access.
    if (Build.VERSION.SDK_INT >= 10) {
      copyPreferQuality(srcOptions, destOptions);
    }
    if (Build.VERSION.SDK_INT >= 11) {
      copyBitmapReuse(srcOptions, destOptions);
    }
  }

  @TargetApi(10)
  private void copyPreferQuality(BitmapFactory.Options srcOptions,
      BitmapFactory.Options destOptions) {
    destOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
  }

  @TargetApi(11)
  private void copyBitmapReuse(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
    destOptions.inBitmap = srcOptions.inBitmap;
    destOptions.inMutable = srcOptions.inMutable;
  }

  /** Returns image URI. */
  public String getUri() {
    return uri;
  }

  /** Returns the cache key. */
  public String getCacheKey() {
    return cacheKey;
  }

  public Downloader getSource() {
    return source;
  }

  public Output getDestination() {
    return destination;
  }

  public Transformer getTransform() {
    return transform;
  }

  public RequestListener getListener() {
    return listener;
  }

  public Object getExtra() {
    return extra;
  }

  public boolean isCacheable() {
    return cacheable;
  }

  /** Returns {@link android.graphics.BitmapFactory.Options decoding options} for image. */
  public BitmapFactory.Options getDecodeOptions() {
    // Returns the request's own options object rather than a copy, so a decoder that changes it
    // changes it for this request.
    return decodeOptions;
  }
}
