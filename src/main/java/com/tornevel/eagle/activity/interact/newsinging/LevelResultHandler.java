/*
 * Main-thread handler that sends Rock on to the level screen. Unless the stored progress shows
 * that all levels are done, it builds an intent with the score and a guankashu value chosen by
 * message.what. It then starts NewleveActivity and finishes Rock. In every case it afterwards
 * dismisses the loading dialog if one is showing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornevel.eagle.common.Prefs;

/**
 * 处理通关数据
 * 
 *
 */
class LevelResultHandler extends Handler {

    LevelResultHandler(Rock rock) {
        activity = rock;
    }

    @Override
    public void handleMessage(Message message) {
        int levelIndex = Prefs.getInt2("newlevelgame");
        int everyMusci = Integer.parseInt(Prefs.getString2("everymusic"));
        // Progress of at least 10 together with an everymusic count of exactly 3 only shows a
        // toast and keeps Rock open. For example, progress 10 with a count of 2 still navigates.
        if(levelIndex >= 10 && everyMusci == 3){
            Toast.makeText(activity, "本日已全部通关，明天再来吧！", Toast.LENGTH_SHORT).show();
        } else{
            Intent intent = new Intent();
            intent.putExtra("jifen", activity.score);
            // Codes 1, 2 and 3 send "0", "1" and "2", and codes 2 and 3 also reset progress. Codes
            // 4 and 7 pass a message to Rock and still navigate, but without a guankashu extra, as
            // does any other code.
            switch (message.what) {
            case 1:
                intent.putExtra("guankashu", new StringBuilder().append(0).toString());
                break;
            case 2:
                // 关卡进度清零
                Prefs.putInt("newlevelgame", 0);
                intent.putExtra("guankashu", "1");
                break;
            case 3:
                // 关卡进度清零
                Prefs.putInt("newlevelgame", 0);
                intent.putExtra("guankashu", "2");
                break;
            case 4:
                activity.onMessage("");
                break;
            case 7:
                activity.onMessage("");
                break;
            default:
                break;
            }
            intent.setClass(activity, NewleveActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.cancel();
    }

    final Rock activity;
}
