/*
 * Completes an edit of an existing plan once the server accepts the update. It saves the
 * activity's plan to the local database, flags today's schedule as changed and returns to
 * MainActivity. A reply that fails to parse or reports failure makes the method return with
 * nothing done.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.util.Log;

import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.activity.schedule.util.ScheduleUtils;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.ScheduleAddResponseBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

// 更改闹钟计划页面中跟网络打交道的类
class ResetScheduleSaveCallback extends BaseJsonCallback
{
  final ResetScheduleActivity activity;

  ResetScheduleSaveCallback(ResetScheduleActivity activity, DialogCallback callback)
  {
    super(callback);
	this.activity = activity;
  }

  // 修改闹钟计划成功之后的操作（更新数据库）
  @Override
  public void onSuccess(String s)
  {
    ScheduleAddResponseBean responseBean = new Gson().fromJson(s, ScheduleAddResponseBean.class);
    if (responseBean == null)
      return;
    // Unlike the create callback, no plan id is read from the reply, so the plan is saved with the
    // id it already had.
    if (!responseBean.isSuccess())
      return;
    Log.e(ResetScheduleActivity.className, "update success");
    try
    {
      ScheduleDbHelper.getInstance(activity).saveSchedulePlan(activity.plan);
      ScheduleUtils.markTodayScheduleChanged();
      Intent intent = new Intent(activity, MainActivity.class);
      // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears the activities stacked above an
      // existing MainActivity.
      intent.setFlags(67108864);
      activity.startActivity(intent);
      activity.finish();
      Log.e(ResetScheduleActivity.className, "save to db success");
      return;
    }
    catch (DbException e)
    {
      // On a database error the navigation steps are skipped, so the edit screen stays open.
      e.printStackTrace();
    }
  }
}
