/*
 * Logs the reply to an answer submission from the follow-up activity. Only when unusedFlag is set,
 * as the exit dialog's positive button sets it, does a success toast show and the activity finish;
 * otherwise the activity stays open.
 */
package com.tornevel.eagle.activity.interact;

import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class NextSubmitResultCallback extends StringCallback {
    final QuestionsActivityNext activity;

    NextSubmitResultCallback(QuestionsActivityNext activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String result) {
        Log.e("result", result);
        if (this.activity.unusedFlag) {
            Toast.makeText(this.activity, "提交成功!", Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }
}
