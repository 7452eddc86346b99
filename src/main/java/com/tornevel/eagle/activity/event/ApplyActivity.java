/*
 * Shows an event's detail with a grid of registered users and an apply button, for events that may
 * need extra signup information. onCreate reads the event from the "eventBean" extra, binds the
 * header, text and grid, sets the button from the event status, and then requests the detail from
 * the server. Applying either posts the participation directly or, when the event has extra
 * fields, opens FormActivity and reloads the detail once that returns RESULT_OK. For not-started,
 * ended or already-registered states the button is greyed and made unclickable, and nothing here
 * re-enables it.
 */
package com.tornevel.eagle.activity.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.SNSActivity;
import com.tornevel.eagle.adapter.ApplyGridAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.model.FieldBean;
import com.tornevel.eagle.model.UserInfoBean;
import com.tornevel.eagle.widget.EventTop;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class ApplyActivity extends SNSActivity {

	private GridView gridView;

	private Button applyButton;

	/**
	 * The same list instance the grid adapter holds; its size decides whether tapping the
	 * registered area lists the users or applies.
	 */
	ArrayList<UserInfoBean> users;

	/**
	 * Extra signup fields; when it is null or empty, apply submits at once without opening
	 * FormActivity.
	 */
	ArrayList<FieldBean> fields;

	TextView numberText;

	ApplyGridAdapter userAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "活动详情";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply);
		setupShare();
		// Must follow setupShare, which assigns event from the intent, because loadDetail reads
		// event.activityId.
		loadDetail();
	}

	private void setupShare() {
		EventTop top = (EventTop) findViewById(R.id.event_top);
		event = (EventBean) getIntent().getParcelableExtra("eventBean");
		top.setData(event);
		numberText = (TextView) findViewById(R.id.number_tv);
		TextView contextText = (TextView) findViewById(R.id.context_tv);
		contextText.setText(event.activityDetail);
		gridView = (GridView) findViewById(R.id.apply_gv);
		users = new ArrayList<UserInfoBean>();
		userAdapter = new ApplyGridAdapter(this, users);
		gridView.setAdapter(userAdapter);
		applyButton = (Button) findViewById(R.id.apply_btn);
		updateStatus(event.status);
	}

	final void updateStatus(int status) {
		// 1：未开始，2：报名中，3：活动已结束
		switch (status) {
		case 1:
			setApplyButton("未开始");
			break;
		case 2:
			// Status 2 shows the registered label when the screen was opened with eventType
			// "MyEventActivity" or when event.hasDone is true; otherwise the button keeps its
			// layout look and stays clickable. Missing extras give an empty action, which falls
			// through to the hasDone check.
			Bundle bundle = getIntent().getExtras();
			String action = bundle == null ? "" : bundle.getString("eventType");
			if ("MyEventActivity".equals(action)) {
				setApplyButton("已报名");
			} else {
				if (event.hasDone) {
					setApplyButton("已报名");
				}
			}
			break;
		case 3:
			setApplyButton("已结束");
			break;
		// Any status other than 1, 2 or 3 leaves the button as laid out.
		default:
			break;
		}
	}

	private void loadDetail() {
		HashMap<String, String> map = new HashMap<String, String>();
		// A missing uid is sent as "0", so the detail also loads before login; submitParticipation
		// reads uid without a default, but it is reached only after ensureLoggedIn returns true.
		map.put("uid", Prefs.getStringOrDefault("uid", "0"));
		map.put("vsn", AppConfig.versionName);
		map.put("ctype", "1");
		map.put("activityId", event.activityId);
		String url = AppConfig.baseUrl + "activityDetail";
		HttpHelper.request(this, url, new ApplyDetailCallback(this, this), map);
	}

	void setApplyButton(String text) {
		applyButton.setBackgroundResource(R.drawable.apply_button_grey);
		applyButton.setText(text);
		applyButton.setClickable(false);
	}

	public void apply(View v) {
		if (ensureLoggedIn()) {
			// 报名需要填写补充信息
			if (fields != null && fields.size() > 0) {
				Intent intent;
				intent = new Intent(this, FormActivity.class);
				intent.putExtra("activityId", event.activityId);
				intent.putParcelableArrayListExtra("fields", fields);
				// Request code 1938 is matched in onActivityResult, which reloads the detail when
				// the form reports success.
				startActivityForResult(intent, 1938);
				overridePendingTransition(R.anim.slide_from_down, R.anim.self);
			} else {
				// 无需补充
				submitParticipation();
			}
		}
	}

	private void submitParticipation() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getString("uid"));
		map.put("vsn", AppConfig.versionName);
		map.put("ctype", "1");
		map.put("activityId", event.activityId);
		map.put("sinaBlogId", "");
		String url = AppConfig.baseUrl + "participateUploadPicType4";
		HttpHelper.request(this, url, new ApplyJoinCallback(this, this), map);
	}

	@Override
	protected void onDestroy() {
		// Resets the loading and load-failure placeholder images on a FinalBitmap for this context
		// before the activity is destroyed.
		FinalBitmap finalBitmap = FinalBitmap.create(this);
		finalBitmap.configLoadingImage((Bitmap) null);
		finalBitmap.configLoadfailImage((Bitmap) null);
		super.onDestroy();
	}

	/**
	 * 点击已报名按钮跳转列表界面，无人报名时直接报名
	 */
	public void jumpApplyListActivity(View v) {
		if (users.size() == 0) {
			apply(v);
		} else {
			Intent intent = new Intent(this, ApplyUserListActivity.class);
			intent.putExtra("activityId", event.activityId);
			startActivity(intent);
		}
	}

	// 将“人”字之前的人数部分设为红色并放大
	SpannableStringBuilder buildCountText(int count, String text) {
		String string;
		string = String.format(text, count);
		// Font size is the current text size in pixels plus 10. With text "%d人" and count 12, the
		// string is "12人", lastIndexOf gives 2, and both spans cover "12". The text must contain 人
		// after the number, because without it start is -1 and is then used as the span end.
		int fontSize = (int) numberText.getTextSize() + 10;
		SpannableStringBuilder builder = new SpannableStringBuilder(string);
		int start = string.lastIndexOf('人');
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red));
		builder.setSpan(span, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		AbsoluteSizeSpan size = new AbsoluteSizeSpan(fontSize);
		builder.setSpan(size, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK and any request code but 1938 and 7871 are ignored; both
		// codes fetch the detail again so the status and user grid are reloaded.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1938:// 报名成功
			case 7871:
				loadDetail();
				break;
			}
		}
	}
}
