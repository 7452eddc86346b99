/*
 * Handles the server reply to a submitted answer in EveryQuestionsActivity. On success it saves
 * the activity's question id, chosen index, submitted flag, answer key and the given message under
 * keys ending in pgId. It adds any credit gained to the stored star count, rebuilds the option
 * list, and shows the server's message with an OK button that sends message 0 to the activity's
 * handler. On failure it shows the error text with a FinishClickListener2 button.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.eagle.adapter.QuestionAdapter;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

class AnswerResultCallback extends StringCallback {

    final EveryQuestionsActivity activity;
    /**
     * Saved under "xuanze" + pgId; QuestionsLoadCallback reads it back into isRightFlag and parses
     * it as a boolean.
     */
    private final String message;

    AnswerResultCallback(EveryQuestionsActivity activity, DialogMessageCallback callback, String message) {
        super(callback);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess2(String content) {
        Log.e("result", content);
        // QuestionsLoadCallback checks these keys on the next load to restore the answered state
        // for the same question.
        PreferenceUtil.putString("questionIds" + activity.pgId, activity.questionId);
        PreferenceUtil.putInt("click" + activity.pgId, activity.currentIndex);
        PreferenceUtil.putBoolean("question" + activity.pgId, activity.isSubmitted);
        PreferenceUtil.putString("zhengque" + activity.pgId, activity.userAnswerKey);
        PreferenceUtil.putString("xuanze" + activity.pgId, message);
        String successMessage = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            // A reply without gainCredit adds 0; e.g. 12 stored stars plus a gainCredit of 3
            // stores 15.
            PreferenceUtil.putInt("myStar", PreferenceUtil.getInt2("myStar") + jsonObject.optInt("gainCredit", 0));
            successMessage = jsonObject.optString("successMsg", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.headerImage.setVisibility(View.GONE);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int width1 = width / 9;
        int width2 = width / 3 - 20;
        activity.adapter = new QuestionAdapter(activity, activity.questionList, activity.answeredQuestionList, activity.answerChoice,
                activity.questionAnswer, width2);
        activity.listView.setVisibility(View.VISIBLE);
        activity.listView.setAdapter(activity.adapter);

        new AlertDialog.Builder(activity).setTitle("提示").setMessage(successMessage)
                .setPositiveButton("确定", new RetryClickListener(this)).show();
        PreferenceUtil.putLong("questionStarttime" + activity.pgId, activity.questionsBean.questionStarttime);
    }

    @Override
    public void onFailure(String content) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(content).setPositiveButton("确定", new FinishClickListener2(this)).show();
    }

}
