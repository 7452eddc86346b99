/*
 * The constructor used decides the path: one built from a SingingRequestCallback takes the level
 * quiz, one from a QuizTimeCallback takes the live quiz. run parses the reply once with Gson,
 * writes through the matching DAO, starts the download service with the same list, and finally
 * sends one empty message, so the activity is told only after storage is done.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.os.Handler;

import com.tornevel.eagle.advert.NewSingingQuizDao;
import com.tornevel.eagle.advert.NewSingingQuizDao2;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstListBean;
import com.tornevel.eagle.service.NSDQFDownloadService;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Stores the questions of a reply for NewSingingMainActivity, starts the image download service, then notifies the
 * activity: a level quiz (getSingKidsQuizForLevel) goes to handlerQuestions with the level saved under "everymusic";
 * the live quiz (getInterativeQuestionsForSingkids) is stored apart, with its size under "questionssizi", and goes
 * to handlerTime with 0 (open the live questions).
 */
class SongUploadThread extends Thread {
    final NewSingingMainActivity activity;
    private final String json;
    private final boolean live;

    SongUploadThread(SingingRequestCallback callback, String json) {
        this.activity = callback.activity;
        this.json = json;
        this.live = false;
    }

    SongUploadThread(QuizTimeCallback callback, String json) {
        this.activity = callback.activity5;
        this.json = json;
        this.live = true;
    }

    @Override
    public void run() {
        ArrayList<NewSingingDailyQuizFirstBean> questions = new Gson().fromJson(json,
                NewSingingDailyQuizFirstListBean.class).questions;
        if (live) {
            NewSingingQuizDao2.getInstance(activity).saveDailyQuiz(questions);
            Prefs.putInt("questionssizi", questions.size());
        } else {
            NewSingingQuizDao.getInstance(activity).saveDailyQuiz(questions);
        }
        Intent intent = new Intent(activity, NSDQFDownloadService.class);
        // The list goes to the service whole, as a serializable ArrayList extra.
        intent.putExtra("list", questions);
        activity.startService(intent);
        Handler handler = live ? activity.handlerTime : activity.handlerQuestions;
        // The level is read back from "everymusic" and parsed as the message code, so it must hold
        // a decimal integer: "3" sends message 3 to handlerQuestions.
        handler.sendEmptyMessage(live ? 0 : Integer.parseInt(Prefs.getString2("everymusic")));
    }
}
