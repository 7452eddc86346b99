// Stand-in for the Kantar SyncNow audio-watermark SDK's com.kantarmedia.syncnow.AwmSyncDetectorFactory; the SDK's
// interfaces are the app's own copy in com.ellenia.syncnow.
package com.kantarmedia.syncnow;

import com.ellenia.syncnow.AwmSyncDetector;

import android.content.Context;

public class AwmSyncDetectorFactory {

	public static AwmSyncDetector createAwmSyncDetector(Context context) {
		// Always returns this engine that never detects anything, whereas the real SDK builds its
		// native detector.
		return new PlainAwmSyncDetector();
	}
}
