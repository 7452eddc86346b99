/*
 * Handles a Rock level-answer reply. On success it decides whether the last answer counted, stores
 * the new score and card count, saves the next level index and posts a step message to
 * rock.stepHandler; on failure it toasts the server message or a default and resets the saved
 * level to 0.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

	class LevelGameCallback extends StringCallback {

		String msg;
		final Rock rock;

		LevelGameCallback(Rock rock, DialogMessageCallback callback) {
			super(callback);
			this.rock = rock;
		}

		@Override
		public void onSuccess(String result) {
			try {
				JSONObject mJsonObject = new JSONObject(result);
				boolean success = mJsonObject.optBoolean("success", true);
				String errorMessage = mJsonObject.optString("errorMessage");
				if (success && TextUtils.isEmpty(errorMessage)) {
					Log.e("result", result);
					PreferenceUtil.getInt2("newlevelgame");
					// The same total means no credit gained: score 30 with totalCredit 30 gives
					// false, 40 gives true.
					if (mJsonObject.optInt("totalCredit", 0) == rock.score) {
						rock.lastAnswerCorrect = false;
					} else {
						rock.lastAnswerCorrect = true;
					}

					rock.score = mJsonObject.optInt("totalCredit", 0);
					rock.retryCount = mJsonObject.optInt("creditCard", 0);

					PreferenceUtil.putInt("newlevelgame", rock.levelIndex + 1);

					// isActive picks the step message that follows: 0 while active, 2 otherwise.
					if (rock.isActive) {
						rock.stepHandler.sendEmptyMessage(0);
					} else {
						rock.stepHandler.sendEmptyMessage(2);

					}
				} else {
					msg = mJsonObject.optString("msg", "服务器繁忙，请稍后再试！");

					Toast.makeText(rock.getApplicationContext(), msg, 0).show();

					PreferenceUtil.putInt("newlevelgame", 0);
				}
			} catch (JSONException e) {
				msg = "服务器返回数据出错！";
				e.printStackTrace();
			}
		}
	}
