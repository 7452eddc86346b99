/*
 * Logs the reply to an answer submission from the question activity. Only when the activity's
 * paused flag is set does a success toast show and the activity finish; otherwise nothing else
 * changes.
 */
package com.tornevel.eagle.activity.interact;

import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class SubmitResultCallback extends StringCallback {
    final QuestionsActivity activity;

    SubmitResultCallback(QuestionsActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String result) {
        Log.e("result", result);
        if (this.activity.paused) {
            Toast.makeText(this.activity, "提交成功!", Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }
}
