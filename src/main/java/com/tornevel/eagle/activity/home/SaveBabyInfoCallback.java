/*
 * Handles a successful baby-info update from BabyInfoActivity: it shows a success message and
 * hands the edited birthday back to the calling screen before closing.
 */
package com.tornevel.eagle.activity.home;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.callback.DialogMessageCallback;

class SaveBabyInfoCallback extends StringCallback {

    final BabyInfoActivity activity;
    SaveBabyInfoCallback(BabyInfoActivity activity, DialogMessageCallback loadingCallback) {
        super(loadingCallback);
        this.activity = activity;
    }

    @Override
    public void onData(String t) {
        activity.show("修改宝宝信息成功！");
        // The result holds an empty count and the birthday text as typed, sent with RESULT_OK;
        // setResult runs before finish so the caller gets it.
        Intent intent = new Intent();
        intent.putExtra("count", "");
        intent.putExtra("birth", activity.birthdayEdit.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
