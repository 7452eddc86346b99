/*
 * Closes AchievementActivity when its close button is tapped, which returns to the activity below
 * it in the back stack.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

// 成就详情页面中点击"关闭"按钮的监听器
class AchievementCloseListener
  implements View.OnClickListener
{
  final AchievementActivity activity;

  AchievementCloseListener(AchievementActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
