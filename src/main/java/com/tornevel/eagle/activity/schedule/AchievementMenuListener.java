/*
 * Opens AchievementMenuActivity when the menu button on the achievement page is tapped.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.other.AchievementMenuActivity;

// 成就详情页面中点击右上角展开菜单按钮的监听器
class AchievementMenuListener
  implements View.OnClickListener
{
  final AchievementActivity activity;

  AchievementMenuListener(AchievementActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.startActivity(new Intent(this.activity, AchievementMenuActivity.class));
    // This runs right after startActivity, so the new screen slides in from the bottom while this
    // one uses the self animation; called any later, it would not apply to this transition.
    this.activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.self);
  }
}
