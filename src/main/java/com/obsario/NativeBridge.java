/*
 * Command dispatcher behind the page's native calls: execute() maps a command name to a numeric
 * code through ActionCodes and runs the matching action with JSON options. It returns a string
 * result, which is empty for actions with nothing to report. Actions control and query a
 * SyncController, read the launching Intent's extras or finish with a result, and drive vibration,
 * SoundPool playback, motion detection, toasts, build and package info, sharing and background
 * color. They also expose a SharedPreferences key-value store. Toasts, callbacks into the WebView,
 * color changes and vibration stops go through the Handler from setHandler, so it must be set
 * before those actions run.
 */
package com.obsario;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeBridge implements Handler.Callback {

	/**
	 * Prepended to error results so callers can tell a failure string from a normal result.
	 */
	public static final String errorPrefix = Strings.decode("", "");
	private Toast toast;
	private Handler handler;
	private SyncController owner;
	private HashMap soundIds;
	private MotionSensor motionDetector;
	private SharedPreferences preferences;

	Activity activity;
	SoundPool soundPool;
	WebView webView;

	public NativeBridge(Activity activity, WebView webView,
			SyncController owner) {
		this.activity = activity;
		this.preferences = activity.getSharedPreferences(
				Strings.decode("", ""), 0);
		this.webView = webView;
		this.owner = owner;
	}

	private String dispatch(String name, String value) {
		String results = "";
		SyncController logic = owner;
		JsonArgs options = JsonArgs.parse(value);

		switch (ActionCodes.codeOf(name)) {
		// With no controller this does nothing; a start failure is reported as errorPrefix plus a
		// fixed message.
		case 102:
			if (logic != null) {
				try {
					logic.start();
				} catch (Exception e) {
					e.printStackTrace();
					results = errorPrefix + Strings.decode("", "");
				}
			}
			break;
		case 103:
			// Query results come back as the strings "true" or "false", with a missing controller
			// counting as false.
			results = String.valueOf(logic != null && logic.isRunning());
			break;
		case 104:
			if (logic != null) {
				logic.stop();
			}
			break;
		case 105:
			results = String.valueOf(logic != null && logic.isSynced());
			break;
		case 150:
			// Only string extras that pass InputValidator and lack the excluded key prefix are
			// copied into the returned JSON.
			Intent srcIntent = activity.getIntent();
			Bundle bundle = srcIntent.getExtras();
			JSONObject extras = new JSONObject();
			if (bundle != null) {
				for (String key : bundle.keySet()) {
					Object val = bundle.getString(key);
					if (InputValidator.isValid((String) val)
							&& !key.startsWith("")) {
						try {
							extras.putOpt(key, val);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			results = extras.toString();
			break;
		case 151:
			Intent mIntent = new Intent();
			// Validated string options become extras of the result Intent, and the activity
			// finishes with RESULT_OK.
			for (Iterator<String> i = options.keys(); i.hasNext();) {
				String key = i.next();
				Object val = options.optString(key);
				if (InputValidator.isValid((String) val)) {
					mIntent.putExtra(key, (String) val);
				}
			}
			activity.setResult(Activity.RESULT_OK, mIntent);
			activity.finish();
			break;
		case 152:
			Vibrator vibratorManager = ((Vibrator) activity
					.getSystemService(""));
			JSONArray vibePattern = options
					.optJSONArray(Strings.decode("", ""));

			int duration = options.optInt(Strings.decode("", ""), 0);

			if (vibePattern != null && vibePattern.length() > 0) {
				long[] pattern = new long[vibePattern.length()];

				for (int i = 0; i < vibePattern.length(); i++) {
					pattern[i] = vibePattern.optLong(i);
				}

				int repeat = options.optInt(Strings.decode("", ""));
				// The repeat index applies only when duration is positive, otherwise the pattern
				// plays once; e.g. pattern [0,200,100], repeat 0 and duration 3000 loops from
				// index 0 until VibrationStopper runs after 3 s.
				repeat = (duration <= 0) ? -1 : repeat;

				vibratorManager.vibrate(pattern, repeat);

				if (repeat != -1) {
					handler.postDelayed(new VibrationStopper(this), duration);
				}
				break;
			} else if (duration > 0) {
				// Without a pattern, a positive duration gives one plain vibration, and zero or
				// less does nothing.
				vibratorManager.vibrate(duration);
				break;
			}
			break;
		case 153:
			String path = options.optString(Strings.decode("", ""))
					.replaceAll("", "");
			int priority = options.optInt(Strings.decode("", ""));

			if (InputValidator.isValid(path)) {
				if (this.soundPool == null) {
					// One stream on AudioManager.STREAM_MUSIC (3), so a new sound stops the one
					// playing; the value read into priority is passed as play()'s loop count.
					this.soundPool = new SoundPool(1, 3, 0);
					this.soundIds = new HashMap();
				}

				Integer ll = (Integer) (this.soundIds.get(path));
				int soundId = (ll == null) ? -1 : ll.intValue();

				// Cached ids play at once; otherwise the raw resource is loaded and
				// SoundLoadListener plays it when loading completes. The pool keeps one listener,
				// so each new load replaces the previous one's loop value.
				if (soundId >= 0) {
					this.soundPool.play(soundId, 1.0F, 1.0F, 1, priority, 1.0F);
				} else {
					int resourceId = activity.getResources().getIdentifier(path,
							Strings.decode("", ""), activity.getPackageName());
					if (resourceId >= 0) {
						soundId = this.soundPool.load(activity, resourceId, 1);
						this.soundIds.put(path, soundId);
						this.soundPool
								.setOnLoadCompleteListener(new SoundLoadListener(
										this, priority));
					}
				}
			}
			break;
		case 154:
			// The detector is created once and reused by later start and stop commands.
			if (this.motionDetector == null) {
				this.motionDetector = new ShakeMotionDetector(this, activity);
			}
			this.motionDetector.start();
			break;
		case 155:
			MotionSensor elastic = this.motionDetector;
			if (elastic != null) {
				elastic.stop();
			}
			break;
		case 156:
			String notificationText = options.optString(Strings.decode("", ""));
			String durationText = options.optString(Strings.decode("", ""));

			boolean longDuration = Strings.decode("", "")
					.equals(durationText);

			// Dropping queued toast messages first leaves only the newest text waiting; arg1 is 1
			// for the long duration.
			handler.removeMessages(4097);
			handler.obtainMessage(4097, longDuration ? 1 : 0, 0,
					notificationText).sendToTarget();
			break;
		case 157:
			JSONObject buildInfo = new JSONObject();
			// An exception stops adding the remaining fields, but the partial object is still
			// returned.
			try {
				buildInfo.putOpt(Strings.decode("", ""), Strings.decode("", ""));
				buildInfo.putOpt(Strings.decode("", ""), Build.VERSION.RELEASE);
				buildInfo.putOpt(Strings.decode("", ""), Build.VERSION.SDK_INT);
				buildInfo.putOpt(Strings.decode("", ""), Build.MODEL);

				buildInfo.putOpt(Strings.decode("", ""), Build.BRAND);
				buildInfo.putOpt(Strings.decode("", ""), Build.DEVICE);
				buildInfo.putOpt(Strings.decode("", ""), Build.DISPLAY);

				buildInfo.putOpt(Strings.decode("", ""), Build.CPU_ABI);
				buildInfo.putOpt(Strings.decode("", ""), Build.CPU_ABI2);

				String packageName = activity.getPackageName();

				buildInfo.putOpt(Strings.decode("", ""), packageName);
				PackageInfo pInfo = activity.getPackageManager()
						.getPackageInfo(packageName, 0);
				buildInfo.putOpt(Strings.decode("", ""), pInfo.versionName);
				buildInfo.putOpt(Strings.decode("", ""), pInfo.versionCode);
			} catch (Exception e) {
				e.printStackTrace();
			}
			results = buildInfo.toString();
			break;
		case 158:
			String[] uriValues = options.optString(Strings.decode("", "")).split(
					"");

			if (uriValues.length == 0) {
				uriValues = new String[] { "", "" };
			}

			ShareHelper.share(activity, options.optString(Strings.decode("", "")),
					options.optString(Strings.decode("", "")),
					options.optString(Strings.decode("", "")),
					options.optString(Strings.decode("", "")), uriValues);
			break;
		case 159:
			onEventRequested();
			break;
		case 160:
			int color = options.optInt(Strings.decode("", ""));
			// Applied through BackgroundColorRunnable after a 10 ms delay on the handler's thread.
			handler.postDelayed(new BackgroundColorRunnable(this, color), 10L);
			break;
		case 180:
			// Codes 180 to 184 form a string store: get (default empty), put, remove, dump all as
			// JSON, and clear; apply() writes in the background.
			results = preferences.getString(options.optString(Strings.decode("", "")),
					"");
			break;
		case 181:
			preferences
					.edit()
					.putString(options.optString(Strings.decode("", "")),
							options.optString(Strings.decode("", ""))).apply();
			break;
		case 182:
			preferences.edit().remove(options.optString(Strings.decode("", "")))
					.apply();
			break;
		case 183:
			JSONObject alist = new JSONObject();
			try {
				for (java.util.Map.Entry<String, ?> key : preferences.getAll()
						.entrySet()) {
					try {
						alist.putOpt(key.getKey(), key.getValue());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			results = alist.toString();
			break;
		case 184:
			preferences.edit().clear().apply();
			break;
		default:
			break;
		}

		return results;
	}

	/**
	 * Returns this so it can be chained onto the constructor.
	 */
	public NativeBridge setHandler(Handler handler) {
		this.handler = handler;
		return this;
	}

	/**
	 * Any exception from an action becomes errorPrefix plus its message instead of propagating to
	 * the caller.
	 */
	public String execute(String name, String value) {
		String results = "";
		try {
			results = dispatch(name, value);
		} catch (Exception e) {
			e.printStackTrace();
			results = errorPrefix + e.getMessage();
		}
		return results;
	}

	/**
	 * Hook run by code 159; it does nothing unless a subclass overrides it.
	 */
	protected void onEventRequested() {
	}

	/**
	 * Stops motion detection and cancels any vibration, logging instead of throwing if either
	 * fails.
	 */
	public void stopAll() {
		try {
			MotionSensor elastic = this.motionDetector;
			if (elastic != null) {
				elastic.stop();
			}

			((Vibrator) activity.getSystemService(""))
					.cancel();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void postCallback(long index, NativeEvent value) {
		// Only the newest callback stays queued; the index and event travel together as a Pair.
		handler.removeMessages(4096);
		handler.obtainMessage(4096, new Pair(index, value)).sendToTarget();
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean value = true;
		switch (msg.what) {
		case 4096:
			Pair ll = (Pair) msg.obj;
			NativeEvent event = (NativeEvent) ll.second;
			Long l = (Long) ll.first;

			// A missing event is dispatched with code -1.
			if (event == null) {
				CallbackDispatcher.dispatch(webView,
						Strings.decode("", ""), Strings.decode("", ""), l, -1);
			} else {
				CallbackDispatcher.dispatch(webView,
						Strings.decode("", ""), Strings.decode("", ""), l,
						event.getCode());

			}
			break;
		case 4097:
			int duration = (msg.arg1 == 0) ? Toast.LENGTH_SHORT
					: Toast.LENGTH_LONG;
			// One Toast is reused, so new text replaces what is showing instead of queuing another
			// toast.
			if (toast != null) {
				toast.setDuration(duration);
				toast.setText((CharSequence) msg.obj);
				toast.show();
			} else {
				toast = Toast.makeText(activity, (CharSequence) msg.obj, duration);
				toast.show();
			}
			break;
		default:
			// Returning false lets the Handler's own handleMessage process other message codes.
			value = false;
		}
		return value;
	}
}
