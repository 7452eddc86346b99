/*
 * Parses the quiz status reply into QuizBean; when a quiz exists, a server updateTime newer than
 * the stored one triggers a fresh group download, otherwise the cached JSON is reused, and with no
 * quiz the server message is shown.
 */
package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.QuizBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.google.gson.Gson;

class QuizResponseCallback extends BaseJsonCallback {
	final StoneActivity outer;

	QuizResponseCallback(StoneActivity stoneActivity, DialogCallback dialog) {
		super(dialog);
		this.outer = stoneActivity;
	}

	@Override
	public void onSuccess(String json) {
		Gson gson = new Gson();
		QuizBean quizBean = gson.fromJson(json, QuizBean.class);
		if (quizBean.existQuiz) {
			long updateTime = Prefs.getLong2("updateTime");
			// Equal times count as current, so the cache is used.
			if (quizBean.updateTime > updateTime) {
				outer.requestGroupQuestions(gson, quizBean);
			} else {
				String gjson = Prefs.getString2("AllGroupAndQuestions");
				outer.handleQuizLevels(gson, quizBean, gjson);
			}
		} else {
			outer.onMessage(quizBean.msg);
		}
	}
}
