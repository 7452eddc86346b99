/*
 * Lets the user rename a plan. The plan id and current name arrive as intent extras, and the name
 * is prefilled into an edit box. The save listener leads to submitRename, which posts the trimmed
 * new name to the renamePlanName endpoint with a response handler that is given that name.
 */
package com.tornevel.eagle.activity.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

public class AchievementModifyNameActivity extends Activity {

	@ViewInject(R.id.backBtn)
	private ImageButton backButton;
	@ViewInject(R.id.completeBtn)
	private TextView completeButton;
	@ViewInject(R.id.achievementName)
	private EditText nameEdit;

	private String planName;
	private String planId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_achievement_modify);
		// Injection has to come after setContentView and before initViews, which uses the injected
		// buttons and edit box.
		ViewUtils.inject(this);
		initViews();
	}

	private void initViews() {
		// If either extra is absent, planId is sent as null and the box starts empty.
		planId = getIntent().getStringExtra("planId");
		planName = getIntent().getStringExtra("planName");
		backButton.setOnClickListener(new ModifyNameCloseListener(this));
		nameEdit.setText(planName);
		completeButton.setOnClickListener(new ModifyNameSaveListener(this));
	}

	final void submitRename() {
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = PreferenceUtil.getString2("uid");
		// This local planName shadows the field. The trimmed text is sent even when it is empty,
		// and the same value is handed to the response handler.
		final String planName = nameEdit.getText().toString().trim();
		params.put("uid", uid);
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("planId", planId);
		params.put("planName", planName);
		// plantime comes from SchedulePrefs.getRefreshTime() and is sent with every rename.
		params.put("plantime", SchedulePrefs.getRefreshTime());
		String url = AppConfig.BASE_URL + "renamePlanName";
		HttpUtil.postRequest(this, url, new AchievementModifyResponseHandler(this, planName), params);
	}
}
