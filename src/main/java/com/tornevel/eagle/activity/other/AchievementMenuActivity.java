/*
 * Menu screen for one plan. It reads planId and planName from the launching intent and binds three
 * TextView entries through xUtils injection. Each entry gets a click listener that holds this
 * activity, and the middle entry stays visible only for user-defined plans. deletePlan posts the
 * delete request for the stored planId and hands the reply to DeletePlanCallback.
 */
package com.tornevel.eagle.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;

import java.util.HashMap;

/**
 * 成果菜单界面
 * 
 */
public class AchievementMenuActivity extends BaseActivity {
	@ViewInject(R.string.starShopMyCardListPageItemLogKey)  //删除
	private TextView firstTab;
	@ViewInject(R.string.starShopGoodDetailIntroTabLogKey)  //修改名称
	private TextView introTab;
	@ViewInject(R.string.starShopGoodDetailDealListTabLogKey)	//关闭
	private TextView dealListTab;

	String planId;
	String planName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_achievement_menu);
		// Injection must follow setContentView so the annotated views can be found in the inflated
		// layout.
		ViewUtils.inject(this);

		planId = getIntent().getStringExtra("planId");
		planName = getIntent().getStringExtra("planName");
		initViews();
	}

	private void initViews() {
		boolean isUserDefined = getIntent().getBooleanExtra("isUserDefined", false);

		// A missing extra reads as false, so the entry is hidden unless the caller passes true.
		if(isUserDefined == false){
			introTab.setVisibility(View.GONE);
		}

		firstTab.setOnClickListener(new DeleteConfirmClickListener(this));
		introTab.setOnClickListener(new ModifyNameClickListener(this));
		dealListTab.setOnClickListener(new CloseMenuClickListener(this));
	}

	/**
	 * Package-visible so classes in this package can call it; it sends uid, app version, ctype,
	 * planId and the schedule refresh time to the deleteByPlanId endpoint.
	 */
	final void deletePlan() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("planId", planId);
		params.put("plantime", SchedulePrefs.getRefreshTime());
		String url = new StringBuilder(String.valueOf(AppConfig.baseUrl))
				.append("deleteByPlanId").toString();
		HttpUtil.postRequest(this, url, new DeletePlanCallback(this), params);
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.lstjl_statue_openning, R.anim.self);
	}
}
