/*
 * Click handler shared by two buttons and chosen by the action string: "next" loads a random
 * question set sized by level and opens the next-question screen at id 0; any other action cancels
 * the loading dialog and closes.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tornevel.eagle.advert.FreeQuestionDao;

/**
 * 下一关——下一关及取消
 */
class FreeQuestionsActionListener implements View.OnClickListener {
	final FreeQuestionsActivity activity;
	private final String action;

	FreeQuestionsActionListener(final FreeQuestionsActivity activity,
			final String action) {
		this.activity = activity;
		this.action = action;
	}

	public void onClick(View v) {
		if (action.equals("next")) {
			try {
				FreeQuestionDao dao = FreeQuestionDao.getInstance(activity);				
				Log.e("namesid", activity.levelIndex + "");

				// Levels 0 to 6 get 10 questions, 7 and above get 50; e.g. levelIndex 7 loads 50.
				if (activity.levelIndex < 7) {// 取10道
					dao.loadRandomQuestions(10);
				} else {// 取50道
					dao.loadRandomQuestions(50);
				}

				Intent intent = new Intent();
				intent.putExtra("id", 0);
				intent.setClass(activity, FreeNextQuestionsActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.loadingDialog.cancel();
			activity.finish();
		}
	}
}
