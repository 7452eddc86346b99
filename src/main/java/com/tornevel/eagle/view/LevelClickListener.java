/*
 * Opens QuestionsActivity for a level that is already open, passing its position, end time and
 * type as extras. LevelsItemView.bindLevel sets it on an icon when the service time lies between
 * the level's start and end.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.interact.QuestionsActivity;

class LevelClickListener implements View.OnClickListener {
    final LevelsItemView owner;
    private final int position;
    private final Long endTime;
    private final String groupType;

    LevelClickListener(LevelsItemView owner, int position, Long endTime, String groupType) {
        this.owner = owner;
        this.position = position;
        this.endTime = endTime;
        this.groupType = groupType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The intent is built and launched with the owning LevelsItemView's context.
        intent.setClass(owner.getContext(), QuestionsActivity.class);
        intent.putExtra("", position);
        intent.putExtra("groupEndTime", endTime);
        intent.putExtra("groupType", groupType);
        intent.putExtra("", "");
        intent.putExtra("", "");
        intent.putExtra("", "");
        owner.getContext().startActivity(intent);
    }
}
