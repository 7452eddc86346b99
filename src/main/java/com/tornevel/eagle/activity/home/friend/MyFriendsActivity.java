/*
 * The friends home page shows the friend list, entries to the friend circle and to friend
 * requests, and an add button. onCreate wires the buttons and list, then posts to getFriends, and
 * MyFriendsLoadCallback fills the list. loadAddFriendInit posts to addF/addFriendInit for
 * MyFriendsInitCallback. The list is fetched once in onCreate, and again only when a launched
 * screen returns RESULT_OK with request code 991 or 889.
 */
package com.tornevel.eagle.activity.home.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainBaseActivity;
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
 * 好友主页
 */
public class MyFriendsActivity extends MainBaseActivity {

    FriendListAdapter friendsAdapter;
    AddFriendInitBean initBean;
    @ViewInject(R.id.myUpWall)//我的好友圈钮
    CustomMyFirendTopView myUpWallView;

    @ViewInject(R.id.firendsList)
    ListViewInScrollView friendsList;//我的好友列表

    @ViewInject(R.id.moreBtn)
    private ImageButton moreButton;//添加

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.backBtn)
    private ImageButton backButton;


    @ViewInject(R.id.firendApply)//好友申请按钮
    CustomMyFirendTopView firendApplyView;


    AddFriendInitBean secondInitBean;

    private boolean showBackButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_firend);
        ViewUtils.inject(this);
        // showBackBtn defaults to false, so the back button keeps its layout visibility unless the
        // caller asks for it.
        showBackButton = getIntent().getBooleanExtra("showBackBtn", false);
        titleView.setText(getString(R.string.myFirend));

        moreButton.setVisibility(View.VISIBLE);
        firendApplyView.setOnClickListener(new FriendRequestsClickListener(this));

        if (showBackButton) {
            backButton.setVisibility(View.VISIBLE);
        }

        // The listener is bound even when the button is not made visible.
        backButton.setOnClickListener(new BackClickListener(this));


        // The top-right button is reused with the add-friend icon.
        moreButton.setBackgroundResource(R.drawable.add_firend_icon);
        moreButton.setOnClickListener(new AddFriendsClickListener(this));


        bindListeners();
        // Loaded only here, not in onResume; later refreshes come only through onActivityResult.
        loadFriends();

    }

    /**
     * 获取添加好友的初始数据
     */
    final void loadAddFriendInit() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/addFriendInit", new MyFriendsInitCallback(this, this), params);
    }

    /**
     * 控件事件绑定
     */
    private void bindListeners() {
        myUpWallView.setOnClickListener(new LikeWallClickListener(this));//我的好友圈
        friendsList.setOnItemClickListener(new FriendWallItemClickListener(this));//好友列表
    }


    /**
     * 好友列表
     */
    private void loadFriends() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "getFriends", new MyFriendsLoadCallback(this, this), params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions must hold. For example, RESULT_OK from request code 991 reloads the
        // list, while a cancelled return or any other code leaves it as is. AddFriendActivity and
        // FriendRequestActivity both set RESULT_OK when the user goes back.
        if (resultCode == RESULT_OK && (requestCode == 991 || requestCode == 889)) {//返回后刷新好友列表
            loadFriends();
        }
    }
}
