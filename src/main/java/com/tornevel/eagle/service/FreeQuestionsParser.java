/*
 * Background thread that turns a free-question JSON body into a FreeQuestionListBean and syncs it
 * into FreeQuestionDao. That sync includes both the new or changed questions and the ids to
 * delete. Only when the DAO reports success are "lastUpdateTime" and "qVer" saved. A failed sync
 * therefore leaves the old stamp, and AdvListCallback will ask for the same data again on its next
 * run.
 */
package com.tornevel.eagle.service;

import com.tornevel.eagle.advert.FreeQuestionDao;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.FreeQuestionBean;
import com.tornevel.eagle.model.FreeQuestionListBean;
import com.google.gson.Gson;

import java.util.ArrayList;

class FreeQuestionsParser extends Thread {
    private final Gson gson;
    private final String json;
    /**
     * Gives access to the callback's service, which is used as the DAO's context.
     */
    final FreeQuestionsCallback owner;

    FreeQuestionsParser(FreeQuestionsCallback owner, Gson gson, String json) {
        this.owner = owner;
        this.gson = gson;
        this.json = json;
    }

    @Override
    public void run() {
        FreeQuestionListBean fqlBean = gson.fromJson(json, FreeQuestionListBean.class);
        ArrayList<FreeQuestionBean> list = fqlBean.questions;
        boolean syncRet = FreeQuestionDao.getInstance(owner.service).syncQuestions(list, fqlBean.deletedQuestionId);

        // 本地同步成功，则赋值最新的同步时间，qver版本号
        if (syncRet) {
            PreferenceUtil.putLong("lastUpdateTime", fqlBean.lastUpdateTime);
            PreferenceUtil.putInt("qVer", fqlBean.qVer);
        }
    }
}
