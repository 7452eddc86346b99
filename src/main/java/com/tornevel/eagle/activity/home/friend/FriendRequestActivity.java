/*
 * Shows incoming friend requests. Each resume posts the stored uid, the app version and ctype "1"
 * to the apply-list endpoint, and a FriendRequestListCallback holding this activity handles the
 * reply. The menu's clear item and confirmFriend post to their own endpoints, each with a new
 * callback object. A "getfriend" broadcast receiver is registered in onCreate and unregistered in
 * onDestroy, and leaving through back or the home arrow returns RESULT_OK.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.FriendListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.view.ListViewInScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * 好友申请
 *
 *
 */
public class FriendRequestActivity extends NetBaseActivity {

    @ViewInject(R.id.firendsList)//新朋友
    ListViewInScrollView friendsList;

    @ViewInject(R.id.emptyView)
    TextView emptyView;

    FriendListAdapter applyAdapter;
    /**
     * Built in the field initializer with this activity, so it already exists when onCreate
     * registers it.
     */
    private BroadcastReceiver applyReceiver = new FriendRequestReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so title is already set while the base class's onCreate
        // runs.
        title = getString(R.string.firendApply);
        super.onCreate(savedInstanceState);
        registerApplyReceiver();
        setContentView(R.layout.activity_friendapplylist);
        // Fills the @ViewInject fields from the layout, so it must follow setContentView; until
        // then friendsList and emptyView are null.
        ViewUtils.inject(this);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rmove_firends, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Going through onBackPressed means the home arrow also sets RESULT_OK.
                onBackPressed();
                break;
            case R.id.moveFirend:
                // The clear action is reported before the clear request is sent.
                LogUtils.reportControl(FriendRequestActivity.this,"klj-27-FriendRequests-0-lin-t-ClearAll");
                clearApplyList();//清空申请列表
                break;
        }
        return true;
    }


    public void registerApplyReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("getfriend");
        registerReceiver(applyReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerApplyReceiver in onCreate; Android throws if the receiver was never
        // registered.
        unregisterReceiver(applyReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list on first display and on every
        // return to the foreground.
        loadApplyList();//加载申请列表
    }


    private void clearApplyList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/clearFriendApplyList", new FriendRequestCreditCallback(this, this), params);
    }

    final void confirmFriend(String rowId, String key, String inviterId) {//接受好友请求
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("rowId", rowId);
        params.put("key", key);
        params.put("inviterId", inviterId);
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/confirmTobeFriends", new FriendAcceptedCallback(this, this), params);
    }

    final void loadApplyList() {//加载申请列表
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/friendApplyList", new FriendRequestListCallback(this, this), params);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

}
