// Stand-in for the Umeng social SDK's com.umeng.socialize.media.UMImage (an image to share, by URL or bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage implements UMediaObject {

	public UMImage(Context context, String url) {
	}

	public UMImage(Context context, Bitmap bitmap) {
	}
}
