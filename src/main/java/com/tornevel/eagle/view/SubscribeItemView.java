/*
 * List row for one subscribable plan. It shows the title and how many people added it, sets the
 * add icon from the bean's hasDone, and mirrors that state into a preference keyed "Subscribe"
 * plus the row position. SubscribeToggleListener flips that preference and the icon on click, then
 * calls subscribe or unsubscribe. Those two post the same parameters to the orderPlan or
 * unOrderPlan endpoint. The context must be a CommonScheduleSubscribeActivity, because both calls
 * cast it to one for the reply callback.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.CommonScheduleSubscribeActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.SubscribeBean;
import com.tornevel.eagle.net.HttpUtil;

import java.util.HashMap;

/**
 * 订阅
 *
 */
public class SubscribeItemView extends LinearLayout {
	private TextView titleText;
	private TextView peopleText;
	ImageView addIcon;
	Context context;
	/**
	 * Also the suffix of the preference key, so rows with the same position share one stored flag.
	 */
	int position;	
	SubscribeBean subscribeBean;


	public SubscribeItemView(Context context, int position, SubscribeBean bean) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.subscribe_listitem, this);
		this.context = context;
		this.subscribeBean = bean;
		this.position = position;
		findViews();
		// Runs after findViews, because bindView receives the fields that findViews sets.
		bindView(titleText, peopleText, addIcon, position);
	}

	public void findViews() {
		titleText = (TextView) findViewById(R.id.subscribeitem_title);
		peopleText = (TextView) findViewById(R.id.subscribeitem_peoples);
		addIcon = (ImageView) findViewById(R.id.subscribeitem_add);
	}

	/**
	 * 绑定数据
	 */
	public void bindView(TextView t, TextView i, ImageView i2, int position) {
		t.setText(subscribeBean.title);
		// orderTimes is shown in red followed by gray "人已添加"; for 12 the row reads "12人已添加" with
		// the number in red.
		i
				.setText(Html.fromHtml("<font color=red>" + subscribeBean.orderTimes + "</font>"
								+ "<font color=gray>人已添加</font>"));
		// hasDone must be non-null; only the exact text "true" after trimming counts as done, and
		// any other text counts as not done.
		if (subscribeBean.hasDone.trim().toString().equals("true")) {
			addIcon.setImageResource(R.drawable.dingyue_yitianjia);
			// Each bind overwrites the stored flag with the server's value, and
			// SubscribeToggleListener reads that flag on the next click.
			PreferenceUtil.putBoolean("Subscribe" + position, true);
		} else {
			addIcon.setImageResource(R.drawable.dingyue_tianjia);
			PreferenceUtil.putBoolean("Subscribe" + position, false);
		}

		i2.setOnClickListener(new SubscribeToggleListener(this,position));
	}

	/**
	 * up
	 */
	final void subscribe(String orderType, String hasDone) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("orderType", orderType);
		// Sends the stored refresh time; SubscribeCallback may replace it with the value in the
		// reply.
		params.put("plantime", SchedulePrefs.getRefreshTime());
		// The cast throws ClassCastException if this row was created with any other kind of
		// context.
		HttpUtil.postRequest(context, AppConfig.BASE_URL + "orderPlan",new SubscribeCallback(this, (CommonScheduleSubscribeActivity) context), params);
	}

	/**
	 * cancel
	 */
	final void unsubscribe(String orderType, String hasDone) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("orderType", orderType);
		params.put("plantime", SchedulePrefs.getRefreshTime());
		HttpUtil.postRequest(context, AppConfig.BASE_URL + "unOrderPlan",new UnsubscribeCallback(this, (CommonScheduleSubscribeActivity) context), params);
	}
}
