package com.tornevel.eagle.activity.schedule;

import android.view.View;

// 成就详情页面中点击"关闭"按钮的监听器
class AchievementCloseListener
  implements View.OnClickListener
{
  final AchievementActivity activity;

  AchievementCloseListener(AchievementActivity paramAchievementActivity)
  {
    this.activity = paramAchievementActivity;
  }

  public void onClick(View paramView)
  {
    // Finishing returns to whichever screen opened the achievement page.
    this.activity.finish();
  }
}
