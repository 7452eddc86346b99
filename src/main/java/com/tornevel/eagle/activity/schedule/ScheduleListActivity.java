/*
 * Shows today's schedule entries from the viewTodayArrange endpoint, or an empty-state layout when
 * there are none. onCreate starts ScheduleAlarmService, fills the fixed request parameters and
 * calls loadTodayPlans, which runs again on every onResume. When online, loadTodayPlans sends
 * reload broadcasts, refreshes the uid and posts to ScheduleListPlansCallback; when offline it
 * only calls refreshListVisibility on whatever todayPlans already holds. TodayPlanAdapter draws
 * each entry from todayPlans and passes its buttons and touch handling to listener objects built
 * with the adapter and the row position.
 */
package com.tornevel.eagle.activity.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.activity.schedule.service.ScheduleAlarmService;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.util.AppUtils;

import java.util.HashMap;

/**
 * 日程清单
 * 
 */
public class ScheduleListActivity extends TopBaseActivity {

	final public static String LOG_TAG = ScheduleListActivity.class.getCanonicalName();

	private ImageView titleLeftBtn;
	private ImageView titleRightBtn;
	private TextView titleText;

	/**
	 * Lets the all-kids reload broadcast go out only on the first load that finds a network; an
	 * offline first load leaves it true.
	 */
	private boolean isFirstStart = true;

	private String uid;
	// 图标列表
	private int[] iconResIds;

	ListView scheduleListView;
	// 显示当前日程的适配器
	private TodayPlanAdapter todayAdapter;

	// 向服务器端发送的参数
	private HashMap<String, String> requestParams;

	/**
	 * Latest server result. It stays null until a request completes, and refreshListVisibility
	 * treats null as no plans.
	 */
	ScheduleTodayPlanListBean todayPlans;
	private RelativeLayout noScheduleLayout;

