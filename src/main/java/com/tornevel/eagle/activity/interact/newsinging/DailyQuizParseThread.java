/*
 * Parses the daily quiz JSON off the main thread, saves the questions, hands them to a download
 * service, marks the given preference key as "1" and then notifies the activity's handler. The
 * steps run in this order, so the flag is set and the message sent only after the list is saved
 * and the service is started.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.NewSingingQuizDao;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstListBean;
import com.tornevel.eagle.service.NSDQFDownloadService;
import com.google.gson.Gson;

import java.util.ArrayList;

class DailyQuizParseThread extends Thread {
    final LevelQuizCallback owner;
    private final String json;

    DailyQuizParseThread(LevelQuizCallback dailyQuizCallback, String result,
            String key, String messageWhat) {
        owner = dailyQuizCallback;
        json = result;
        this.key = key;
        this.messageWhat = messageWhat;
    }

    private final String key;
    private final String messageWhat;

    @Override
    public void run() {
        ArrayList<NewSingingDailyQuizFirstBean> questionList = new Gson()
                .fromJson(json,
                        NewSingingDailyQuizFirstListBean.class).questions;
        NewSingingQuizDao.getInstance(owner.activity).saveDailyQuiz(questionList);
        Intent intent = new Intent(owner.activity,
                NSDQFDownloadService.class);
        intent.putExtra("list",questionList);
        owner.activity.startService(intent);
        // LevelStartClickListener skips a new level-3 request when its "level3" flag reads "1".
        PreferenceUtil.putString(key.toString(),"1");
        // messageWhat must be a decimal integer string such as "3". Any other value makes parseInt
        // throw, and then no message is sent.
        int iwhat = Integer.parseInt(messageWhat);        
        owner.activity.handler.sendEmptyMessage(iwhat);
    }
}
