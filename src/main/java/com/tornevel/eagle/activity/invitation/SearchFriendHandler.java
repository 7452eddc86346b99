/*
 * Parses the friend found by the code search into the activity's friendInfo. It then asks the user
 * to confirm that this friend is the inviter.
 */
package com.tornevel.eagle.activity.invitation;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.FriendItemBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class SearchFriendHandler extends StringCallback {

    private final InvitationCodeActivity activity;

    SearchFriendHandler(InvitationCodeActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        activity.friendInfo = gson.fromJson(data, FriendItemBean.class);
        // The activity is both the dialog's context and its callback, so confirming goes to
        // InvitationCodeActivity.onAction.
        DialogUtils.showConfirmCancelDialog(String.format("确定是“%s”邀请了你吗？", activity.friendInfo.nickName), activity, activity);
    }

}
