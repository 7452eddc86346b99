/*
 * Routes a level choice made in NewSingingMainActivity. Unless play is refused, codes 1 to 3 open
 * NewleveActivity with the score and a "guankashu" of "0", "1" or "2", and code 4 shows a message
 * through activity.show. Codes 1 and 2 also reset "newlevelgame" to 0, while code 3 keeps it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.common.PreferenceUtil;

class LevelNavigationHandler extends Handler {
    final NewSingingMainActivity activity;

    LevelNavigationHandler(NewSingingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Play is refused once "newlevelgame" is 9 or more and "everymusic" is 3. "everymusic" and
        // activity.scoreText must hold integer strings, or parseInt throws.
        int levelGame = PreferenceUtil.getInt2("newlevelgame");
        int everymusic = Integer.parseInt(PreferenceUtil.getString2("everymusic"));
        if (levelGame >= 9 && everymusic == 3) {
            Toast.makeText(activity, "本日已全部通关，明天再来吧！", Toast.LENGTH_SHORT).show();
        } else {
            Intent navigationIntent = new Intent();
            navigationIntent.putExtra("jifen", Integer.parseInt(activity.scoreText));
            Log.e("totalCredittotalCredit", Integer.parseInt(activity.scoreText) + "");
            // Codes other than 1 to 4 build the intent but start nothing.
            switch (message.what) {
                case 1:
                    PreferenceUtil.putInt("newlevelgame", 0);
                    navigationIntent.putExtra("guankashu", "0");
                    navigationIntent.setClass(activity, NewleveActivity.class);
                    activity.startActivity(navigationIntent);
                    break;
                case 2:
                    PreferenceUtil.putInt("newlevelgame", 0);
                    navigationIntent.putExtra("guankashu", "1");
                    navigationIntent.setClass(activity, NewleveActivity.class);
                    activity.startActivity(navigationIntent);
                    break;
                // Code 3 leaves "newlevelgame" unchanged.
                case 3:
                    navigationIntent.putExtra("guankashu", "2");
                    navigationIntent.setClass(activity, NewleveActivity.class);
                    activity.startActivity(navigationIntent);
                    break;
                case 4:
                    // Code 4 is reached only when play is not refused, because the check above
                    // runs first for every code.
                    activity.show("数据存储失败！");
                    break;
                default:
                    break;
            }
        }
        // Runs after both branches, including the refusal toast, so a showing loadingDialog3 is
        // closed whatever the outcome.
        if (activity.loadingDialog3 != null && activity.loadingDialog3.isShowing()) {
            activity.loadingDialog3.cancel();
        }
    }
}
