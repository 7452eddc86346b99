/*
 * Declares the operations a detector offers: licensing, audio-format and detection configuration,
 * initialization, pushing uncompressed audio buffers, and delivery of results to a listener. It
 * also holds the nested value types used for parameters and decoded absolute times.
 */
package com.ellenia.syncnow;

public interface AwmSyncDetector {

	public final static int MODE_FILE = 1;
	public final static int MODE_LIVE = 2;

	/**
	 * In Core the result is the constant whose ordinal the native call returns, or
	 * DETECTOR_TYPE_ERROR when the key is null or the index is out of range.
	 */
	public abstract SdkDetectorType setLicense(String licenseKey);

	public abstract boolean setAudioParameters(int samplingRateHertz,
			int numberOfChannels, int bitPerSample, int bufferFrameSize);

	public abstract boolean setSnapDetectorParameters(SnapDetectorParameters snapDetectorParameters);

	public abstract boolean setDetectorParameters(DetectorParameters detectorParameters);

	public abstract boolean initialize();

	public abstract boolean setCurrentMotion(MotionType motionType);

	public abstract boolean pushAudioBuffer(byte[] pi8UncompressedAudio,
			int i32BytesInAudioBuffer);

	public abstract boolean setLogFilename(String filename);

	public abstract boolean setRecorderFilename(String filename);

	public abstract boolean resetHistoricDetection();

	public abstract String getVersion();

	public abstract void setListener(AwmSyncDetectorListener listener);

	public abstract boolean getWatermarkPresence();

	public abstract UtcAbsoluteDateAndTime translateIntoAbsoluteDateAndTime(double timeStamp);

	/**
	 * Core frees the native state of the argument and returns null, so a caller can write d =
	 * d.release(d).
	 */
	public abstract AwmSyncDetector release(AwmSyncDetector object);

	/**
	 * Core passes these fields unchanged to the native configuration call; the defaults give 8
	 * identifier bits and 16 timestamp bits in live mode.
	 */
	public static class DetectorParameters {

		public int mNumIdentifierBits = 8;
		public int mNumTimeStampBits = 16;
		public int mMode = AwmSyncDetector.MODE_LIVE;
		public boolean mTimeStampLoop = false;
	}

	/**
	 * Only mode and loop are configurable here; Core fixes the bit counts at 16 and 20.
	 */
	public static class SnapDetectorParameters {

		public int mMode = AwmSyncDetector.MODE_LIVE;
		public boolean mTimeStampLoop = true;
	}

	/**
	 * Order matters because Core maps the native integer by ordinal: 0 is ERROR, 1 SYNCNOW, 2
	 * SNAP.
	 */
	public static enum SdkDetectorType {
		DETECTOR_TYPE_ERROR,
		DETECTOR_TYPE_SYNCNOW,
		DETECTOR_TYPE_SNAP
	}

	public static class UtcAbsoluteDateAndTime {

		public int year;

		public int month;

		public int day;

		public int hour;

		public int minute;

		public int second;

	}

	public static enum MotionType {
		MOTION_AUTOMATIC
	}

}
