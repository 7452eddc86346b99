/*
 * Parses the inviter's profile from the share-award response into the activity's friendInfo, then
 * shows the avatar, nickname and credit/school line. If the award is already taken, it switches
 * the button to its claimed state.
 */
package com.tornevel.eagle.activity.invitation;

import android.view.View;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.FriendItemBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.BitmapUtils;

class HowInviteInfoHandler extends StringCallback {

    final HowInviteActivity activity;

    HowInviteInfoHandler(HowInviteActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        // serializeNulls only affects output, so parsing here works like a default Gson.
        Gson gson = new GsonBuilder().serializeNulls().create();
        activity.friendInfo = gson.fromJson(data, FriendItemBean.class);
        new BitmapUtils(activity).display(activity.headIconView, activity.friendInfo.headIcon);
        activity.nameView.setText(activity.friendInfo.nickName);

        // With creditLevelDesc "A" and empty schoolDesc and grade, the text is "A |  ". It ends
        // with " |  ", so the separator is removed, leaving "A". Null fields would print as "null"
        // instead.
        String schoolInfo = String.format("%s | %s %s", activity.friendInfo.creditLevelDesc, activity.friendInfo.schoolDesc, activity.friendInfo.grade);
        if (schoolInfo.endsWith(" |  ")) {
            schoolInfo = schoolInfo.replace(" |  ", "");
        }
        activity.schoolInfoView.setText(schoolInfo);

        // Same claimed-state switch the award handler uses after a successful claim.
        if (activity.friendInfo.isGotAward) {
            activity.awardButton.setVisibility(View.GONE);
            activity.awardButtonText.setVisibility(View.VISIBLE);
            activity.awardButton.setClickable(false);
        }
    }

}
