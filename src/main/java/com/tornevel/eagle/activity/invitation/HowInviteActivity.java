/*
 * Shows the inviter's profile and lets the user claim the invitation award. On creation it posts
 * the code, friend uid and row id from its intent to the share-award endpoint, and
 * HowInviteInfoHandler fills the views. The award button posts the same three values under other
 * parameter names, and HowInviteGotAwardHandler handles the reply, possibly sending the user to
 * phone binding. On back, every value it holds, including any phone number returned from binding,
 * is broadcast and also returned as the activity result.
 */
package com.tornevel.eagle.activity.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.FriendItemBean;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

public class HowInviteActivity extends NetBaseActivity {
    @ViewInject(R.id.headIcon)
    ImageView headIconView;

    @ViewInject(R.id.name)
    TextView nameView;

    @ViewInject(R.id.schoolInfo)
    TextView schoolInfoView;

    @ViewInject(R.id.button)
    RelativeLayout awardButton;

    @ViewInject(R.id.buttonTv)
    TextView awardButtonText;

    /**
     * Filled by HowInviteInfoHandler once the profile response is parsed. It stays null until
     * then.
     */
    protected FriendItemBean friendInfo;

    /**
     * Set only when binding returns with RESULT_OK and request code 123. Otherwise it is null, and
     * onBackPressed passes that null along.
     */
    private String phone;

    /**
     * Set to true by HowInviteGotAwardHandler whenever a claim response reaches onData, even when
     * the server says no award was given.
     */
    boolean hasClaimed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "好友邀请码";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_invite);
        // Must run after setContentView so the @ViewInject fields resolve, because both response
        // handlers write straight into these views.
        ViewUtils.inject(this);

        loadFriendInfo();
    }

    private void loadFriendInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A user with no stored uid is sent as "0".
        params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        // These extras come from the intent that SetInviterCodeHandler builds. This request names
        // them friendInviterCode/rowId/friendUid, while gotAward sends the same values as
        // inviterCd/detailRowId/otherUid.
        params.put("friendInviterCode", getIntent().getStringExtra("friendInviterCode"));
        params.put("rowId", getIntent().getStringExtra("rowId"));
        params.put("friendUid", getIntent().getStringExtra("friendUid"));
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/goToShareInviterGotAward", new HowInviteInfoHandler(this, this), params);
    }

    @OnClick(2131493155)
    public void gotAward(View v) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("inviterCd", getIntent().getStringExtra("friendInviterCode"));
        params.put("otherUid", getIntent().getStringExtra("friendUid"));
        params.put("detailRowId", getIntent().getStringExtra("rowId"));
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/setInviterCdGotAward", new HowInviteGotAwardHandler(this, this), params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used by BindPhoneClickListener. Other results, or a cancelled
        // bind, leave phone unchanged.
        if (resultCode == RESULT_OK && requestCode == 123) {
            phone = data.getStringExtra("phone");
        }

    }

    @Override
    public void onBackPressed() {
        // The same intent is both broadcast with the invite action and set as the result, so
        // listeners and the caller get identical extras.
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.putExtra("code", getIntent().getStringExtra("friendInviterCode"));
        intent.putExtra("friendUid", getIntent().getStringExtra("friendUid"));
        intent.putExtra("rowId", getIntent().getStringExtra("rowId"));
        intent.setAction("com.tornevel.eagle.action.invite");
        sendBroadcast(intent);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

}
