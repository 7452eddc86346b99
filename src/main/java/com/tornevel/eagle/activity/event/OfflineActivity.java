/*
 * Shows an offline event read from the "eventBean" extra, with its header, detail text and apply
 * button. The button is greyed and made unclickable when the event has not started, has ended or
 * is already registered. apply checks login and then posts the participation straight to
 * "participateUploadPicType3" with no extra form, and OfflineSignupCallback handles the reply.
 */
package com.tornevel.eagle.activity.event;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.SNSActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.widget.EventTop;

import java.util.HashMap;

public class OfflineActivity extends SNSActivity {

	private Button applyButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "活动详情";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline);
		EventTop top = (EventTop) findViewById(R.id.event_top);
		event = (EventBean) getIntent().getParcelableExtra("eventBean");
		top.setData(event);
		TextView detailText = (TextView) findViewById(R.id.context_tv);
		detailText.setText(event.activityDetail);
		applyButton = (Button) findViewById(R.id.apply_btn);
		// 1：未开始，2：报名中，3：活动已结束
		switch (event.status) {
		case 1:
			setApplyButton("未开始");
			break;
		case 2:
			Bundle bundle = getIntent().getExtras();
			// Unlike in ApplyActivity, status 2 changes the button only when extras exist; then
			// the "MyEventActivity" eventType or event.hasDone marks it as registered.
			if (bundle != null) {
				if ("MyEventActivity".equals(bundle.getString("eventType"))) {
					setApplyButton("已报名");
				} else {
					if (event.hasDone) {
						setApplyButton("已报名");
					}
				}
			}
			break;
		case 3:
			setApplyButton("已结束");
			break;
		// Other status values leave the button as laid out.
		default:
			break;
		}
	}

	private void setApplyButton(String text) {
		applyButton.setBackgroundResource(R.drawable.apply_button_grey);
		applyButton.setText(text);
		applyButton.setClickable(false);
	}

	// 报名请求提交
	public void apply(View v) {
		if (ensureLoggedIn()) {
			HashMap<String, String> map = new HashMap<String, String>();
			// uid is read without a default, and this runs only after ensureLoggedIn returns true.
			map.put("uid", Prefs.getString("uid"));
			map.put("vsn", AppConfig.versionName);
			map.put("ctype", "1");
			map.put("activityId", event.activityId);
			String url = AppConfig.baseUrl + "participateUploadPicType3";
			HttpHelper.request(this, url, new OfflineSignupCallback(this, this), map);
		}
	}

}
