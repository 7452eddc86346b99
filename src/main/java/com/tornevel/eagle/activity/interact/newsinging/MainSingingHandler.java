/*
 * Handles messages for the main singing screen. If the stored newlevelgame progress is 9 or more
 * and the everymusic counter equals 3, it only shows a toast. Otherwise it opens NewleveActivity
 * with the parsed score as jifen and a guankashu value chosen by msg.what. Every message, in
 * either branch, ends by cancelling loadingDialog3 if that dialog exists and is showing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.common.Prefs;

/**
 * 主页面 Handler
 */
class MainSingingHandler extends Handler {

    final NewSingingMainActivity activity;

    MainSingingHandler(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int numbers = Prefs.getInt2("newlevelgame");
        // everymusic is stored as a string and parsed here, so a value that is not a decimal
        // integer (null included) makes parseInt throw NumberFormatException.
        int everyone = Integer.parseInt(Prefs
                .getString2("everymusic"));
        // Example: newlevelgame 9 with everymusic "3" only shows the toast and starts nothing,
        // while newlevelgame 9 with everymusic "2" still opens the level screen.
        if (numbers >= 9 && everyone == 3) {
            Toast.makeText(activity, "本日已全部通关，明天再来吧！", Toast.LENGTH_SHORT)
                    .show();
        } else {

            Intent dialogIntent = new Intent();
            // scoreText must hold a decimal integer. It is parsed once for this extra and again
            // for the log line below.
            dialogIntent.putExtra("jifen", Integer.parseInt(activity.scoreText));

            Log.e("totalCredittotalCredit", Integer.parseInt(activity.scoreText)
                    + "");
            // what 1 passes guankashu "0" and keeps the progress. Codes 2 and 3 reset newlevelgame
            // to 0 and pass "1" or "2". Code 4 calls submitResult and adds no guankashu, and so
            // does any other code. The intent is started for every code.
            switch (msg.what) {
                case 1:
                    dialogIntent.putExtra("guankashu", "0");
                    break;
                case 2:
                    Prefs.putInt("newlevelgame", 0);
                    dialogIntent.putExtra("guankashu", "1");
                    break;

                case 3:
                    Prefs.putInt("newlevelgame", 0);
                    dialogIntent.putExtra("guankashu", "2");
                    break;
                case 4:
                    activity.submitResult();
                    break;
            }
            dialogIntent.setClass(activity, NewleveActivity.class);
            activity.startActivity(dialogIntent);
        }
        // This runs after both branches, so the loading dialog is also closed when the daily-limit
        // toast is shown.
        if (activity.loadingDialog3 != null && activity.loadingDialog3.isShowing()) {
            activity.loadingDialog3.cancel();
        }
    }
}
