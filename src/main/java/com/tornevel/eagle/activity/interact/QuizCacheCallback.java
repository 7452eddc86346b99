/*
 * Handles the group-and-questions download: it caches the raw JSON under AllGroupAndQuestions
 * together with the quiz update time, then passes the same JSON to StoneActivity.handleQuizLevels;
 * QuizResponseCallback reuses that cache when nothing newer exists.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.QuizBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.google.gson.Gson;

class QuizCacheCallback extends BaseJsonCallback {
	final StoneActivity outer;
	private final QuizBean quizBean;
	private final Gson gson;

	QuizCacheCallback(StoneActivity stoneActivity, DialogCallback dialog,
			QuizBean bean, Gson gson) {
		super(dialog);
		outer = stoneActivity;
		quizBean = bean;
		this.gson = gson;
	}

	@Override
	public void onSuccess(String json) {
		Prefs.putString("AllGroupAndQuestions", json);
		Prefs.putLong("updateTime", quizBean.updateTime);

		outer.handleQuizLevels(gson, quizBean, json);
	}
}
