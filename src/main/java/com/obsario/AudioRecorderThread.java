/*
 * Background thread that captures 16-bit mono microphone audio and feeds each buffer to an
 * AwmSyncDetector, reporting progress and failures through a ResultCallback. run() opens the
 * recorder on its first pass by trying each rate in SAMPLE_RATES until the detector accepts the
 * parameters and AudioRecord initializes. It then loops, reading and pushing buffers, until it is
 * interrupted or hits a fatal condition. Two deadlines drive error reporting: one for reads that
 * return no data and one for input that stays silent. The finally block stops and releases the
 * recorder on every exit path.
 */
package com.obsario;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.ellenia.syncnow.AwmSyncDetector;
import com.ellenia.syncnow.AwmSyncDetector.MotionType;

import java.util.concurrent.TimeUnit;

public class AudioRecorderThread extends Thread {

	public int channelConfig;
	private int channelCount;
	public int audioFormat;
	private int channelMask;
	static final int[] SAMPLE_RATES = { 44100, 24000, 48000 };
	/**
	 * Overwritten on each rate attempt; after a successful open they hold the rate in use and the
	 * read size in bytes.
	 */
	int sampleRate = 44100, minBufferSize;
	byte[] readBuffer = null;

	private ResultCallback listener;
	private AwmSyncDetector detector;
	private AudioRecord recorder;

	public AudioRecorderThread(AwmSyncDetector awmHandler,
			ResultCallback listener) {
		channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
		// Mono gives 1 channel; any other configuration would count as 2.
		channelCount = (AudioFormat.CHANNEL_CONFIGURATION_MONO == channelConfig) ? 1 : 2;
		audioFormat = AudioFormat.ENCODING_PCM_16BIT;
		// Holds bits per sample (16 for 16-bit PCM, otherwise 8) and is passed to the detector as
		// its second audio parameter.
		channelMask = (AudioFormat.ENCODING_PCM_16BIT == audioFormat) ? 16
				: 8;

		this.detector = awmHandler;
		this.listener = listener;
	}

	/**
	 * Tries 44100, then 24000, then 48000 Hz and leaves the first rate that configureRecorder
	 * accepts in sampleRate before starting the recording. It returns 0 on success and throws when
	 * no rate works, so run() never receives a nonzero value from it.
	 */
	private int openAtSupportedRate() throws Exception {
		for (int i = 0; i < SAMPLE_RATES.length; ++i) {
			sampleRate = SAMPLE_RATES[i];
			minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
					channelConfig, audioFormat);

			reportStatus(Strings.decode("", "") + sampleRate + ""
					+ minBufferSize);
			if (configureRecorder()) {
				reportStatus(Strings.decode("", "") + sampleRate + ""
						+ minBufferSize);
				recorder.startRecording();
				return 0;
			}
		}

