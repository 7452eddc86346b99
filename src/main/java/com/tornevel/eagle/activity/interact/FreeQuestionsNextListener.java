/*
 * Next-level button handler: closes the loading dialog, loads a random question set, then replaces
 * this screen with the next-question screen at id 0.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.advert.FreeQuestionDao;

/**
 * 下一关
 */
class FreeQuestionsNextListener implements View.OnClickListener {
	final FreeQuestionsActivity activity;

	FreeQuestionsNextListener(final FreeQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loadingDialog.cancel();
		try {
			FreeQuestionDao dao = FreeQuestionDao.getInstance(activity);

			// Only level exactly 7 gets 50 questions; every other level, including 8 and up, gets
			// 10.
			if (activity.levelIndex == 7) {
				dao.loadRandomQuestions(50);
			} else {
				dao.loadRandomQuestions(10);// 每关10道题
			}

			Intent intent = new Intent();
			intent.putExtra("id", 0);
			intent.setClass(activity, FreeNextQuestionsActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
	}
}
