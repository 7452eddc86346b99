/*
 * Applies a successful user-info response in EditUserInfoActivity. The JSON is parsed into a
 * UserBean kept on the activity, its fields are copied into preferences, and the children list is
 * saved through ChildrenDao before the activity redraws from the raw data. The raw JSON is also
 * stored under user_info, so preferences hold both the parsed fields and the full response.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.model.UserBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class EditUserInfoCallback extends DefaultResponseCallback {

    final EditUserInfoActivity activity;
    EditUserInfoCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void handleSuccessData(String data) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        activity.userBean = gson.fromJson(data, UserBean.class);
        PreferenceUtil.putInt("myStar", activity.userBean.getCredit());
        PreferenceUtil.putString("rcvName", activity.userBean.getRcvName());
        PreferenceUtil.putString("rcvAddress", activity.userBean.getRcvAddress());
        PreferenceUtil.putString("rcvPost", activity.userBean.getRcvPost());
        PreferenceUtil.putString("rcvPhone", activity.userBean.getRcvPhone());
        PreferenceUtil.putString("rcvQQ", activity.userBean.getrQq());
        // Province, city and area are joined with single spaces and trimmed, so province P, city C
        // and an empty area give "P C".
        String city = new StringBuilder().append(activity.userBean.getrProvice()).append(" ").append(activity.userBean.getrCity()).append(" ").append(activity.userBean.getrArea()).toString().trim();
        PreferenceUtil.putString("rcvCity", city);
        PreferenceUtil.putString("phone", activity.userBean.getPhone());
        PreferenceUtil.putInt("flowers", activity.userBean.getFlowers());
        PreferenceUtil.putString("user_info", data);
        try {
            ChildrenDao dao = ChildrenDao.getInstance(activity);
            dao.saveChildren(activity.userBean.getChildren());
        } catch (com.lidroid.xutils.c.b e) {
            e.printStackTrace();
        }
        activity.showUserInfo(data);
    }
}
