/*
 * Handles the accepted invite code. It records the submission and the server's detailRowId, opens
 * the award page unless the user came from registration, returns the code as the result and closes
 * the code entry screen.
 */
package com.tornevel.eagle.activity.invitation;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.JsonUtils;

class SetInviterCodeHandler extends StringCallback {

    private final InvitationCodeActivity activity;

    SetInviterCodeHandler(InvitationCodeActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.codeSubmitted = true;
        // Stored as rowId, which the award page and onBackPressed use as the row identifier.
        activity.rowId = JsonUtils.optJsonString(data, "detailRowId");

        // 不是从注册页面过来的，就打开邀请好友的领奖页面
        if (!activity.isRegister) {
            Intent intent = new Intent(activity, HowInviteActivity.class);
            intent.putExtra("friendUid", activity.friendInfo.inviteeId);
            intent.putExtra("friendInviterCode", activity.codeInput.getText().toString());
            intent.putExtra("rowId", activity.rowId);
            activity.startActivity(intent);
        }

        // codeSubmitted was set to true above, so this always runs. Because finish() does not go
        // through onBackPressed, this result carries only the code.
        if (activity.codeSubmitted) {
            Intent intent = new Intent();
            intent.putExtra("code", activity.codeInput.getText().toString());
            activity.setResult(Activity.RESULT_OK, intent);
        }

        // Closes the code entry page; any HowInviteActivity started above stays open.
        activity.finish();
    }

}
