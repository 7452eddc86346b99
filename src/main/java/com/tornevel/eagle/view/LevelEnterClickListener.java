/*
 * Handles a tap on the current level slot. A user who is not logged in is sent to LoginActivity.
 * Otherwise FreeQuestionDao is asked for ten random questions: a null result shows a centred
 * toast, and any other result opens FreeQuestionsActivity with id 0. A DbException is printed and
 * the tap has no further effect.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.activity.interact.FreeQuestionsActivity;
import com.tornevel.eagle.activity.login.LoginActivity;
import com.tornevel.eagle.advert.FreeQuestionDao;
import com.tornevel.eagle.util.AppUtils;

class LevelEnterClickListener implements View.OnClickListener {
	final LevelItemView levelItem;

	/**
	 * LevelItemView passes the stored current level here.
	 */
	private final int levelIndex;

	LevelEnterClickListener(LevelItemView levelItem, int levelIndex) {
		this.levelItem = levelItem;
		this.levelIndex = levelIndex;
	}

	@Override
	public void onClick(View arg0) {
		boolean isOnline = AppUtils.isLoggedIn(levelItem.context);
		if (!isOnline) {
			Intent intent = new Intent();
			intent.setClass(levelItem.context, LoginActivity.class);
			levelItem.getContext().startActivity(intent);
		} else {
			try {
				FreeQuestionDao freeDao = FreeQuestionDao.getInstance(levelItem.getContext());
				if (freeDao.loadRandomQuestions(10) == null) {
					Toast toast = Toast.makeText(levelItem.getContext(), "没有数据！", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					// Levels 0 to 6 request 10 questions; level 7 and above request 50.
					if (levelIndex < 7) {
						freeDao.loadRandomQuestions(10);
						Log.e("getOneBackRoomQuestionList", "10");
					} else {
						freeDao.loadRandomQuestions(50);
						Log.e("getOneBackRoomQuestionList", "50");
					}
					Intent intent = new Intent();
					intent.putExtra("id", 0);
					intent.setClass(levelItem.getContext(), FreeQuestionsActivity.class);
					levelItem.getContext().startActivity(intent);
				}
			} catch (com.lidroid.xutils.exception.DbException e) {
				e.printStackTrace();
			}

		}
	}
}
