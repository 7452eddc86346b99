/*
 * Implements the detector by delegating most work to native methods and acting as its own
 * listener. Native code reports events as JSON strings through the three Jni callbacks, which
 * decode them into event objects and forward them to the listener set by setListener.
 * Configuration calls flatten parameter objects into primitive native arguments, and setLicense
 * pairs the key with the device's Android ID. Absolute-time translation asks native code for a
 * JSON string and parses it into fields. Instances come only from createNew, which also stores the
 * application context that the Android ID lookup reads.
 */
package com.ellenia.syncnow;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class Core implements AwmSyncDetector, AwmSyncDetectorListener {

	static {
		new Init();
	}

	public static final int VERSION = 20140630;
	public static final String VERSION_TEXT = "4.0.2.5-94118";

	static String logTag = "SyncNow/Core";
	static boolean debugEnabled = false;

	/**
	 * Static, so each createNew call replaces the context for every instance; getAndroidId reads
	 * it.
	 */
	private static Context appContext = null;

	private synchronized native int releaseNative();

	public native boolean pushAudioBuffer(byte[] pi8UncompressedAudio,
			int i32BytesInAudioBuffer);

	public native boolean initialize();

	public native boolean setAudioParameters(int samplingRate, int numChannels,
			int bitPerSample, int bufferSize);

	public native boolean setLogFilename(String filename);

	public native boolean setRecorderFilename(String filename);

	private native boolean setDetectorParameters(int i32Mode,
			int i32NbrOfIdentifierBits, int i32NbrOfTimeStampBits,
			boolean bTimeStampLoop);

	private native String translateIntoAbsoluteTimeStringFormat(double dEpochTime);

	public native boolean resetHistoricDetection();

	public native boolean getWatermarkPresence();

	/**
	 * Private, so instances can only be made through createNew.
	 */
	private Core() {
		println("#{ Core.Core() ");

		println("#} Core.Core() ");
	}

	public static Core createNew(Context applicationContext) {
		appContext = applicationContext;
		final Core object = new Core();
		return object;
	}

	/**
	 * Called from native code; if the JSON cannot be parsed, the listener receives null.
	 */
	public void onPayloadJni(String jPayloadEventJSON) {
		final PayloadEvent l_pPayload = convertPayloadJSONtoObject(jPayloadEventJSON);
		onPayload(l_pPayload);
	}

	public void onAlarmJni(String jAlarmEventJSON) {
		final AlarmEvent l_pAlarmEvent = convertAlarmJSONtoObject(jAlarmEventJSON);
		onAlarm(l_pAlarmEvent);
	}

	public void onDebugJni(String jDebugMessage) {
		onDebug(jDebugMessage);
	}

	private AwmSyncDetectorListener listener = null;

	public synchronized AwmSyncDetectorListener getListener() {
		return this.listener;
	}

	public synchronized void setListener(AwmSyncDetectorListener listener) {
		this.listener = listener;
	}

	/**
	 * Events are dropped when no listener has been set.
	 */
	@Override
	public void onPayload(PayloadEvent event) {
		if (null != this.listener)
			this.listener.onPayload(event);
	}

	@Override
	public void onAlarm(AlarmEvent event) {
		if (null != this.listener)
			this.listener.onAlarm(event);
	}

	@Override
	public void onDebug(String debugMessage) {
		if (null != this.listener) {
			this.listener.onDebug(debugMessage);
		}
	}

	/**
	 * The argument, not necessarily this, is the object whose native state is freed; an argument
	 * that is not a Core throws ClassCastException.
	 */
	@Override
	public AwmSyncDetector release(AwmSyncDetector object) {
		println("#{ Core.release " + object);
		final Core core = (Core) object;
		core.releaseNative();
		object = null;
		println("#} Core.release " + object);
		return null;
	}

	@Override
	public boolean setDetectorParameters(
			DetectorParameters detectorParameters) {
		// A null argument returns false without reaching native code.
		return (null != detectorParameters)
				&& setDetectorParameters(detectorParameters.mMode,
						detectorParameters.mNumIdentifierBits,
						detectorParameters.mNumTimeStampBits,
						detectorParameters.mTimeStampLoop);
	}

	/**
	 * A null argument returns false; only mode and loop come from the object.
	 */
	@Override
	public boolean setSnapDetectorParameters(
			SnapDetectorParameters snapDetectorParameters) {
		// snap detection uses fixed identifier and timestamp bit counts
		return (null != snapDetectorParameters)
				&& setDetectorParameters(snapDetectorParameters.mMode,
						16, 20,
						snapDetectorParameters.mTimeStampLoop);
	}

	public synchronized native int setLicenseJni(String licenseKey, String deviceId);

	public SdkDetectorType setLicense(String license) {
		SdkDetectorType l_LicenseResult = SdkDetectorType.DETECTOR_TYPE_ERROR;

		// A null key short-circuits to DETECTOR_TYPE_ERROR without calling native code.
		if (null == license)
			l_LicenseResult = SdkDetectorType.DETECTOR_TYPE_ERROR;
		else {
			final String l_GarbageAndroid = getAndroidId();
			final int l_resultJni = setLicenseJni(license, l_GarbageAndroid);
			try {
				// Native result 1 gives DETECTOR_TYPE_SYNCNOW and 2 gives DETECTOR_TYPE_SNAP; a
				// value such as 3 or -1 throws ArrayIndexOutOfBoundsException, which is caught, so
				// ERROR is returned.
				l_LicenseResult = SdkDetectorType.values()[l_resultJni];
			} catch (final Exception e) {
				Log.e("## Core:setLicense()", " Except: " + e.getMessage());
				e.printStackTrace();
			}
		}
		return l_LicenseResult;
	}

	/**
	 * Falls back to an empty string when the lookup yields null or throws, which includes
	 * appContext still being null before createNew.
	 */
	private String getAndroidId() {
		String l_GarbageAndroid = "";
		try {
			l_GarbageAndroid = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (null == l_GarbageAndroid)
				l_GarbageAndroid = "";
		} catch (final Exception e) {
		}
		return l_GarbageAndroid;
	}

	@Override
	public String getVersion() {
		return VERSION_TEXT;
	}

	/**
	 * Always returns the tagged text, but prints and forwards it only when debugEnabled is set;
	 * println(null) yields "SyncNow/Core : <null>".
	 */
	public String println(Object object) {
		final String text = object != null ? object.toString() : "<null>";
		final String log = Core.logTag + " : " + text;

		if (debugEnabled) {
			System.out.println(log);
			if (null != this.listener) {
				this.listener.onDebug(log);
			}
		}
		return log;
	}

	public static void exit(int code) {
		System.exit(code);
	}

	public static void exit() {
		exit(0);
	}

	public static final String JSON_KEY_TIME_YEAR = "year";
	public static final String JSON_KEY_TIME_MONTH = "month";
	public static final String JSON_KEY_TIME_DAY = "day";
	public static final String JSON_KEY_TIME_HOUR = "hour";
	public static final String JSON_KEY_TIME_MINUTE = "minute";
	public static final String JSON_KEY_TIME_SECOND = "second";

	/**
	 * Returns null when the string is not valid JSON; otherwise each key is read in its own try,
	 * so a missing or mistyped key leaves only that field at its default.
	 */
	public static PayloadEvent convertPayloadJSONtoObject(String jsonString) {
		PayloadEvent l_pPayloadEvent = null;

		JSONObject json = null;
		try {
			json = new JSONObject(jsonString);
			l_pPayloadEvent = new PayloadEvent();

			try {
				final int type = json.getInt("payloadType");
				// A negative type keeps TYPE_NOT_IDENTIFIED; a type of 3 or more throws inside the
				// inner try and also keeps the default.
				if (type >= 0)
					l_pPayloadEvent.payloadType = PayloadType.values()[type];
			} catch (Exception e) {
			}

			try {
				l_pPayloadEvent.contentID = json
						.getLong("contentID");
			} catch (final Exception e) {
			}

			try {
				l_pPayloadEvent.timeStamp = json
						.getDouble("timeStamp");
			} catch (final Exception e1) {
			}

			try {
				// The value is narrowed from double to float.
				l_pPayloadEvent.confidence = (float) json
						.getDouble("confidence");
			} catch (final Exception e1) {
			}

			try {
				l_pPayloadEvent.referenceTime = json
						.getInt("referenceTime");
			} catch (final Exception e1) {
			}

			try {
				l_pPayloadEvent.offset = json
						.getInt("offset");
			} catch (final Exception e1) {
			}
		} catch (final JSONException e) {
			System.out.println("error: json: " + e);
			e.printStackTrace();
		}

		return l_pPayloadEvent;
	}

	/**
	 * Any parse failure returns null; after that the keys are read independently, and negative or
	 * too-large type and code values keep INFO and INFO_NOTHING.
	 */
	public static AlarmEvent convertAlarmJSONtoObject(String jsonString) {

		AlarmEvent l_pAlarmEvent = null;

		JSONObject json = null;
		try {
			json = new JSONObject(jsonString);
		} catch (final Exception e) {
			System.out.println("error: json: " + e);
			e.printStackTrace();
			return null;
		}
		l_pAlarmEvent = new AlarmEvent();

		try {
			final int type = json.getInt("type");
			if (type >= 0)
				l_pAlarmEvent.type = AlarmEventType.values()[type];
		} catch (Exception e) {
		}

		try {
			final int value = json.getInt("code");
			if (value >= 0)
				l_pAlarmEvent.code = AlarmEventCode.values()[value];
		} catch (Exception e) {
		}

		try {
			l_pAlarmEvent.message = json.getString("message");
		} catch (final Exception e1) {
		}

		return l_pAlarmEvent;
	}

	public native String convertTimeStampToUtcStringFormat(double dTimeStampWithOffset);

	@Override
	public UtcAbsoluteDateAndTime translateIntoAbsoluteDateAndTime(double timeStamp) {
		return parseAbsoluteTime(translateIntoAbsoluteTimeStringFormat(timeStamp));
	}

	/**
	 * Keys are read in a single try from year to second, so a missing key stops the rest: earlier
	 * fields keep their values, later ones stay 0, and the object is still returned. Only invalid
	 * JSON yields null.
	 */
	private UtcAbsoluteDateAndTime parseAbsoluteTime(String jString) {
		JSONObject json = null;
		UtcAbsoluteDateAndTime absoluteTimeObj = null;
		try {
			json = new JSONObject(jString);
			absoluteTimeObj = new UtcAbsoluteDateAndTime();
			try {
				absoluteTimeObj.year = json
						.getInt(Core.JSON_KEY_TIME_YEAR);
				absoluteTimeObj.month = json
						.getInt(Core.JSON_KEY_TIME_MONTH);
				absoluteTimeObj.day = json.getInt(Core.JSON_KEY_TIME_DAY);
				absoluteTimeObj.hour = json
						.getInt(Core.JSON_KEY_TIME_HOUR);
				absoluteTimeObj.minute = json
						.getInt(Core.JSON_KEY_TIME_MINUTE);
				absoluteTimeObj.second = json
						.getInt(Core.JSON_KEY_TIME_SECOND);
			} catch (final Exception e1) {
				Log.e("## Core::convertAbsoluteTimetoObject() ", "EXCEPT parsing keys Msg=" + e1.getMessage());
				e1.printStackTrace();
			}
		} catch (final JSONException jsonExc) {
			Log.e("## Core::convertAbsoluteTimetoObject() ", "EXCEPT Msg=" + jsonExc.getMessage());
			jsonExc.printStackTrace();
			absoluteTimeObj = null;
		}
		return absoluteTimeObj;
	}
}
