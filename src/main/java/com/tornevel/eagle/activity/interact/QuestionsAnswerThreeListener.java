/*
 * Handles the paper button of the hand game. Each tap stops the player animation, then checks
 * credit and remaining plays. With both above zero it counts a play, saves the counters, shows
 * paper and has the activity pick and resolve the computer's hand; otherwise it shows an
 * out-of-plays or low-credit image.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

/**
 * 布
 */
class QuestionsAnswerThreeListener implements View.OnClickListener {
	final QuestionsActivity activity;

	QuestionsAnswerThreeListener(final QuestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 停止动画
		activity.playerAnimation.stop();
		// Alpha 255 makes the middle background fully opaque on every tap, whatever the outcome.
		activity.middleLayout.getBackground().setAlpha(255);

		// 积分够不够
		if (activity.credit > 0) {
			// 是否还有可玩机会
			if (activity.remainingCount > 0) {
				// 对抗画面
				activity.playerAnimView.setVisibility(View.INVISIBLE);
				activity.playerHandView.setVisibility(View.VISIBLE);
				activity.computerHandView.setVisibility(View.VISIBLE);
				// 完成次数
				activity.completedCount = activity.completedCount + 1;
				// The incremented play count is saved under "wanlejici" at once.
				PreferenceUtil.putInt("wanlejici", activity.completedCount);
				// 剩余次数
				activity.remainingCountView.setText(String.valueOf(
						--activity.remainingCount).toString());
				// remainingCount was pre-decremented while building the label, so 3 becomes 2, 2
				// is shown and 2 is stored here.
				PreferenceUtil.putInt("shengyu", activity.remainingCount);
				// 荧幕选择
				activity.pendingCount = 3;
				activity.playerHandView.setImageDrawable(activity
						.getResources().getDrawable(R.drawable.caiqaunwobu));

				// The computer's hand is picked before the player's choice is resolved.
				activity.chooseComputerHand();
				activity.onPlayerChoice(activity.pendingCount);
			} else {
				// 没有机会画面
				activity.playerAnimView.setVisibility(View.VISIBLE);
				activity.playerHandView.setVisibility(View.INVISIBLE);
				activity.computerHandView.setVisibility(View.INVISIBLE);
				activity.playerAnimView.setImageDrawable(activity
						.getResources().getDrawable(
								R.drawable.caiqaunjihuiyongw));
			}
			// 积分不足画面
		} else {
			// Credit of zero or less shows the low-credit image without touching view visibility
			// or counters.
			activity.playerAnimView.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.caiqaunjifenbuzu));
		}
	}

}
