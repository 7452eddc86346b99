/*
 * Plays one audio clip at a time on commands broadcast to its own receiver, and reports progress
 * as ACTION_AUDIO_STATUS broadcasts carrying an AudioPlayStatusBean. An ACTION_AUDIO_INFO request
 * plays a cached copy when one exists; otherwise it streams the address while a download into a
 * temp file runs alongside. The package-private fields are the state shared with the listener and
 * download classes, which replay, reset the player and fill playStatus. The receiver, the Handler
 * and the player are all created on the main thread, so their callbacks arrive there.
 */
package com.tornevel.eagle.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AudioInfoBean;
import com.tornevel.eagle.model.AudioPlayStatusBean;
import com.tornevel.eagle.util.Logger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioPlayService extends Service {
	public static final String TAG = AudioPlayService.class.getSimpleName();
	public static final String ACTION_AUDIO_STATUS = TAG + ".ACTION_GET_PLAYSTATUS_FEEDBACK";
	public static final String ACTION_STOP_SERVICE = TAG + ".ACTION_STOP_SERVICE";
	public static final String ACTION_REPEAT_TIMES = TAG + ".ACTION_REPEAT_TIMES";
	public static final String ACTION_AUDIO_INFO = TAG + ".ACTION_AUDIO_INFO";
	public static final String ACTION_PAUSE = TAG + ".ACTION_PAUSE";
	public static final String ACTION_RESUME = TAG + ".ACTION_RESUME";
	public static final String ACTION_SEEK = TAG + ".ACTION_SEEK";

	MediaPlayer mediaPlayer;
	/**
	 * Created by the first ACTION_AUDIO_INFO and kept for later clips. The pause and resume
	 * commands and the player listeners dereference it, so they need a play request first.
	 */
	AudioPlayStatusBean playStatus;
	/**
	 * -1 repeats forever, and a positive value stops after that many plays. Set by
	 * ACTION_REPEAT_TIMES, it carries over to later clips and also applies to the clip already
	 * playing.
	 */
	int repeatTimes = 1;
	int playCount = 0;
	private int duration = 0;
	private String localPath;
	File localFile, tempFile;
	long totalLength = 0;
	long downloadedLength = 0;
	boolean playLocalAudio = true;

	private HttpUtils httpUtils;
	private HttpHandler<File> downloadHandler;
	private TelephonyManager telephonyManager;

	AudioInfoBean audioInfo;
	private AudioActionReceiver actionReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		Logger.log(TAG, "onBind()");
		return null;
	}

	@Override
	public void onCreate() {
		Logger.log(TAG, "onCreate()");
		httpUtils = new HttpUtils();

		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		telephonyManager.listen(new PhoneCallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);

		registerActionReceiver();
		// The first player is built here, so resetMediaPlayer can release mediaPlayer without a
		// null check on every later path.
		initMediaPlayer();
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.log(TAG, "onStartCommand()");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Logger.log(TAG, "onDestroy()");
		// The progress loop is removed first so that no queued update reaches the player after its
		// release below.
		handler.removeCallbacks(progressTask);
		unregisterReceiver(actionReceiver);
		if (null != mediaPlayer) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	private void registerActionReceiver() {
		actionReceiver = new AudioActionReceiver();
		IntentFilter actionFilter = new IntentFilter();
		actionFilter.addAction(ACTION_PAUSE);
		actionFilter.addAction(ACTION_RESUME);
		actionFilter.addAction(ACTION_AUDIO_INFO);
		actionFilter.addAction(ACTION_SEEK);
		actionFilter.addAction(ACTION_REPEAT_TIMES);
		actionFilter.addAction(ACTION_STOP_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(actionReceiver, actionFilter);
		}
	}

	private void initMediaPlayer() {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
		mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
		mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
		mediaPlayer.setOnInfoListener(new PlayerInfoListener(this));
	}

	/**
	 * A fresh player is used because a MediaPlayer accepts setDataSource only in its idle state.
	 */
	final void resetMediaPlayer() {
		mediaPlayer.release();
		mediaPlayer = null;
		initMediaPlayer();
	}

	/**
	 * 播放音频
	 * 
	 * @param intent
	 */
	private void playFromIntent(Intent intent) {
		Logger.log(TAG, "audioPlay()");
		if (null == playStatus) {
			playStatus = new AudioPlayStatusBean();
		}
		// 1 = playing
		playStatus.status = 1;
		// An intent without an extras Bundle throws here; the null check below covers only a
		// missing audioInfo entry.
		AudioInfoBean audioInfo = (AudioInfoBean) intent.getExtras().get("audioInfo");
		if (audioInfo != null) {
			Logger.log(TAG, "now url = " + playStatus.url + " | new url = " + audioInfo.url);
			// A new play starts when nothing has played yet, when the address differs, or when the
			// same non-empty address has finished its repeats; otherwise only status becomes 1.
			// Example: repeatTimes 2 with playCount 2 restarts the same clip, while playCount 1
			// leaves it playing. With repeatTimes -1, playCount stays 0, so the same address is
			// never restarted here.
			if (TextUtils.isEmpty(playStatus.url) || !audioInfo.url.equals(playStatus.url) || playCount == repeatTimes && playStatus.url.equals(audioInfo.url) && !TextUtils.isEmpty(audioInfo.url)) {
				Logger.log(TAG, "here");
				this.audioInfo = audioInfo;
				playStatus.url = audioInfo.url;
				if (!TextUtils.isEmpty(audioInfo.url)) {
					// The name is the text after the last '/', e.g. 'a/b/song.mp3' gives
					// 'song.mp3'. It names the cache file, so two addresses ending in the same
					// name share one cache entry.
					String fileName = audioInfo.url.substring(audioInfo.url.lastIndexOf("/") + 1);
					if (!isPlainFileName(fileName)) {
						Logger.log(TAG, "audioInfo parameters error");
						return;
					}
					if (audioInfo.allTime > 0) {
						duration = audioInfo.allTime;
					} else {
						duration = 0;
					}
					if (audioInfo.totalLength > 0) {
						totalLength = audioInfo.totalLength;
					} else {
						totalLength = 0;
					}
					playCount = 0;

					playStatus.allTime = duration;
					playStatus.totalLength = totalLength;
					playStatus.playedSeconds = 0;
					playStatus.downloadedLength = 0;
					localPath = AppConfig.audioCachePath + fileName;
					localFile = new File(localPath);

					if (localFile.exists()) {
						playAudio3(localFile.getPath(), false);
					} else {
						playAudio3(this.audioInfo.url, true);
						// '-temp' goes before the extension: 'song.mp3' becomes 'song-temp.mp3',
						// and a name with no dot, 'song', becomes 'song-temp'.
						int dot = fileName.lastIndexOf(".");
						String tmpPath = dot >= 0
								? AppConfig.audioCachePath + fileName.substring(0, dot) + "-temp" + fileName.substring(dot)
								: localPath + "-temp";
						tempFile = new File(tmpPath);
						startDownload();
					}

				} else {
					Logger.log(TAG, "audioInfo parameters error");
				}
			}
		} else {
			Logger.log(TAG, "can't get audioInfo from bundle");
		}
	}

	/**
	 * True only for a non-empty name other than '.' and '..' that has no platform separator,
	 * backslash or NUL. Such a name, appended to the cache path, names one file directly in that
	 * directory.
	 */
	private static boolean isPlainFileName(String name) {
		return name.length() > 0 && !".".equals(name) && !"..".equals(name)
				&& name.indexOf(File.separatorChar) < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
	}

	/**
	 * False from a reset until prepare returns. Resume and seek act only while it is true, so a
	 * failed prepare blocks them until a later play succeeds.
	 */
	private boolean prepared = false;

	/**
	 * prepare is synchronous, so a streamed source blocks the calling thread until enough data has
	 * arrived. A failed setDataSource or prepare is only printed: prepared stays false, nothing
	 * starts and no status is broadcast.
	 */
	final void playAudio3(String audioSource, boolean isRemote) {
		Logger.log(TAG, "playAudio(" + audioSource + "," + isRemote + ")");
		try {
			if (!isRemote) {
				playLocalAudio = true;
				totalLength = localFile.length();
				downloadedLength = totalLength;
			} else {
				playLocalAudio = false;
			}
			resetMediaPlayer();
			prepared = false;
			mediaPlayer.setDataSource(audioSource);
			mediaPlayer.prepare();
			prepared = true;

			mediaPlayer.start();
			// Converts milliseconds to whole seconds, e.g. 185400 ms gives 185.
			duration = mediaPlayer.getDuration() / 1000;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Any earlier download is cancelled first, so only one download writes at a time; the new one
	 * writes into tempFile for the current clip.
	 */
	private void startDownload() {
		if (downloadHandler != null) {
			downloadHandler.cancel();
		}
		downloadHandler = httpUtils.download(audioInfo.url, tempFile.getPath(), true, false, new AudioDownloadCallback(this));
	}

	// -------------下面是音频播放进度更新相关-----------

	Handler handler = new Handler();
	Runnable progressTask = new ProgressUpdater(this);

	private void updatePlayStatus() {
		playStatus.allTime = mediaPlayer.getDuration() / 1000;
		playStatus.totalLength = totalLength;
		playStatus.playedSeconds = mediaPlayer.getCurrentPosition() / 1000;// 进度
		playStatus.downloadedLength = downloadedLength;
		playStatus.playLocalAudio = playLocalAudio;
		playStatus.repeatTimes = repeatTimes;
		if (mediaPlayer.isPlaying()) {
			// Each call made while playing adds one to both totals, so they count seconds only if
			// calls come once a second. playedCount restarts at 0 with each service instance, so
			// 'playedTime' holds this instance's count, while 'thisTimePlayedSeconds' adds onto
			// the stored value.
			playedCount++;
			PreferenceUtil.putInt("playedTime", playedCount);
			PreferenceUtil.putLong("thisTimePlayedSeconds", PreferenceUtil.getLong2("thisTimePlayedSeconds") + 1);
		}
	}

	private long playedTime = 0;
	private int playedCount = 0;

	final void broadcastPlayStatus() {
		updatePlayStatus();
		Intent intent = new Intent(ACTION_AUDIO_STATUS);
		Bundle bundle = new Bundle();
		bundle.putSerializable("audioStatus", playStatus);
		intent.putExtras(bundle);
		sendBroadcast(intent);
	}

	class AudioActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Logger.log(TAG, "onReceive() action = " + action);
			if (!TextUtils.isEmpty(action)) {
				if (action.equals(ACTION_REPEAT_TIMES)) {
					repeatTimes = intent.getExtras().getInt("repeatTimes", 1);
					Logger.log(TAG, "set repeatTimes = " + repeatTimes);
				} else if (action.equals(ACTION_AUDIO_INFO)) {
					playFromIntent(intent);
				} else if (action.equals(ACTION_PAUSE)) {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
						// 2 = paused
						playStatus.status = 2;
					}
				} else if (action.equals(ACTION_RESUME)) {
					// prepared stays true after the completion listener resets the player, which
					// is what lets a finished clip (status 3) reach the restart branch. The
					// restart picks the cached file if the download finished in the meantime. Any
					// other stopped state continues from the paused position through start.
					if (!mediaPlayer.isPlaying() && prepared) {
						Logger.log(TAG, "ACTION_RESUME");
						// status 3: restart playback from the beginning
						if (playStatus.status == 3) {
							playCount = 0;
							resetMediaPlayer();
							if (localFile.exists()) {
								playAudio3(localFile.getPath(), false);
							} else {
								playAudio3(audioInfo.url, true);
							}
						} else {
							mediaPlayer.start();
						}
						playStatus.status = 1;
					}
				} else if (action.equals(ACTION_SEEK)) {
					// The extra is in seconds: seek 90 goes to 90000 ms. A missing extra gives -1,
					// and 0 is skipped like any other non-positive value.
					int to = intent.getIntExtra("seek", -1);
					Logger.log(TAG, "ACTION_SEEK to:" + to + ":" + prepared);
					if (to > 0 && prepared) {
						mediaPlayer.seekTo(to * 1000);
					}
				} else if (action.equals(ACTION_STOP_SERVICE)) {
					stopSelf();
				}
			}
		}
	}

}
