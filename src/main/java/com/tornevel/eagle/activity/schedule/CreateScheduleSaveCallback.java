/*
 * Completes creation of a new plan once the server accepts it. It stores the returned plan id on
 * the activity's plan, saves that plan to the local database, flags today's schedule as changed
 * and returns to MainActivity. A reply that fails to parse, reports failure or has an empty plan
 * id makes the method return with nothing done.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.activity.schedule.util.ScheduleUtils;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.ScheduleAddResponseBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

// 创建闹钟计划页面中跟网络打交道的类
class CreateScheduleSaveCallback extends BaseJsonCallback
{
  final CreateScheduleActivity activity;

  CreateScheduleSaveCallback(CreateScheduleActivity activity, DialogCallback callback)
  {
    super(callback);
	this.activity = activity;
  }

  // 创建闹钟计划成功之后的操作（存库）
  @Override
  public void onSuccess(String s)
  {
    ScheduleAddResponseBean responseBean = new Gson().fromJson(s, ScheduleAddResponseBean.class);
    if (responseBean == null)
      return;
    if ((!responseBean.isSuccess()) || (TextUtils.isEmpty(responseBean.getPlanId())))
      return;
    Log.e(CreateScheduleActivity.TAG, "create success");
    try
    {
      // The id is set before saving so that the stored row carries the server's id.
      activity.plan.setPlanId(responseBean.getPlanId());
      ScheduleDbHelper.getInstance(activity).saveSchedulePlan(activity.plan);
      ScheduleUtils.markTodayScheduleChanged();
      Intent intent = new Intent(activity, MainActivity.class);
      // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears the activities stacked above an
      // existing MainActivity.
      intent.setFlags(67108864);
      activity.startActivity(intent);
      activity.finish();
      Log.e(CreateScheduleActivity.TAG, "save new plan to db success");
      return;
    }
    catch (DbException e)
    {
      // On a database error the navigation steps are skipped, so the create screen stays open.
      e.printStackTrace();
    }
  }
}
