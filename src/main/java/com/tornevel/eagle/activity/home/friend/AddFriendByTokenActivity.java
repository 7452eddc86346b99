/*
 * Lets the user type a code and search for a friend by it. The submit listener calls searchFriend,
 * which posts the typed text as "cd" to addF/searchFriend and passes the reply to
 * TokenSearchCallback. The inviter_code extra from the launching intent is shown in
 * inviterCodeView.
 */
package com.tornevel.eagle.activity.home.friend;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

public class AddFriendByTokenActivity extends NetBaseActivity {

    /**
     * Bound to R.id.schoolName; its text is what searchFriend sends as the search code.
     */
    @ViewInject(R.id.schoolName)
    EditText tokenInput;

    @ViewInject(R.id.submit)
    private Button submitButton;

    @ViewInject(R.id.inviter_code)
    private TextView inviterCodeView;

    private String inviterCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getString(R.string.addFirend);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_firend_token);
        ViewUtils.inject(this);
        // The next line calls toString on this extra, so the launching intent has to supply
        // inviter_code.
        inviterCode = getIntent().getStringExtra("inviter_code");
        inviterCodeView.setText(inviterCode.toString());
        bindSubmit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindSubmit() {//搜索好友
        submitButton.setOnClickListener(new TokenSearchClickListener(this));
    }

    final void searchFriend() {//掉接口搜索好友
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        // The input is sent exactly as typed, with no trimming or empty check.
        params.put("cd", tokenInput.getText().toString());
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/searchFriend", new TokenSearchCallback(this, this), params);
    }


}
