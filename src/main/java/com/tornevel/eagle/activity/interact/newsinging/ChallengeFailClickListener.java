/*
 * Ends the current challenge as failed: it dismisses the loading dialog, cancels the timer only
 * when timerRunning says one is active, clears isActive and hands off to finishQuestion with a
 * failure result.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class ChallengeFailClickListener implements android.view.View.OnClickListener {

	final NewQuestionsActivityOther activity;
	
	ChallengeFailClickListener(NewQuestionsActivityOther newquestionsactivityother)
	{
		super();
		activity = newquestionsactivityother;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog.cancel();
				if (activity.timerRunning) {
					activity.timer.cancel();
				}
				activity.isActive = false;
				activity.finishQuestion(false, "挑战失败!", "");

			}
		}
