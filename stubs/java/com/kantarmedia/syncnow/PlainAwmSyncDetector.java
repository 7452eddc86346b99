// Stand-in for the Kantar SyncNow SDK's detector engine (native in the SDK). It takes the settings
// and audio it is given and never finds a watermark: no payload is reported, presence is false.
// It has no licence server to ask, so it refuses every licence key.
package com.kantarmedia.syncnow;

import com.ellenia.syncnow.AwmSyncDetector;
import com.ellenia.syncnow.AwmSyncDetectorListener;

class PlainAwmSyncDetector implements AwmSyncDetector {

	private boolean initialized;

	public SdkDetectorType setLicense(String licenseKey) {
		return SdkDetectorType.DETECTOR_TYPE_ERROR;
	}

	public boolean setAudioParameters(int samplingRateHertz, int numberOfChannels, int bitPerSample,
			int bufferFrameSize) {
		return samplingRateHertz > 0 && bufferFrameSize > 0;
	}

	public boolean setSnapDetectorParameters(SnapDetectorParameters snapDetectorParameters) {
		return snapDetectorParameters != null;
	}

	public boolean setDetectorParameters(DetectorParameters detectorParameters) {
		return detectorParameters != null;
	}

	public boolean initialize() {
		initialized = true;
		return true;
	}

	public boolean setCurrentMotion(MotionType motionType) {
		return initialized;
	}

	public boolean pushAudioBuffer(byte[] pi8UncompressedAudio, int i32BytesInAudioBuffer) {
		return initialized;
	}

	public boolean setLogFilename(String filename) {
		return true;
	}

	public boolean setRecorderFilename(String filename) {
		return true;
	}

	public boolean resetHistoricDetection() {
		return true;
	}

	public String getVersion() {
		return "stand-in";
	}

	/**
	 * The listener is dropped and never called here, unlike the real detector, which reports
	 * through it.
	 */
	public void setListener(AwmSyncDetectorListener listener) {
	}

	public boolean getWatermarkPresence() {
		return false;
	}

	public UtcAbsoluteDateAndTime translateIntoAbsoluteDateAndTime(double timeStamp) {
		// The time stamp is ignored here and a default value is returned, whereas the real SDK
		// converts the stamp.
		return new UtcAbsoluteDateAndTime();
	}

	public AwmSyncDetector release(AwmSyncDetector object) {
		initialized = false;
		return null;
	}
}
