/*
 * Handles the other answer button. It stops the wait animation and restores full background alpha.
 * With credit and a chance left, it counts a play and spends one chance, saving both to Prefs. It
 * then sets the choice to 1 and starts the hand animation and result. Without chances or credit,
 * it only swaps in a notice picture.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.Prefs;

class AnswerYesClickListener implements View.OnClickListener {
	final QuestionsActivity activity;
	AnswerYesClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.waitAnimation.stop();
		activity.gameLayout.getBackground().setAlpha(255);

		if (activity.credit > 0) {// 判断用户是否有积分
			if (activity.remainingChances > 0) {// 判断用户是否有一条命
				activity.resultImage.setVisibility(View.INVISIBLE);
				activity.myHandImage.setVisibility(View.VISIBLE);
				activity.opponentHandImage.setVisibility(View.VISIBLE);
				activity.playCount++;
				RecordPlayNum(activity);
				// Pre-decrement: a remaining count of 3 is shown and saved as 2, so the saved
				// value matches the label.
				activity.remainingText.setText(String.valueOf(--activity.remainingChances));
				RecordRemainPluse(activity);
				// Choice 1 goes with the caiqaunwoshitou image; the other answer listener uses 3.
				activity.myChoice = 1;
				activity.myHandImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.caiqaunwoshitou));
				activity.startHandAnimation();
				activity.showResult(activity.myChoice);

			} else {
				activity.resultImage.setVisibility(View.VISIBLE);
				activity.myHandImage.setVisibility(View.INVISIBLE);
				activity.opponentHandImage.setVisibility(View.INVISIBLE);
				activity.resultImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.caiqaunjihuiyongw));
			}
		}

		else {

			// Only the drawable is replaced, so the notice appears only if the result image is
			// already visible.
			activity.resultImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.caiqaunjifenbuzu));
		}

	}

	private void RecordPlayNum(QuestionsActivity activity) {
		Prefs.putInt("wanlejici", activity.playCount);
	}

	private void RecordRemainPluse(QuestionsActivity activity) {
		Prefs.putInt("shengyu", activity.remainingChances);
	}
}
