/*
 * Handles the reply to a submitted answer. handleResponse parses the JSON and calls handleSuccess
 * on success. handleSuccess saves the question id, selection, flags, level and start time to
 * Prefs, then shows the answer text. On failure, the server message is shown instead. Both dialogs
 * use a FinishClickListener2 on their button.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交回答后保存答题状态并弹出结果
 */
class EveryQuestionsCallback extends BaseJsonCallback {
	final EveryQuestionsActivity activity;
	EveryQuestionsCallback(EveryQuestionsActivity activity, DialogCallback cb) {
		super(cb);
		this.activity = activity;
	}
	
	@Override
	public void handleSuccess(String json) {
		Log.e("result", json);
		// All six keys are written before the dialog opens, so the saved state is complete even if
		// the dialog is left open.
		Prefs.putString("questionIds", activity.questionId);
		Prefs.putInt("click", activity.selected);
		Prefs.putBoolean("question", activity.finished);
		Prefs.putString("zhengque", activity.levelNumber);
		Prefs.putBoolean("xuanze", activity.answered);
		Prefs.putLong("questionStarttime", activity.questions.questionStarttime);
		new AlertDialog.Builder(activity)
		.setMessage(activity.answerText.toString())
		.setPositiveButton("知道了", new FinishClickListener2(this)).show();
	}

	@Override
	public void handleResponse(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// A missing success key counts as true. Failure needs an explicit false or a non-empty
			// errorMessage.
			boolean success = jsonObject.optBoolean("success", true);
			String errorMessage = jsonObject.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				handleSuccess(json);

			} else {
				String msg = jsonObject.optString("msg", "服务器繁忙，请稍后再试！");
				// Only this exact already-answered text is replaced; any other message is shown as
				// sent.
				if (msg.equals("你已经答过这题了。")) {
					msg = "已经答过了，明天再来吧";
				}
				new AlertDialog.Builder(activity)
						.setMessage(msg.toString())
						.setPositiveButton("知道了", new FinishClickListener2(this)).show();
			}
		} catch (JSONException e) {
			// On malformed JSON no dialog appears and nothing is saved.
			e.printStackTrace();
		}
	}
}
