/*
 * Background thread that takes the daily quiz JSON from DailyQuizCallback and parses its questions
 * with Gson. It saves them through NewSingingQuizDao and starts NSDQFDownloadService with the
 * list. It then posts the stored everymusic count to Rock's uiHandler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstListBean;
import com.tornevel.eagle.service.NSDQFDownloadService;
import com.tornevel.eagle.advert.NewSingingQuizDao;
import com.google.gson.Gson;

import java.util.ArrayList;

class QuestionSaveThread extends Thread {

    QuestionSaveThread(DailyQuizCallback qqcallback, String s) {
        callback = qqcallback;
        json = s;
    }

    @Override
    public void run() {
        ArrayList<NewSingingDailyQuizFirstBean> arraylist = (new Gson()).fromJson(json, NewSingingDailyQuizFirstListBean.class).questions;
        
        NewSingingQuizDao.getInstance(callback.activity).saveDailyQuiz(arraylist);
        Intent intent = new Intent(callback.activity, NSDQFDownloadService.class);
        intent.putExtra("list", arraylist);
        callback.activity.startService(intent);
        int i = Integer.parseInt(Prefs.getString2("everymusic"));
        // The stored everymusic value is used directly as message.what, so a stored "2" sends
        // message 2.
        callback.activity.uiHandler.sendEmptyMessage(i);
    }

    final DailyQuizCallback callback;
    private final String json;//接口返回的JSON
}
