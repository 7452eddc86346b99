/*
 * Opens the result dialog only when more than 6 ticks remain. For example, totalTicks 60 with
 * elapsedTicks 54 leaves 6, which is not enough, so a short-time toast shows instead.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.Toast;

/**
 * 校验时间
 */
class TimeCheckClickListener implements View.OnClickListener {
	final QuestionsActivity activity;
	TimeCheckClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		if (activity.totalTicks - activity.elapsedTicks > 6 ) {
			activity.showResultDialog();
		} else {
			Toast.makeText(activity, "时间不够了哦，一会再玩吧!", Toast.LENGTH_SHORT).show();
		}
	}

}
