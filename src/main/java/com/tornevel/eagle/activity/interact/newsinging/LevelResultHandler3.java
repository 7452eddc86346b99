/*
 * Routes the level screen's result messages. A what of 1 opens NewSingingEveryActivity and a what
 * of 3 opens NewQuestionsActivity; each carries the level score as the "jifen" extra.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LevelResultHandler3 extends Handler {
    final NewleveActivity activity;

    LevelResultHandler3(NewleveActivity newleveActivity) {
        activity = newleveActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            Intent intent=new Intent();
            intent.putExtra("jifen", activity.score);
            intent.setClass(activity,NewSingingEveryActivity.class);
            activity.startActivity(intent);
        break;
        case 3:
            Intent intent1=new Intent();
            intent1.putExtra("jifen", activity.score);
            intent1.setClass(activity,NewQuestionsActivity.class);
            activity.startActivity(intent1);
            break;
        }
        // Runs for every message, so an unknown what value closes the level screen without opening
        // anything.
        activity.finish();
    }
}
