/*
 * Answers resource lookups by name and sets up the sync detector for callers in the module.
 */
package com.obsario;

import android.content.Context;

import com.ellenia.syncnow.AwmSyncDetector;
import com.ellenia.syncnow.AwmSyncDetector.SdkDetectorType;

/**
 * Stand-in for the module's native resource lookup, which is not in the tree: finds nothing (0), as the callers
 * expect for a name they do not know.
 */
public class ObsarioNative {
    public static int id(Context context, String type, String name) {
        // Every type and name gives 0, so callers treat each one as unknown.
        return 0;
    }

    /**
     * Stand-in for the native detector set-up, which is not in the tree: gives the detector the license the config
     * names and answers the detector type it reports.
     */
    public SdkDetectorType a(Context context, AwmSyncDetector detector, String license) {
        // The detector type returned is whatever setLicense reports for that license.
        return detector.setLicense(license);
    }
}
