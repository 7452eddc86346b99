/*
 * Starts the next round: cancels the loading dialog, has the question DAO load a random question
 * set, then opens FreeQuestionsActivity with id 0 and finishes this screen.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.advert.FreeQuestionDao;

class ContinueChallengeListener implements View.OnClickListener {
	
	final FreeNextQuestionsActivity activity;
	ContinueChallengeListener(FreeNextQuestionsActivity finishingActivity){
		this.activity=finishingActivity;
	}
	@Override
	public void onClick(View v) {
		activity.loadingDialog.cancel();
		try {
			FreeQuestionDao dao = FreeQuestionDao.getInstance(activity);
			// Only level index 7 draws 50 questions; every other level, 8 included, draws 10.
			if (activity.levelIndex == 7) {
				dao.loadRandomQuestions(50);
			} else {
				dao.loadRandomQuestions(10);
			}
			Intent intent = new Intent();
			intent.putExtra("id", 0);
			intent.setClass(activity, FreeQuestionsActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}			
	}

}
