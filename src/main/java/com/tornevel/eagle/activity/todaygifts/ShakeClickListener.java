/*
 * Handles the shake button by branching on listBean.allowIn: 1 and 2 only show a toast, and 3
 * opens GiftsSensorActivity carrying the picture and name of the award whose key is 2.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.util.LogUtils;

class ShakeClickListener implements View.OnClickListener {
    final TodayGiftsActivity activity;

    ShakeClickListener(TodayGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The report comes before the null check, so it is sent even when the list data has not
        // loaded yet.
        LogUtils.reportControl(activity, "klj-241-jrlb-0-btn-t-shake");
        if (activity.listBean == null) {
            return;
        }
        if (activity.listBean.allowIn == 1) {
            Toast.makeText(activity.getApplicationContext(), "您还有未完成的任务哦", 10).show();
        } else if (activity.listBean.allowIn == 3) {
            Intent intent = new Intent();
            // If several awards have key 2, later ones overwrite the extras and the last match
            // wins; if none match, the intent carries no picture extras.
            for (int i = 0; i < activity.listBean.awardsInfo.size(); i++) {
                if (activity.listBean.awardsInfo.get(i).key == 2) {
                    intent.putExtra("pic", activity.listBean.awardsInfo.get(i).pic);
                    intent.putExtra("picname", activity.listBean.awardsInfo.get(i).awardName);
                }
            }
            intent.setClass(activity, GiftsSensorActivity.class);
            activity.startActivity(intent);
        } else if (activity.listBean.allowIn == 2) {
            Toast.makeText(activity.getApplicationContext(), "今日已经抽奖完毕哦", 10).show();
        }
    }
}
