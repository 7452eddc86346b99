package com.tornevel.eagle.activity.interact;

import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.QuizBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.google.gson.Gson;

/**
 * Stores all groups and questions of the quiz with its update time, then goes on as with the stored copy.
 */
class GroupQuestionsCallback extends BaseJsonCallback {
	final StoneActivity outer;
	private final QuizBean quiz;
	private final Gson gson;

	GroupQuestionsCallback(StoneActivity stoneActivity, DialogCallback dialog, QuizBean quiz, Gson gson) {
		super(dialog);
		this.outer = stoneActivity;
		this.quiz = quiz;
		this.gson = gson;
	}

	@Override
	public void onSuccess(String json) {
		Prefs.putString("AllGroupAndQuestions", json);
		Prefs.putLong("updateTime", quiz.updateTime);
		outer.handleQuizLevels(gson, quiz, json);
	}
}
