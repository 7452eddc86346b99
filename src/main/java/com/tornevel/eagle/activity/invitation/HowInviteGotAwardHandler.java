/*
 * Handles the reply to the award claim. After a successful claim it hides the claim button, shows
 * the claimed-state text and toasts the star gain; otherwise it asks the user to bind a phone
 * number.
 */
package com.tornevel.eagle.activity.invitation;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.JsonUtils;

/**
 * 领取邀请奖励的结果处理，未绑定手机号时提示去绑定
 */
class HowInviteGotAwardHandler extends StringCallback {

    final HowInviteActivity activity;

    HowInviteGotAwardHandler(HowInviteActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        // Set before the result is checked, so a refused claim also counts.
        activity.hasClaimed = true;

        // Compared as text. A missing isGetStar key, or any value other than "true", leads to the
        // bind-phone dialog.
        boolean isGotAward = TextUtils.equals("true", JsonUtils.optJsonString(data, "isGetStar"));
        if (isGotAward) {
            activity.awardButton.setVisibility(View.GONE);
            activity.awardButtonText.setVisibility(View.VISIBLE);
            activity.awardButton.setClickable(false);

            String currentStarText = JsonUtils.optJsonString(data, "currentStar");
            // A currentStar of "5" shows "+ 5". An empty or missing value shows no toast.
            if (!TextUtils.isEmpty(currentStarText)) {
                activity.show("+ " + currentStarText);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("你还没有绑定手机号，只有绑定了手机号才能领取奖励");
            // The listeners get this handler so they can reach the activity; the confirm button
            // starts binding with request code 123.
            builder.setPositiveButton("立即绑定", new BindPhoneClickListener(this));
            builder.setNegativeButton("取消", new DismissClickListener(this));
            builder.create().show();
        }
    }

}
