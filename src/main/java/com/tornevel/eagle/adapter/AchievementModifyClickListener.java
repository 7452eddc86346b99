/*
 * Handles Edit in the achievement popup: it closes the popup and opens
 * ScheduleRecordAndTimingActivity for the achievement last chosen on the owner adapter.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.schedule.ScheduleRecordAndTimingActivity;

/**
 * 菜单里的“编辑”：打开选中记录的编辑页
 */
class AchievementModifyClickListener implements View.OnClickListener {
	final AchievementAdapter owner;

	AchievementModifyClickListener(AchievementAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// This relies on the row's More button having set selectedAchievement before the popup was
		// shown.
		this.owner.dialog.cancel();
		final Intent intent = new Intent(this.owner.context, ScheduleRecordAndTimingActivity.class);
		intent.putExtra("planId", this.owner.planId);
		intent.putExtra("planName", this.owner.secondaryText);
		intent.putExtra("achId", this.owner.selectedAchievement.id);
		// The fixed value 2001 goes under "fromOther" for the target screen to read.
		intent.putExtra("fromOther", 2001);
		this.owner.context.startActivity(intent);
	}
}
