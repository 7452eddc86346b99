/*
 * Lets the user enter an inviter's 8-digit code. invite() runs the validator, and success triggers
 * the friend search. SearchFriendHandler stores the found friend and asks for confirmation, and
 * confirming calls onAction, which submits the code. SetInviterCodeHandler then marks the
 * submission, may open HowInviteActivity, sets the result and finishes. friendInfo must be set by
 * the search before onAction or a back press after submission can use it.
 */
package com.tornevel.eagle.activity.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.FriendItemBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.DialogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

public class InvitationCodeActivity extends NetBaseActivity implements DialogUtils.Callback, Validator.ValidationListener {

    /** 注册后跳转过来的 */
    boolean isRegister;

    /** 后续界面需要的数据 */
    protected String rowId;

    /**
     * Rules run in order: an empty field fails with the first message, and "1234567" passes it but
     * fails the 8-digit pattern.
     */
    @Required(order = 1, message = "请填写邀请码")
    @Regex(order = 2, pattern = "^[0-9]{8}$", message = "邀请码为8位数字")
    @ViewInject(android.R.id.edit)
    EditText codeInput;

    /**
     * Written by SearchFriendHandler. onAction and onBackPressed dereference inviteeId, so they
     * rely on a completed search.
     */
    protected FriendItemBean friendInfo;

    private Validator validator;

    /**
     * Set by SetInviterCodeHandler after the code is accepted. It makes onBackPressed return the
     * code, friend uid and row id.
     */
    boolean codeSubmitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "好友邀请码";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        ViewUtils.inject(this);
        // Built after injection so it sees the annotated codeInput.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Decides in SetInviterCodeHandler whether the award page opens; it defaults to false.
        isRegister = getIntent().getBooleanExtra("isRegister", false);
    }

    public void invite(View v) {
        // searchFriend is reached only through onValidationSucceeded(), never directly from here.
        validator.validate();
    }


    @Override
    public void onValidationSucceeded() {
        searchFriend();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        // EditText failures get focus and an inline error. Any other view falls back to a message.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            show(message);
        }
    }

    private void searchFriend() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("cd", codeInput.getText().toString());
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/searchFriend", new SearchFriendHandler(this, this), params);
    }

    /**
     * Confirm callback from the dialog that SearchFriendHandler opens. It resends the entered code
     * along with the found friend's inviteeId.
     */
    @Override
    public void onAction() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("inviterCd", codeInput.getText().toString());
        params.put("otherUid", friendInfo.inviteeId);
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/setInviterCd", new SetInviterCodeHandler(this, this), params);
    }

    @Override
    public void onBackPressed() {
        // Without a submitted code, no result is set, so the caller gets the default cancelled
        // result.
        if (codeSubmitted) {
            Intent intent = new Intent();
            intent.putExtra("code", codeInput.getText().toString());
            intent.putExtra("friendUid", friendInfo.inviteeId);
            intent.putExtra("rowId", rowId);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

}
