/*
 * Shows another user's profile and lets the viewer open that friend's circle page or send a friend
 * request. onCreate reads "title" and "id" from the intent. With an id it posts to
 * addF/otherUserInfo and passes the reply to PersonHomeInitCallback; without one it only shows a
 * failure message. bindUserInfo renders otherUserInfo, which must already be set. The action
 * button opens MyOptWallActivity for a friend, or an InputDialog whose callback leads to
 * applyWithMessage.
 */
package com.tornevel.eagle.activity.home.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.model.OtherUserInfo;
import com.tornevel.eagle.widget.InputDialog;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

public class PersonHomeActivity extends NetBaseActivity {

    @ViewInject(R.id.headIcon)
    private ImageView headIconView;

    @ViewInject(R.id.gender)
    private ImageView genderView;

    @ViewInject(R.id.schoolInfo)
    private TextView schoolInfoView;

    @ViewInject(R.id.name)
    private TextView nameView;

    @ViewInject(R.id.button)
    private TextView actionButton;

    private String userId;

    OtherUserInfo otherUserInfo;

    /**
     * Created only when an id is present, so bindUserInfo depends on the same branch that calls
     * loadUserInfo.
     */
    private BitmapUtils imageLoader;

    private String pageTitle = "";

    private boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageTitle = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("id");
        title = pageTitle;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_home_page);
        ViewUtils.inject(this);
        if (!TextUtils.isEmpty(userId)) {
            imageLoader = new BitmapUtils(this);
            // The default avatar is shown while the image loads and if loading fails.
            imageLoader.configDefaultLoadFailedImage(R.drawable.default_avatar);
            imageLoader.configDefaultLoadingImage(R.drawable.default_avatar);
            loadUserInfo();
        } else {//数据不完整
            // No request is made in this branch, so the page stays unfilled.
            show(getString(R.string.processFailure));
        }
    }

    /**
     * 获取其它用户的数据
     */
    private void loadUserInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("otherUid", userId);
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/otherUserInfo", new PersonHomeInitCallback(this, this), params);
    }

    final void bindUserInfo() {
        // otherUserInfo is read without a null check, so it must be assigned before this method is
        // called.
        actionBar.setTitle(otherUserInfo.nickName);
        // The button is shown only once data is bound, so click can rely on otherUserInfo. It is
        // hidden again below when viewing one's own profile.
        actionButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(otherUserInfo.headIcon)) {
            imageLoader.display(headIconView, otherUserInfo.headIcon);
        }
        nameView.setText(otherUserInfo.nickName);
        // Unlike FriendByTokenActivity, a sex value other than "1" or "2" leaves the gender image
        // as the layout set it.
        if (otherUserInfo.sex.equals("1")) {
            genderView.setImageResource(R.drawable.gender_boy);
        } else if (otherUserInfo.sex.equals("2")) {
            genderView.setImageResource(R.drawable.gender_girl);
        }
        // Joins the present parts with " | ". For example, level 3, school A and no grade give "
        // Lv.3 | A". With no level the line starts directly with the school, with no leading
        // space.
        StringBuffer temp = new StringBuffer("");
        if (!TextUtils.isEmpty(otherUserInfo.creditLevel)) {
            temp.append(" Lv." + otherUserInfo.creditLevel);
        }
        if (!TextUtils.isEmpty(otherUserInfo.schoolDesc)) {
            if (temp.toString().length() > 0) {
                temp.append(" | " + otherUserInfo.schoolDesc);
            } else {
                temp.append(otherUserInfo.schoolDesc);
            }
        }
        if (!TextUtils.isEmpty(otherUserInfo.grade)) {
            if (temp.toString().length() > 0) {
                temp.append(" | " + otherUserInfo.grade);
            } else {
                temp.append(otherUserInfo.grade);
            }
        }
        schoolInfoView.setText(temp.toString());
        if (otherUserInfo.isAlreadyFriend) {//已经是好友
            actionButton.setText(getString(R.string.praiseToMyFirend));//给个赞吧！
        } else {
            actionButton.setText(getString(R.string.addToMyFirend));//添加
        }
        // Checked last so it overrides the VISIBLE set above when the id is the logged-in uid.
        if (userId.equals(PreferenceUtil.getString2("uid"))) {//查看的是本人的
            actionButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button)
    public void click(View v) {
        // Nothing happens unless AppUtils.checkLogin passes.
        if (AppUtils.checkLogin(this)) {
            if (otherUserInfo.isAlreadyFriend) {//已经是好友
                LogUtils.reportControl(PersonHomeActivity.this, "klj-28-ViewOthers-0-btn-t-" + userId + "-GivePraise");
                Bundle bundle = new Bundle();
                String prx = PreferenceUtil.getString2("html5UrlPrex");
                // The URL is the stored html5UrlPrex followed by friendLikeWall, then ?fid= with
                // the other user's uid.
                String url = String.format(prx + "%s", "friendLikeWall");//好友圈链接
                bundle.putString("title", otherUserInfo.nickName);
                bundle.putString("url", url + "?fid=" + otherUserInfo.otherUid);
                jumpActivity(MyOptWallActivity.class, bundle);
            } else {//可以添加的好友
                LogUtils.reportControl(PersonHomeActivity.this, "klj-28-ViewOthers-0-btn-t-" + userId + "-AddFriends");
                InputDialog dialog = new InputDialog(this);//输入验证信息的弹出框
                dialog.setTitle(getString(R.string.addFirend));
                dialog.setCallback(sendDialogListener);
                dialog.show();
            }
        }
    }


    /**
     * Built at field initialization with this activity and set as the callback of each InputDialog
     * opened by click.
     */
    InputDialog.InputCallback sendDialogListener = new PersonHomeResultListener(this);

    final void applyWithMessage(String inputedMessage) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        // The invitee is the userId from the intent, not otherUserInfo.otherUid.
        params.put("inviteeId", userId);
        params.put("applyMsg", inputedMessage);
        params.put("way", "2");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/applyToAddFriend", new PersonHomeApplyCallback(this, this), params);
    }
}
