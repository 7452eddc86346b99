/*
 * Shows the user's star count, remaining stars, level and stars still needed to level up, all read
 * from the user JSON cached in preferences rather than fetched from the network. onCreate sets up
 * the layout and view injection, then loadCreditInfo parses the JSON with Gson and fills the three
 * text views.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.UserBean;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我的等级
 * 
 */
public class MyGradeActivity extends NetBaseActivity {
    @ViewInject(R.id.starNumTv)
    private TextView starNumText;
    @ViewInject(R.id.levelTv)
    private TextView levelText;
    @ViewInject(R.id.lastTv)
    private TextView lastText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // title is assigned before super.onCreate, so it already holds this value while the base
        // class's onCreate runs.
        title = "我的等级";
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_my_grade);
        // Must follow setContentView so the annotated fields resolve to views in this layout;
        // otherwise they stay null when loadCreditInfo calls setText.
        ViewUtils.inject(this);
        
        loadCreditInfo();
        
    }
    
    private void loadCreditInfo() {
        // Requires "user_info" to hold a UserBean JSON.
        String userJson = PreferenceUtil.getString2("user_info");
        UserBean bean = new GsonBuilder().serializeNulls().create().fromJson(userJson, UserBean.class);
        
        // Html.fromHtml turns the font tag into a grey span; %d needs getCredit to return an
        // integral type.
        String starNumStr = String.format("你总共获得了%s颗星星<font color='#c3c3c3'>（目前剩余%d）</font>", bean.getCreditValue(), bean.getCredit());
        starNumText.setText(Html.fromHtml(starNumStr));
        
        levelText.setText(String.format("你当前的等级是：%s", bean.getCreditLevelDesc()));
        
        String lastStr = String.format("离升级还需要再获得 <font color='#f8b517'>%s</font>颗 星星", bean.getNextLevelStar());
        lastText.setText(Html.fromHtml(lastStr));
    }

}
