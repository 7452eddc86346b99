/*
 * Opens QuestionsActivity for a level whose countdown has ended, passing the timer's position and
 * the level's end time and type as extras. GroupCountdownTimer.onFinish sets it on the level icon.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.interact.QuestionsActivity;

class CountdownClickListener implements View.OnClickListener {
    final LevelsItemView.GroupCountdownTimer owner;
    private final Long endTime;
    private final String groupType;

    CountdownClickListener(LevelsItemView.GroupCountdownTimer owner, Long endTime, String groupType) {
        this.owner = owner;
        this.endTime = endTime;
        this.groupType = groupType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The context comes from the enclosing LevelsItemView through the timer's outer field,
        // because the timer itself is not a view.
        intent.setClass(owner.outer.getContext(), QuestionsActivity.class);
        intent.putExtra("", owner.position);
        intent.putExtra("groupEndTime", endTime);
        intent.putExtra("groupType", groupType);
        intent.putExtra("", "");
        intent.putExtra("", "");
        intent.putExtra("", "");
        owner.outer.getContext().startActivity(intent);
    }
}
