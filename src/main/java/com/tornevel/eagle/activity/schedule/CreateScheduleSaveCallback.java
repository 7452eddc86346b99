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

  CreateScheduleSaveCallback(CreateScheduleActivity paramCreateScheduleActivity, DialogCallback paramDialogCallback)
  {
    super(paramDialogCallback);
	activity = paramCreateScheduleActivity;
  }

  // 创建闹钟计划成功之后的操作（存库）
  @Override
  public void onSuccess(String paramString)
  {
    // If the response parses to null, reports failure or has no planId, nothing is saved and the
    // screen stays open.
    ScheduleAddResponseBean localScheduleAddResponseBean = new Gson().fromJson(paramString, ScheduleAddResponseBean.class);
    if (localScheduleAddResponseBean == null)
      return;
    if ((!localScheduleAddResponseBean.isSuccess()) || (TextUtils.isEmpty(localScheduleAddResponseBean.getPlanId())))
      return;
    Log.e(CreateScheduleActivity.TAG, "create success");
    try
    {
      // The server planId is set before saving so the stored plan carries the id the server
      // issued.
      activity.plan.setPlanId(localScheduleAddResponseBean.getPlanId());
      ScheduleDbHelper.getInstance(activity).saveSchedulePlan(activity.plan);
      ScheduleUtils.markTodayScheduleChanged();
      Intent localIntent = new Intent(activity, MainActivity.class);
      // 67108864 is FLAG_ACTIVITY_CLEAR_TOP; screens above an existing MainActivity are closed.
      localIntent.setFlags(67108864);
      activity.startActivity(localIntent);
      activity.finish();
      Log.e(CreateScheduleActivity.TAG, "save new plan to db success");
      return;
    }
    catch (DbException localDbException)
    {
      // A database error is only printed: today's schedule is not marked changed and the screen
      // stays open.
      localDbException.printStackTrace();
    }
  }
}
