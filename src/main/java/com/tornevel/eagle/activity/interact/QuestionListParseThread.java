/*
 * Background thread that parses the free-question list JSON, saves the questions and deleted ids
 * through FreeQuestionDao, and reports to the StoneActivity handler with message 1 on success or 2
 * on failure.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.advert.FreeQuestionDao;
import com.tornevel.eagle.model.FreeQuestionBean;
import com.tornevel.eagle.model.FreeQuestionListBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

class QuestionListParseThread extends Thread {
	final StoneLoadCallback outer;
	private final Gson gson;
	private final String json;

	QuestionListParseThread(StoneLoadCallback stoneLoadCallback, Gson gson,
			String json) {
		outer = stoneLoadCallback;
		this.gson = gson;
		this.json = json;
	}

	@Override
	public void run() {
		FreeQuestionListBean questionListBean;
		// A malformed body and a null parse result both end in message 2.
		try {
			questionListBean = gson.fromJson(json, FreeQuestionListBean.class);
		} catch (JsonParseException e) {
			questionListBean = null;
		}
		if (questionListBean == null) {
			outer.outer.handler.sendEmptyMessage(2);
			return;
		}
		ArrayList<FreeQuestionBean> questions = questionListBean.questions;

		// The update time and the int version are stored only after a successful save, so a failed
		// save keeps the old lastUpdateTime and TimeCheckCallback still sees the server as newer.
		if (FreeQuestionDao.getInstance(outer.outer).saveQuestions(questions,
				questionListBean.deletedQuestionId)) {
			Prefs.putLong("lastUpdateTime", questionListBean.lastUpdateTime);
			Prefs.putInt("", (questionListBean.qVer));
			outer.outer.handler.sendEmptyMessage(1);
		} else {
			outer.outer.handler.sendEmptyMessage(2);
		}
	}
}
