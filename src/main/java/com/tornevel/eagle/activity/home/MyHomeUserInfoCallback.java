/*
 * Fills MyHomeActivity from a successful user-info response. The JSON becomes a UserBean on the
 * activity, which drives the avatar, nickname, star count and header background. The same fields
 * and the raw JSON are copied into preferences, the children are saved through ChildrenDao, and
 * userInfoLoaded is set last.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.R;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.model.UserBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.BitmapUtils;

class MyHomeUserInfoCallback extends DefaultResponseCallback {

    final MyHomeActivity activity;
    MyHomeUserInfoCallback(MyHomeActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void handleSuccessData(String data) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        activity.userBean = gson.fromJson(data, UserBean.class);
        BitmapUtils bitmapUtils = new BitmapUtils(activity);
        bitmapUtils.display(activity.headImage, activity.userBean.getHeadIcon());
        activity.nickNameView.setText(activity.userBean.getNickName());
        // checkBirthday must run before the header background is chosen, since that line reads
        // isBirthday to pick birthday_bg over myh2.
        activity.checkBirthday();
        activity.starCountView.setText(String.valueOf(activity.userBean.getCredit()));
        PreferenceUtil.putInt("myStar", activity.userBean.getCredit());
        activity.headerLayout.setBackgroundResource(activity.isBirthday ? R.drawable.birthday_bg : R.drawable.myh2);
        PreferenceUtil.putString("rcvName", activity.userBean.getRcvName());
        PreferenceUtil.putString("rcvAddress", activity.userBean.getRcvAddress());
        PreferenceUtil.putString("rcvPost", activity.userBean.getRcvPost());
        PreferenceUtil.putString("rcvPhone", activity.userBean.getRcvPhone());
        PreferenceUtil.putString("rcvQQ", activity.userBean.getrQq());
        // Joined with single spaces and trimmed: province P, city C and an empty area give "P C".
        String city = new StringBuilder().append(activity.userBean.getrProvice()).append(" ").append(activity.userBean.getrCity()).append(" ")
                .append(activity.userBean.getrArea()).toString().trim();
        PreferenceUtil.putString("rcvCity", city);
        PreferenceUtil.putString("phone", activity.userBean.getPhone());
        PreferenceUtil.putInt("flowers", activity.userBean.getFlowers());
        PreferenceUtil.putString("user_info", data);
        // Runs after every preference write but before the children are saved.
        activity.refreshViews();
        try {
            ChildrenDao dao = ChildrenDao.getInstance(activity);
            dao.saveChildren(activity.userBean.getChildren());
        } catch (com.lidroid.xutils.c.b e) {
            e.printStackTrace();
        }
        // Set even when saving the children failed, because that exception is only printed.
        activity.userInfoLoaded = true;
    }
}
