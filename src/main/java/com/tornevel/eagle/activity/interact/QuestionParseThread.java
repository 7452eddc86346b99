/*
 * Parses the question list off the calling thread and syncs it into FreeQuestionDao, then reports
 * to StoneActivity's handler: message 1 after a successful sync, message 2 when the JSON cannot be
 * parsed, parses to null, or the sync fails.
 */
package com.tornevel.eagle.activity.interact;

import java.util.ArrayList;

import com.tornevel.eagle.advert.FreeQuestionDao;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.FreeQuestionBean;
import com.tornevel.eagle.model.FreeQuestionListBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

class QuestionParseThread extends Thread {

    final QuestionLoadCallback owner;
    private final Gson gson;
    private final String json;

    QuestionParseThread(QuestionLoadCallback owner, Gson gson, String json) {
        this.owner = owner;
        this.gson = gson;
        this.json = json;
    }

    @Override
    public void run() {
        FreeQuestionListBean qbs;
        try {
            qbs = gson.fromJson(json, FreeQuestionListBean.class);
        } catch (JsonParseException e) {
            // Malformed JSON is handled the same as an empty body, which Gson also turns into
            // null.
            qbs = null;
        }
        if (qbs == null) {
            owner.activity3.handler.sendEmptyMessage(2);
            return;
        }
        ArrayList<FreeQuestionBean> questions = qbs.questions;
        boolean result = FreeQuestionDao.getInstance(owner.activity3).syncQuestions(questions, qbs.deletedQuestionId);
        if (result) {
            // The timestamp and qVer are stored only after a successful sync, so after a failure
            // UpdateTimeCallback still sees the server as newer and loads again.
            PreferenceUtil.putLong("lastUpdateTime", qbs.lastUpdateTime);
            PreferenceUtil.putInt("qVer", qbs.qVer);
            owner.activity3.handler.sendEmptyMessage(1);
        } else {
            owner.activity3.handler.sendEmptyMessage(2);
        }
    }
}
