/*
 * Shows one user found by a code search. The launching intent supplies the page title under
 * "title" and an AddFriendByTokenBean under "AddFriendInit". fillViews copies the bean into the
 * views on each resume. The add-apply view's listener leads to applyToAddFriend, which posts to
 * addF/applyToAddFriend and passes the reply to FriendRequestSendCallback. The bean is read once
 * in onCreate and never changed here, so each resume redraws the same data.
 */
package com.tornevel.eagle.activity.home.friend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AddFriendByTokenBean;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/***
 * 搜索好友返回结果
 *
 *
 */
public class FriendByTokenActivity extends NetBaseActivity {

    @ViewInject(R.id.headIcon)
    ImageView headIconView;

    @ViewInject(R.id.name)
    TextView nameView;

    @ViewInject(R.id.genderIcon)
    ImageView genderIconView;

    @ViewInject(R.id.level)
    TextView levelView;

    @ViewInject(R.id.symbol1)
    TextView schoolSymbolView;

    @ViewInject(R.id.school)
    TextView schoolView;

    @ViewInject(R.id.symbol2)
    TextView gradeSymbolView;

    @ViewInject(R.id.className)
    TextView classNameView;

    @ViewInject(R.id.addApply)
    TextView addApplyView;

    @ViewInject(R.id.alreadyAdded)
    TextView alreadyAddedView;

    AddFriendByTokenBean friendInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toString is called on the extra, so the intent must carry "title". It is set before
        // super.onCreate, as on the other screens.
        title = getIntent().getStringExtra("title").toString();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searched_firend);
        ViewUtils.inject(this);

        // Read in onCreate, which always runs before onResume calls fillViews and reads the bean.
        friendInfo = (AddFriendByTokenBean) getIntent().getSerializableExtra("AddFriendInit");
        bindActions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fillViews();
    }

    /**
     * 绑定事件
     */
    private void bindActions() {
        addApplyView.setOnClickListener(new InviteDialogClickListener(this));//输入邀请

    }

    @SuppressLint("ResourceAsColor")
    private void fillViews() {
        new BitmapUtils(this).display(headIconView, friendInfo.headIcon);
        // sex "1" shows the boy icon and "2" the girl icon. null or any other value makes the icon
        // INVISIBLE, which keeps its space in the layout.
        if (friendInfo.sex != null && friendInfo.sex.equals("1")) {
            genderIconView.setImageResource(R.drawable.gender_boy);
        } else if (friendInfo.sex != null && friendInfo.sex.equals("2")) {
            genderIconView.setImageResource(R.drawable.gender_girl);
        } else {
            genderIconView.setVisibility(View.INVISIBLE);
        }


        nameView.setText(friendInfo.nickName);

        // When inviteeId equals "1", the name is drawn in red; otherwise it keeps the layout's
        // color.
        if (friendInfo.inviteeId.equals("1")) {
            nameView.setTextColor(getResources().getColor(R.color.red));

        }
        levelView.setText(friendInfo.creditLevelDesc);
        schoolView.setText(friendInfo.schoolDesc);
        classNameView.setText(friendInfo.grade);

        // An empty school or grade removes its separator symbol from the layout (GONE), so no
        // symbol is left standing next to blank text.
        if (friendInfo.schoolDesc.equals("")) {
            schoolSymbolView.setVisibility(View.GONE);
        }
        if (friendInfo.grade.equals("")) {
            gradeSymbolView.setVisibility(View.GONE);
        }


        // For an existing friend the add button is replaced by the already-added label. Otherwise
        // both keep their layout visibility.
        if (friendInfo.isFriend) {
            addApplyView.setVisibility(View.GONE);
            alreadyAddedView.setVisibility(View.VISIBLE);

        }


    }

    /**
     * 邀请  好友
     * @param inviteeId
     * @param applyMsg
     */
    final void applyToAddFriend(String inviteeId, String applyMsg) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("inviteeId", inviteeId);
        params.put("applyMsg", applyMsg);
        params.put("way", "2");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "addF/applyToAddFriend", new FriendRequestSendCallback(this, this), params);
    }
}