	// 启动来源，取自intent的from参数
	private String fromSource = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_schedule_list);
		startService(new Intent(ScheduleListActivity.this, ScheduleAlarmService.class));
		if (getIntent().getExtras() != null) {
			fromSource = getIntent().getExtras().getString("from");
		}
		Logger.log(LOG_TAG, "mFrom =" + fromSource);

		uid = PreferenceUtil.getString("uid");

		// Seven icons: the first six cycle by position for entries without a picture, and the
		// seventh (icon_custom) marks user-defined entries.
		iconResIds = new int[] { R.drawable.icon_fenlei_1, R.drawable.icon_fenlei_2, R.drawable.icon_fenlei_3,
				R.drawable.icon_fenlei_4, R.drawable.icon_fenlei_5, R.drawable.icon_fenlei_6,
				R.drawable.icon_custom };

		todayAdapter = new TodayPlanAdapter(this);

		requestParams = new HashMap<String, String>();

		bindTitleViews();
		bindListViews();

		requestParams.put("uid", uid);
		requestParams.put("vsn", AppConfig.appVersion);
		requestParams.put("ctype", "1");

		// onResume follows onCreate, so a normal launch runs loadTodayPlans twice and sends two
		// requests when online.
		loadTodayPlans();

	}

	private void loadTodayPlans() {

		String url = AppConfig.baseUrl + "viewTodayArrange";

		if (AppUtils.isNetworkConnected(this)) {

			// The schedule-list reload broadcast goes out on every connected load; the all-kids
			// one goes out only on the first.
			sendBroadcast(new Intent("com.tornevel.eagle.schedule.ACTION_RELOAD_SCHEDULE_LIST_TO_DB"));

			if (isFirstStart) {
				Logger.log(LOG_TAG, "************mIsFirstStart");
				if (fromSource == null) {
					Logger.log(LOG_TAG, "*********mFrom == null");
				}

				sendBroadcast(new Intent("com.tornevel.eagle.schedule.ACTION_RELOAD_ALL_KIDS_LIST_TO_DB"));

				isFirstStart = false;
			}

			// Reads the uid again on every load, so a uid stored in preferences after onCreate is
			// the one sent.
			uid = PreferenceUtil.getString("uid");
			requestParams.remove("uid");
			requestParams.put("uid", uid);

			HttpHelper.post(this, url, new ScheduleListPlansCallback(this, this), requestParams);
		} else {
			// Offline, no request is made. The screen shows what the last successful response left
			// in todayPlans, or the empty state if there was none.
			refreshListVisibility();
		}
	}

	@Override
	protected void onResume() {
		// Every return to this screen fetches again, before the superclass onResume runs.
		loadTodayPlans();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void bindTitleViews() {
		titleLeftBtn = (ImageView) getView2(R.id.scheduleTitleLeftBtn);
		titleRightBtn = (ImageView) getView2(R.id.scheduleTitleRightBtn);
		titleText = (TextView) getView2(R.id.scheduleTitleName);

		// This screen has no back button; the right button shows the add-schedule icon.
		titleLeftBtn.setVisibility(View.GONE);
		titleText.setText(getString(R.string.tody));
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setImageResource(R.drawable.richen_icon_xinzheng);
	}

	private void bindListViews() {
		scheduleListView = (ListView) findViewById(R.id.scheduleListView);
		noScheduleLayout = (RelativeLayout) getView2(R.id.noScheduleLayout);
	}

	/**
	 * 决定是否显示清单列表
	 */
	final void refreshListVisibility() {
		// Setting the adapter again on each non-empty refresh makes the list read todayPlans anew.
		// The adapter is never attached while todayPlans is null or empty, and its getCount
		// depends on that.
		if (todayPlans != null && todayPlans.getPlans() != null && todayPlans.getPlans().size() > 0) {
			scheduleListView.setVisibility(View.VISIBLE);

			// 刷新列表，显示放在adapter中实现
			scheduleListView.setAdapter(todayAdapter);

			noScheduleLayout.setVisibility(View.GONE);
		} else {
			// The title switches to the happySchedule text here, and the non-empty branch does not
			// set it back.
			titleText.setText(getString(R.string.happySchedule));
			scheduleListView.setVisibility(View.GONE);
			noScheduleLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 添加新的日程
	 * 
	 * @param v
	 */
	public void titleRightBtnClick(View v) {
		// Same target as addSchedule. Both go through checkLoginState.
		if (checkLoginState()) {
			openActivity(AddScheduleActivity.class);
		}
	}

	public void addSchedule(View v) {
		if (checkLoginState()) {
			openActivity(AddScheduleActivity.class);
		}
	}

	class TodayPlanAdapter extends BaseAdapter {
		final ScheduleListActivity activity = ScheduleListActivity.this;
		float touchStartX, touchStartY;
		boolean expanded = false;

		private LayoutInflater inflater;

		public TodayPlanAdapter(Context ctx) {
			inflater = LayoutInflater.from(ctx);
		}

		@Override
		public int getCount() {
			return todayPlans.getPlans().size();
		}

		@Override
		public Object getItem(int arg0) {
			return todayPlans.getPlans().get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TodayPlanViewHolder holder = null;

			if (null == convertView) {
				convertView = inflater.inflate(R.layout.item_schedule_chosed, null);
				holder = new TodayPlanViewHolder();

				holder.movingLayout = (RelativeLayout) convertView.findViewById(R.id.movingLayout);

				holder.nameText = (TextView) convertView.findViewById(R.id.scheduleName);
				holder.timeText = (TextView) convertView.findViewById(R.id.scheduleTime);
				holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
				holder.openCloseBtn = (ImageView) convertView.findViewById(R.id.scheduleOpenCloseBtn);
				holder.btnsArea = (LinearLayout) convertView.findViewById(R.id.btnsArea);
				holder.recordBtn = (LinearLayout) convertView.findViewById(R.id.recordBtn);
				holder.timerBtn = (LinearLayout) convertView.findViewById(R.id.timerBtn);
				holder.planBtn = (Button) convertView.findViewById(R.id.planBtn);
				holder.achieveBtn = (LinearLayout) convertView.findViewById(R.id.achieveBtn);

				convertView.setTag(holder);
			} else {
				holder = (TodayPlanViewHolder) convertView.getTag();
			}

			// The plan button is hidden on every bind, for new and recycled rows alike.
			holder.planBtn.setVisibility(View.GONE);

			// The touch, record, timer, plan and achieve handlers are new objects on each bind.
			// They carry this adapter and the current position, so a recycled row acts on the
			// entry it now shows.
			convertView.setOnTouchListener(new TodayPlanTouchListener(this, position));

			holder.nameText.setText(todayPlans.getPlans().get(position).getPlanName());
			// The second line joins the entry's days text and remind time with a space.
			holder.timeText.setText(todayPlans.getPlans().get(position).getDays() + " "
					+ todayPlans.getPlans().get(position).getRemindTime());

			// Cancelling a pending Picasso load on a recycled row stops it from replacing the
			// fallback icon. The fallback uses position modulo 6, so row 6 reuses the first icon.
			if (TextUtils.isEmpty(todayPlans.getPlans().get(position).getPic())) {
				com.squareup.picasso.Picasso.with(ScheduleListActivity.this).cancelRequest(holder.iconView);
				holder.iconView.setImageResource(iconResIds[position % 6]);
			} else {

				com.squareup.picasso.Picasso.with(ScheduleListActivity.this)
						.load(todayPlans.getPlans().get(position).getPic())
						.error(getResources().getDrawable(iconResIds[position % 6]))
						.placeholder(getResources().getDrawable(iconResIds[position % 6]))
						.into(holder.iconView);

			}
			// User-defined entries get the seventh icon; it is set after the picture logic, so it
			// replaces the fallback icon.
			if (todayPlans.getPlans().get(position).isUserDefined()) {
				holder.iconView.setImageResource(iconResIds[6]);
			}

			// Done entries show the completed icon on the toggle button; the rest show the expand
			// icon.
			if (todayPlans.getPlans().get(position).isHasDone()) {
				holder.openCloseBtn.setImageResource(R.drawable.richen_icon_wancheng);
			} else {
				holder.openCloseBtn.setImageResource(R.drawable.richen_icon_zhankai);
			}

			// An opened entry shows its button row on a background rounded only at the top; a
			// closed entry uses the fully rounded bordered background.
			if (todayPlans.getPlans().get(position).isOpened()) {
				holder.btnsArea.setVisibility(View.VISIBLE);
				holder.movingLayout.setBackgroundResource(R.drawable.half_circular_top);
			} else {
				holder.btnsArea.setVisibility(View.GONE);
				holder.movingLayout.setBackgroundResource(R.drawable.today_schedule_circular_withe_border);
			}
			holder.recordBtn.setOnClickListener(new RecordClickListener(this, position));
			holder.timerBtn.setOnClickListener(new TimerClickListener(this, position));
			holder.planBtn.setOnClickListener(new PlanClickListener(this, position));
			holder.achieveBtn.setOnClickListener(new AchieveClickListener(this, position));

			return convertView;
		}

	}

	/**
	 * Converts density-independent pixels to pixels, rounding to the nearest pixel: 3 dp at
	 * density 1.5 gives 4.5 + 0.5 = 5 px, where plain truncation would give 4.
	 */
	public int dpToPx(Context context, float dp) {

		final float scale = context.getResources().getDisplayMetrics().density;

		int px = (int) (dp * scale + 0.5f);

		return px;
	}

	/**
	 * Holds one row's child views in the row's tag, so rebinding the row skips findViewById.
	 */
	public final class TodayPlanViewHolder {
		public TextView nameText;
		public TextView timeText;
		public ImageView iconView;
		public RelativeLayout movingLayout;
		public ImageView openCloseBtn;
		public LinearLayout btnsArea;
		public LinearLayout recordBtn;
		public LinearLayout timerBtn;
		public Button planBtn;
		public LinearLayout achieveBtn;
		public boolean isSelected = false;

	}

}