		throw new Exception(Strings.decode("", ""));
	}

	private boolean configureRecorder() {
		try {
			// getMinBufferSize returns a negative error code when the rate and format combination
			// is unsupported, so this rate is skipped.
			if (minBufferSize <= 0) {
				reportStatus(Strings.decode("", ""));
				return false;
			}

			// Small sizes are raised to 1024 times the channel config value; with
			// CHANNEL_CONFIGURATION_MONO (2), a minimum of 640 becomes 2048 bytes.
			if (minBufferSize <= 1024)
				minBufferSize = 1024 * channelConfig;

			// The detector must accept the rate, sample size, channel count and buffer size before
			// a recorder is built; a refusal moves on to the next rate.
			if (!detector.setAudioParameters(sampleRate, channelMask,
					channelCount, minBufferSize)) {
				reportStatus(Strings.decode("", ""));
				return false;
			}

			// The read buffer matches minBufferSize exactly, because run() always asks read() for
			// minBufferSize bytes.
			readBuffer = new byte[minBufferSize];
			recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
					audioFormat, minBufferSize);

			// A recorder that failed to initialize reports another state here instead of throwing,
			// so the state is checked; the detector must then also initialize and accept automatic
			// motion mode.
			if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
				reportStatus(Strings.decode("", ""));

				if (detector.initialize()
						&& detector.setCurrentMotion(MotionType.MOTION_AUTOMATIC))
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public void reportError(int result, String message) {
		if (listener != null)
			listener.onResult(result, message);
	}

	public void reportStatus(String message) {
		if (listener != null)
			listener.onMessage(message);
	}

	@Override
	public void run() {
		try {
			// Placeholder deadlines; both are reset as soon as the recorder opens.
			long noResultTimeout = SystemClock.elapsedRealtime() + 5000;
			long startErrorTime = SystemClock.elapsedRealtime() + 5000;

			while (!this.isInterrupted()) {
				if (recorder == null) {
					// Create recorder and get status
					int result = openAtSupportedRate();

					if (result != 0) {
						// Report failure
						reportError(result, Strings.decode("", "") + result);
						break;
					}

					// After opening, silence is tolerated for 5 s and empty reads for 10 s.
					noResultTimeout = SystemClock.elapsedRealtime() + 5000;
					startErrorTime = SystemClock.elapsedRealtime() + 10000;
				} else {
					byte[] buffer = readBuffer;

					// Check buffer is okay
					if (minBufferSize <= 0)
						continue;

					// Read data from device directly
					int read = recorder.read(buffer, 0, minBufferSize);

					// If nothing was read
					if (read <= 0) {
						// If we have exceeded timeout, bail
						if (SystemClock.elapsedRealtime() >= startErrorTime) {
							// The error code is offset from the read result, e.g. 0 bytes gives
							// -1100 and AudioRecord's ERROR_INVALID_OPERATION (-3) gives -1103.
							reportError(read - 1100, Strings.decode("", "") + read);
							break;
						}

						// Sleep a bit and continue
						TimeUnit.MILLISECONDS.sleep(100);
						continue;
					}

					// Fewer than three non-zero bytes among the first 100
					// count as silence
					if (read > 100) {
						int allowedNonZero = 2;
						boolean isSilent = true;
						for (int x = 0; x < 100; x++) {
							// The post-decrement compares before counting down, so the checks see
							// 2, 1, then 0, and only the third non-zero byte ends the scan.
							if (buffer[x] != 0 && allowedNonZero-- <= 0) {
								isSilent = false;
								break;
							}
						}

						if (isSilent) {
							// Still silent after the timeout, report and wait again
							if (SystemClock.elapsedRealtime() >= noResultTimeout) {
								// Reported again every 10 s while silence persists; clearing
								// startErrorTime means empty reads no longer end the thread after
								// this.
								reportError(-1002, "");
								noResultTimeout = SystemClock.elapsedRealtime() + 10000;
								TimeUnit.MILLISECONDS.sleep(100);
								startErrorTime = Long.MAX_VALUE;
								continue;
							}
						} else {
							// One non-silent buffer disables the silence deadline for the rest of
							// the run, since it is only reset when the recorder opens.
							noResultTimeout = Long.MAX_VALUE;
						}
					}

					// Pass our read data to detector if not-null
					if (detector != null
							&& !detector.pushAudioBuffer(buffer, read)) {
						// Only report while no real audio has been seen
						if (noResultTimeout != Long.MAX_VALUE)
							reportError(-1003, Strings.decode("", ""));
						// A buffer the detector rejects ends the thread; the finally block then
						// releases the recorder.
						break;
					}

					// Once any buffer is pushed, the empty-read deadline is disabled, so later
					// empty reads only sleep and retry.
					startErrorTime = Long.MAX_VALUE;
				}
			}
		} catch (Throwable t) {
			// Also catches the exception openAtSupportedRate throws when no rate works, so that
			// case is reported as -1.
			reportError(-1, Strings.decode("", "") + t.getMessage());
		} finally {

			// stop() only while recording and release() only when initialized, matching the states
			// in which AudioRecord accepts those calls.
			if (recorder != null) {
				// Stop the recording
				if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
					recorder.stop();

				// Release the audio recorder
				if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
					recorder.release();

				recorder.getState();
				recorder = null;
			}
		}
	}
}
