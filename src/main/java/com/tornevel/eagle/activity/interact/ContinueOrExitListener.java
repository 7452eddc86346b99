/*
 * One listener for two buttons, chosen by the action string passed in at construction: "next"
 * loads a fresh random question set and moves to FreeQuestionsActivity, and any other action
 * cancels the loading dialog and finishes.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tornevel.eagle.advert.FreeQuestionDao;

class ContinueOrExitListener implements View.OnClickListener {
	
	private final String action;
	final FreeNextQuestionsActivity activity;

	ContinueOrExitListener(FreeNextQuestionsActivity freeNextQuestionsActivity,
			String action) {
		this.activity = freeNextQuestionsActivity;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		if (action.equals("next")) {
			try {
				FreeQuestionDao dao = FreeQuestionDao.getInstance(activity);
				Log.e("namesid", activity.levelIndex + "");
				// Levels below 7 get 10 questions and 7 or above get 50, so level 8 gets 50 here
				// but 10 in the continue-challenge listener.
				if (activity.levelIndex < 7) {
					dao.loadRandomQuestions(10);
				} else {
					dao.loadRandomQuestions(50);
				}
				Intent intent = new Intent();
				intent.putExtra("id", 0);
				intent.setClass(activity, FreeQuestionsActivity.class);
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
