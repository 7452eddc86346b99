/*
 * Shows the add-friend screen and posts the current uid to addF/addFriendInit on every resume;
 * AddFriendInitCallback handles the reply. A receiver for the "addfriend" broadcast opens a
 * confirm dialog, and the dialog's confirm button calls applyToAddFriend, which posts the request
 * with the entered message. The receiver is registered in onCreate and unregistered in onDestroy.
 * Going back returns RESULT_OK to the caller.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.FriendListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AddFriendInitBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.view.CustomMyFirendTopView;
import com.tornevel.eagle.view.ListViewInScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * 添加好友
 *
 */
public class AddFriendActivity extends NetBaseActivity {
    @ViewInject(R.id.addFirendByToken)//通过"添加码"添加
    private CustomMyFirendTopView addByTokenView;
    AddFriendInitBean initBean;
    @ViewInject(R.id.firendsList)
    ListViewInScrollView friendsList;
    @ViewInject(R.id.emptyView)
    TextView emptyView;
    FriendListAdapter friendsAdapter;
    /**
     * Created as a field so the same instance exists before onCreate registers it; that exact
     * instance must be passed to unregisterReceiver in onDestroy.
     */
    private BroadcastReceiver receiver = new AddFriendReceiver(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // title is assigned before super.onCreate so it is already set when the base class runs
        // its own onCreate.
        title = getString(R.string.addFirend);
        super.onCreate(savedInstanceState);
        registerFriendReceiver();
        setContentView(R.layout.activity_add_firend);
        ViewUtils.inject(this);
        addByTokenView.setBubbleVisiblility(false);
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the data each time the screen comes
        // back to the front.
        loadAddFriendInit();
    }

    public void registerFriendReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("addfriend");
        registerReceiver(receiver, filter);
    }

    /**
     * Reached from ConfirmClickListener through AddFriendReceiver; way is always "2", and
     * AddFriendResponseCallback receives the reply.
     */
    final void applyToAddFriend(String inviteeId, String applyMsg) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("inviteeId", inviteeId);
        params.put("applyMsg", applyMsg);
        params.put("way", "2");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/applyToAddFriend", new AddFriendResponseCallback(this, this), params);
    }


    private void bindListeners() {
        addByTokenView.setOnClickListener(new FriendNumberClickListener(this));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerFriendReceiver in onCreate; without it the receiver would stay
        // registered after the activity is destroyed.
        unregisterReceiver(receiver);
    }

    /**
     * 获取添加好友的前期数据
     */
    private void loadAddFriendInit() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/addFriendInit", new AddFriendInitCallback(this, this), params);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so it is in place when the activity
        // finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

}
