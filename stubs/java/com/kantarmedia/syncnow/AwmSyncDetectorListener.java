// Stand-in for the Kantar SyncNow audio-watermark SDK's com.kantarmedia.syncnow.AwmSyncDetectorListener,
// as the app's renamed copy com.ellenia.syncnow.AwmSyncDetectorListener has it.
package com.kantarmedia.syncnow;

public abstract interface AwmSyncDetectorListener {

	public abstract void onAlarm(AlarmEvent event);

	public abstract void onPayload(PayloadEvent event);

	public abstract void onDebug(String debugMessage);

	public static enum PayloadType {
		TYPE_IDENTIFIED, TYPE_NOT_IDENTIFIED
		, TYPE_MARKED_BUT_NOT_IDENTIFIED
	}

	public static class PayloadEvent {

		public static final long VALUE_NOT_DEFINED = -1;

		public PayloadType payloadType = PayloadType.TYPE_NOT_IDENTIFIED;

		public long contentID = 0;

		public double timeStamp = 0;

		public float confidence = 0;

		public int referenceTime = 0;

		public int offset = 0;
	}

	public static class AlarmEvent {

		public AlarmEventType type = AlarmEventType.TYPE_INFO;

		public AlarmEventCode code = AlarmEventCode.INFO_NOTHING;

		public String message = null;
	}

	public static enum AlarmEventType {
		TYPE_INFO, TYPE_WARNING, TYPE_ERROR
	}

	/**
	 * Decoded by ordinal like AlarmEventType. New codes must be appended so existing numbers keep
	 * their meaning.
	 */
	public static enum AlarmEventCode {
		INFO_NOTHING,
		INFO_CONFIDENCE_VALUE,

		ERROR_INIT_PROCESS,
		ERROR_DURING_PROCESS,
		ERROR_SDK_GENERAL,
		ERROR_LICENSE, ERROR_CONFIGURATION_PROCESS,

		WARNING_FLUSH_QUEUE
	}

}
