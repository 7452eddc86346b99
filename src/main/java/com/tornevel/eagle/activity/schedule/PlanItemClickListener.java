/*
 * Handles a tap on a today-plan row: it first closes every other row and clears all slide states,
 * then either binds the row's three action buttons and toggles its button area, or, for a finished
 * plan, opens AchievementActivity with the plan's id, name and user-defined flag. Both cases end
 * with a redraw through the activity's adapter.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.ScheduleTodayPlanBean;
import com.tornevel.eagle.util.Logger;

class PlanItemClickListener implements AdapterView.OnItemClickListener {
    final TodayScheduleListActivity activity;
    PlanItemClickListener(TodayScheduleListActivity todayScheduleListActivity) {
        this.activity = todayScheduleListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int i, long id) {
        Logger.log(TodayScheduleListActivity.TAG, "onItemClick()");
        // 先关闭其他已打开的项，并取消所有项的左滑状态
        int position = 0;
        // The tapped row keeps its opened flag so the toggle below can read it: tapping an open
        // row 2 closes it, while tapping row 3 closes row 2 and opens row 3.
        for (ScheduleTodayPlanBean todayPlanInfo : activity.todayPlans.getPlans()) {
            if (i != position) {
                todayPlanInfo.setOpened(false);
            }
            todayPlanInfo.setSlided(false);
            position++;
        }

        if (!activity.todayPlans.getPlans().get(i).isHasDone()) {// 如果未完成
            // 动态注册三个按钮的监听
            // 点击打卡
            view.findViewById(R.id.recordBtn).setOnClickListener(
                    new RecordPlanClickListener(this, i));
            // 点击计时
            view.findViewById(R.id.timerBtn).setOnClickListener(
                    new TimerPlanClickListener(this, i));
            // 点击完成
            view.findViewById(R.id.achieveBtn).setOnClickListener(
                    new AchievePlanClickListener(this, i));

            if (!activity.todayPlans.getPlans().get(i).isOpened()) {
                // 没打开，就打开按钮区域
                activity.todayPlans.getPlans().get(i).setOpened(true);
            } else {
                // 打开就恢复原样
                activity.todayPlans.getPlans().get(i).setOpened(false);
            }
        } else {
            // 如果已经完成，就跳转到成就
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUserDefined", activity.todayPlans.getPlans().get(i).isUserDefined());
            bundle.putString("planId", activity.todayPlans.getPlans().get(i)
                    .getPlanId());
            bundle.putString("planName", activity.todayPlans.getPlans().get(i)
                    .getPlanName());
            activity.openActivityWithExtras(AchievementActivity.class, bundle);
        }
        activity.adapter.notifyDataSetChanged();
        // Only for the last row, the list is moved to that row with setSelection after the redraw.
        if (i == activity.todayPlans.getPlans().size() - 1) {
            activity.listView.setSelection(i);
        }
    }
}
