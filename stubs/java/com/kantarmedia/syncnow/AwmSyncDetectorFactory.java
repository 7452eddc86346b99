// Stand-in for the Kantar SyncNow audio-watermark SDK's com.kantarmedia.syncnow.AwmSyncDetectorFactory.
package com.kantarmedia.syncnow;

import android.content.Context;

public class AwmSyncDetectorFactory {

	public static AwmSyncDetector createAwmSyncDetector(Context context) {
		return new PlainAwmSyncDetector();
	}
}
