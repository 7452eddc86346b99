/*
 * Menu screen for one plan, identified by the planId and planName extras. Its three tabs lead to
 * DeleteConfirmListener, ModifyNameClickListener and CloseClickListener. The tab views are filled
 * by xUtils ViewUtils from the @ViewInject annotations. deletePlan posts a deleteByPlanId request
 * carrying the plan id and the ScheduleTool refresh time, and DeleteAchievementCallback handles
 * the reply.
 */
package com.tornevel.base.activity.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornevel.base.activity.schedule.tool.ScheduleTool;
import com.tornevel.base.callback.HttpHelper;
import com.tornevel.base.common.Constants;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.eagle.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

public class AchievementMenuActivity extends Activity {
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
		// Must run after setContentView, because injection looks the annotated views up in the
		// inflated layout. It must also run before initViews, which uses them.
		ViewUtils.inject(this);
		
		planId = getIntent().getStringExtra("planId");
		planName = getIntent().getStringExtra("planName");
		initViews();
	}
	
	private void initViews() {
		boolean isUserDefined = getIntent().getBooleanExtra("isUserDefined", false);
		
		// Only user-defined plans keep the rename tab. When the extra is missing it defaults to
		// false and the tab is hidden.
		if(isUserDefined == false){
			introTab.setVisibility(View.GONE);
		}
		
		firstTab.setOnClickListener(new DeleteConfirmListener(this));
		introTab.setOnClickListener(new ModifyNameClickListener(this));
		dealListTab.setOnClickListener(new CloseClickListener(this));
	}
	
	/**
	 * Package-visible so other classes in this package can call it. It sends whatever planId held
	 * when onCreate read the extra.
	 */
	final void deletePlan() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefUtil.get(""));
		params.put("",
				Constants.commonParamValue);
		params.put("ctype", "1");
		params.put("planId", planId);
		params.put("plantime", ScheduleTool.getRefreshTime());
		String url = new StringBuilder(String.valueOf(Constants.baseUrl))
				.append("deleteByPlanId").toString();
		HttpHelper.sendPost(this, url, new DeleteAchievementCallback(this), params);
	}
	
	@Override
	public void onBackPressed() {
		// Finishes directly with a custom transition instead of calling the default back handling.
		finish();
		overridePendingTransition(R.anim.lstjl_statue_openning, R.anim.self);
	}
}
