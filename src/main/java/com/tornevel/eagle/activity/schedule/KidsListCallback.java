/*
 * Parses the server's children list into ScheduleSelectActivity, saves it through ChildrenDao and
 * reports "kids" to the shared load check, which may trigger updateViewsWithInitData.
 */
package com.tornevel.eagle.activity.schedule;

import com.tornevel.eagle.net.JsonCallback;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.model.ChildrenListBean;
import com.tornevel.eagle.util.Logger;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

// 添加计划页面中拿孩子列表的类
class KidsListCallback extends JsonCallback
{
    final ScheduleSelectActivity activity;
    
  KidsListCallback(ScheduleSelectActivity activity)
  {
	  this.activity = activity;
  }

  @Override
  public void onSuccess(String s)
  {
    Gson gson = new Gson();
    activity.childrenListBean = gson.fromJson(s, ChildrenListBean.class);
    // An empty list leaves activity.children unchanged and saves nothing, but childrenListBean is
    // still replaced.
    if ((activity.childrenListBean != null) && (activity.childrenListBean.children.size() > 0))
    {
      Logger.log(ScheduleSelectActivity.TAG, "get kids list from server size = " + activity.childrenListBean.children.size());
      activity.children = activity.childrenListBean.children;
      ChildrenDao childDao = ChildrenDao.getInstance(activity);
      try
      {
        childDao.saveChildren(activity.childrenListBean.children);
      }
      catch (DbException e)
      {
        Logger.log(ScheduleSelectActivity.TAG, "save chilren list to DB error");
        e.printStackTrace();
      }
    }
    // Unlike CommonPlansCallback, this report runs whatever the reply held, so a null or empty
    // reply still counts as loaded.
    if (ScheduleSelectActivity.notifyListLoadDone(activity, "kids"))
    	activity.updateViewsWithInitData();
  }
}
