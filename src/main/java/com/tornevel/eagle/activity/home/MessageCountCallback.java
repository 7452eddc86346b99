/*
 * Stores the unread system and at-me message counts from the response in preferences, then asks
 * MyHomeActivity to refresh its count display.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.MsgBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class MessageCountCallback extends DefaultResponseCallback {

    final MyHomeActivity activity;
    MessageCountCallback(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccessData(String data) {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.serializeNulls().create();
        MsgBean msgBean = gson.fromJson(data, MsgBean.class);
        PreferenceUtil.putInt("messageSysCount", msgBean.messageSysCount);
        PreferenceUtil.putInt("messgeAtMeCount", msgBean.messgeAtMeCount);
        // Called after both counts are written, so anything reading them from preferences sees the
        // new values.
        activity.updateMessageCount();
    }
}
