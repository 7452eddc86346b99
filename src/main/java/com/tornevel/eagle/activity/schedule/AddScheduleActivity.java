/*
 * Lets the user start a schedule either from a preset plan sent by the server or from a name they
 * type. onCreate binds the views, works out the first stored child's age from the birth year, and
 * posts a getCommonPlans request whose callback object receives this activity. filterCommonPlans
 * then splits commonPlans into one age-matched group (matchedPlanGroup) and the rest
 * (unmatchedPlans), and showPlanLists attaches two adapters that read those fields each time they
 * draw. Tapping a lower row promotes that group into the upper list and hides the other sections
 * until the title back button restores them.
 */
package com.tornevel.eagle.activity.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.model.ScheduleCommPlansBean;
import com.tornevel.eagle.model.SchedulePlanDetailBean;
import com.tornevel.eagle.model.SchedulePlanGroupBean;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.view.ListViewInScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AddScheduleActivity extends NetBaseActivity {

	/**
	 * Set only in filterCommonPlans and never cleared; it also decides whether a lower-row tap may
	 * replace matchedPlanGroup.
	 */
	boolean ageMatched = false;// 通过年龄匹配到一个三级分类

	/**
	 * True once the child table returned at least one row; showPlanLists needs it together with
	 * ageMatched before it reveals the upper list.
	 */
	boolean hasChildren = false;

	final public static String LOG_TAG = AddScheduleActivity.class.getCanonicalName();

	private int selectedPosition = -1;
	private int previousPosition = -1;

	/**
	 * Child age in whole years as a decimal string. It stays "0" when there is no child, when the
	 * birth text has no year before '-', or when the database read fails, and "0" can still fall
	 * inside a plan's age range.
	 */
	private String childAgeScope = "0";

	// 上传到服务器的键值对
	private HashMap<String, String> requestParams;

	private LinearLayout modeSwitchLayout;
	private RelativeLayout customModeLayout;
	private TextView defaultModeText;
	private TextView customModeText;
	private TextView openedScheduleTitle;
	private TextView otherScheduleTitle;
	private LinearLayout defaultModeLayout;
	private LinearLayout openedScheduleLayout;
	private LinearLayout closedScheduleLayout;

	private ListViewInScrollView openedScheduleList;
	private ListViewInScrollView closedScheduleList;
	private EditText scheduleNameInput;
	/**
	 * Full plan list from the server; filterCommonPlans dereferences it, so it must be set before
	 * that call.
	 */
	ScheduleCommPlansBean commonPlans;
	/**
	 * Every common plan except matchedPlanGroup; filterCommonPlans rebuilds it and
	 * ScheduleChoiceAdapter indexes its rows into it directly.
	 */
	ScheduleCommPlansBean unmatchedPlans;

	// 匹配到的年龄段的分组
	SchedulePlanGroupBean matchedPlanGroup;

	// 个性的图标列表
	private int[] iconResIds;

	private ScheduleChoiceAdapter choiceAdapter;
	SubClassAdapter subClassAdapter;

	private ImageView titleLeftBtn;
	private ImageView titleRightBtn;
	private TextView titleText;

	/**
	 * True while one plan group is shown alone after a row tap (set in setCustomTitle), not while
	 * the custom tab is active; titleLeftBtnClick reads it to choose between restoring the list
	 * and finishing.
	 */
	private boolean inCustomMode = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_add_schedule);
		getActionBar().hide();

		// Six fallback icons; a plan row with no picture URL takes the icon at its position modulo
		// 6.
		iconResIds = new int[] { R.drawable.icon_fenlei_1, R.drawable.icon_fenlei_2, R.drawable.icon_fenlei_3,
				R.drawable.icon_fenlei_4, R.drawable.icon_fenlei_5, R.drawable.icon_fenlei_6 };

		// Views must be bound first, because changeToDefaultMode below dereferences the mode text
		// and layout fields.
		bindTitleViews();
		bindModeViews();

		try {
			List<ChildrenBean> children = ChildrenDao.getInstance(this).findAllChildren();
			if (children != null && children.size() > 0) {
				hasChildren = true;
				// 暂时取第一个
				ChildrenBean firstChild = children.get(0);

				String birth = firstChild.getChildBirth();
				// Requiring the '-' at an index above 0 guarantees a non-empty year part, so
				// isDigitsOnly and parseInt never receive an empty string.
				if (!TextUtils.isEmpty(birth) && birth.indexOf("-") > 0) {

					String birthYear = birth.substring(0, birth.indexOf("-"));

					if (TextUtils.isDigitsOnly(birthYear)) {
						// Age is the current year minus the birth year, with no month or day
						// check: a year prefix 4 below the current year gives "4" even before this
						// year's birthday.
						childAgeScope = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)
								- Integer.parseInt(birthYear));
						Logger.log(LOG_TAG, "mAgeScope=" + childAgeScope);
					}

				}
			}
		} catch (com.lidroid.xutils.exception.DbException e) {
			// On a database error the screen carries on with the default age "0".
			Logger.log(LOG_TAG, "******************" + e.getMessage());
		}

		// Applies the selected styling to the default tab, replacing the blue color set in
		// bindModeViews, and shows the preset section.
		changeToDefaultMode(null);

		requestParams = new HashMap<String, String>();

		String uid = PreferenceUtil.getString("uid");
		// The parameters are the stored uid, the app version and ctype "1"; in this class only
		// this one request uses the map.
		requestParams.put("uid", uid);
		requestParams.put("vsn", AppConfig.appVersion);
		requestParams.put("ctype", "1");

		String plansUrl = AppConfig.baseUrl + "getCommonPlans";

		// The plan list arrives later through AddSchedulePlansCallback, which gets this activity
		// twice; until then neither list view has an adapter.
		HttpHelper.post(this, plansUrl, new AddSchedulePlansCallback(this, this), requestParams);

	}

	/**
	 * 从多个默认方案中挑选出和儿童年龄匹配的那个方案，其余的归入{@link #unmatchedPlans}
	 */
	final void filterCommonPlans() {

		// On repeat calls the existing list is emptied, so earlier entries do not pile up; the
		// first call creates it.
		if (unmatchedPlans != null) {
			unmatchedPlans.getCommplans().clear();
		} else {
			unmatchedPlans = new ScheduleCommPlansBean();
			unmatchedPlans.setCommplans(new ArrayList<SchedulePlanGroupBean>());
		}

		// First pass: the first group whose inclusive range holds the child's age becomes
		// matchedPlanGroup and all other groups go to unmatchedPlans. With age "4", a group 3 to 6
		// matches, a later group 4 to 8 is still listed as unmatched, and a group with an empty
		// ageFrom or ageTo is always unmatched.
		if (matchedPlanGroup == null) {// 未匹配
			for (SchedulePlanGroupBean record : commonPlans.getCommplans()) {
				if (!record.getAgeFrom().equals("") && !record.getAgeTo().equals("")) {

					// 匹配到合适年龄段
					if ((Integer.parseInt(record.getAgeFrom()) <= Integer.parseInt(childAgeScope))
							&& (Integer.parseInt(record.getAgeTo()) >= Integer.parseInt(childAgeScope))) {
						if (!ageMatched) {
							Logger.log(LOG_TAG, "matchAge");
							ageMatched = true;
							matchedPlanGroup = record;
						} else {
							unmatchedPlans.getCommplans().add(record);
						}
					} else {
						unmatchedPlans.getCommplans().add(record);
					}

				} else {
					unmatchedPlans.getCommplans().add(record);
				}
			}
		} else {// 匹配到了

			// Later passes keep the existing match and compare by item plan name. Every group
			// whose name equals the matched group's name, the matched group included, is left out
			// of unmatchedPlans.
			for (SchedulePlanGroupBean record : commonPlans.getCommplans()) {
				if (!record.getItemPlanName().equals(matchedPlanGroup.getItemPlanName())) {
					unmatchedPlans.getCommplans().add(record);
				}
			}

		}

	}

	/**
	 * 显示多个日程方案列表
	 */
	final void showPlanLists() {

		// Does nothing until commonPlans holds at least one group; otherwise filterCommonPlans
		// must already have run, because the new ScheduleChoiceAdapter reads unmatchedPlans in
		// getCount.
		if (commonPlans != null && commonPlans.getCommplans() != null && commonPlans.getCommplans().size() > 0) {
			// Each call builds new adapters. They read the activity fields live, so later changes
			// only need notifyDataSetChanged.
			choiceAdapter = new ScheduleChoiceAdapter(this);
			closedScheduleList.setAdapter(choiceAdapter);

			subClassAdapter = new SubClassAdapter(this);
			openedScheduleList.setAdapter(subClassAdapter);

			// With no children stored the age stays "0", which can still match a range that starts
			// at 0; hasChildren keeps the upper list hidden in that case.
			if (ageMatched && hasChildren) {// 选中了三级方案
				openedScheduleLayout.setVisibility(View.VISIBLE);

			}

			otherScheduleTitle.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 显示选中的方案
	 */
	final void showOpenedSchedule() {
		// Unlike showPlanLists, this reveals the upper section without checking ageMatched or
		// hasChildren.
		openedScheduleLayout.setVisibility(View.VISIBLE);
	}

	private void bindTitleViews() {
		titleLeftBtn = (ImageView) findViewSafe(R.id.scheduleTitleLeftBtn);
		titleLeftBtn.setImageResource(R.drawable.icon_fanhui);
		titleLeftBtn.setVisibility(View.VISIBLE);
		titleRightBtn = (ImageView) findViewSafe(R.id.scheduleTitleRightBtn);
		titleText = (TextView) findViewSafe(R.id.scheduleTitleName);
		titleText.setText(getString(R.string.addNewSchedule));
		titleRightBtn.setVisibility(View.GONE);
	}

	private void bindModeViews() {
		modeSwitchLayout = (LinearLayout) findViewSafe(R.id.modeSwitch);
		defaultModeText = (TextView) findViewSafe(R.id.defaultMode);
		defaultModeText.setTextColor(getResources().getColor(R.color.blue));
		customModeText = (TextView) findViewSafe(R.id.customMode);
		defaultModeLayout = (LinearLayout) findViewSafe(R.id.defaultModeLayout);
		customModeLayout = (RelativeLayout) findViewSafe(R.id.customModeLayout);
		openedScheduleLayout = (LinearLayout) findViewSafe(R.id.openedScheduleLayout);

		openedScheduleList = (ListViewInScrollView) findViewSafe(R.id.openedScheduleList);
		openedScheduleTitle = (TextView) findViewSafe(R.id.openedScheduleTitel);

		closedScheduleLayout = (LinearLayout) findViewSafe(R.id.closedScheduleLayout);
		closedScheduleList = (ListViewInScrollView) findViewSafe(R.id.closedScheduleList);
		otherScheduleTitle = (TextView) findViewSafe(R.id.otherScheduleTitel);
		scheduleNameInput = (EditText) findViewSafe(R.id.inputScheduleName);

	}

	/**
	 * 转换到默认模式
	 * 
	 * @param v
	 */
	public void changeToDefaultMode(View v) {
		// The colors and half-circle backgrounds form a two-part toggle: the default tab gets the
		// selected left half and the custom tab the unselected right half. changeToCustomMode
		// applies the mirror image.
		defaultModeText.setTextColor(getResources().getColor(R.color.color6));
		defaultModeText.setBackgroundResource(R.drawable.half_circular_left_selected);
		customModeText.setTextColor(getResources().getColor(R.color.color2));
		customModeText.setBackgroundResource(R.drawable.half_circular_right_unselected);

		defaultModeLayout.setVisibility(View.VISIBLE);
		customModeLayout.setVisibility(View.GONE);
	}

	/**
	 * 转换到自定义模式
	 * 
	 * @param v
	 */
	public void changeToCustomMode(View v) {
		defaultModeText.setTextColor(getResources().getColor(R.color.color2));
		defaultModeText.setBackgroundResource(R.drawable.half_circular_left_unselected);
		customModeText.setTextColor(getResources().getColor(R.color.color6));
		customModeText.setBackgroundResource(R.drawable.half_circular_right_selected);

		customModeLayout.setVisibility(View.VISIBLE);
		defaultModeLayout.setVisibility(View.GONE);
	}

	/**
	 * "自定义"模式下的添加日常到下一步入口
	 * 
	 * @param v
	 */
	public void addCustomSchedule(View v) {
		String name = scheduleNameInput.getText().toString();
		// A blank name shows a toast and stays on this screen. Otherwise SetScheduleActivity
		// receives the typed name with planType "customPlan" and no itemPlan, unlike the preset
		// path in SubClassClickListener.
		if (!TextUtils.isEmpty(name) && name.length() > 0) {
			Bundle bundle = new Bundle();
			bundle.putString("planName", name);
			bundle.putString("planType", "customPlan");
			bundle.putString("type", "needToCreate");
			jumpWithExtras(SetScheduleActivity.class, bundle);
		} else {
			showToastResource(R.string.pleaseInputScheduleName);
		}

	}

	public void titleLeftBtnClick(View v) {
		// Only setCustomTitle(true) sets this flag, so the first back press after a row tap stays
		// on the screen and a second one finishes it.
		if (inCustomMode) {// 正在查看某个方案时先返回方案列表
			inCustomMode = false;
			setCustomTitle(false);
			setSectionsVisible(false);
		} else {
			finish();
		}
	}

	/**
	 * 设置自定义模式下的标题
	 * 
	 * @param isCustom
	 *            true设置自定义模式下的标题，false为默认状态下
	 */
	private void setCustomTitle(boolean isCustom) {
		if (isCustom) {
			// This flag is what makes the next back press restore the list. The title changes
			// only when matchedPlanGroup is set.
			inCustomMode = true;
			if (matchedPlanGroup != null) {
				titleText.setText(matchedPlanGroup.getItemPlanName());
			}
		} else {
			titleText.setText(getString(R.string.addNewSchedule));
		}

	}

	/**
	 * 设置模块显示控制
	 * 
	 * @param isCustom
	 *            true自定义模式，false=默认模式
	 */
	private void setSectionsVisible(boolean isCustom) {
		// True hides the mode toggle, the lower list and both section titles, leaving only the
		// upper list. False shows them all again, otherScheduleTitle included even when no plans
		// have loaded.
		if (isCustom) {
			closedScheduleLayout.setVisibility(View.GONE);
			modeSwitchLayout.setVisibility(View.GONE);
			openedScheduleTitle.setVisibility(View.GONE);
			otherScheduleTitle.setVisibility(View.GONE);
		} else {
			closedScheduleLayout.setVisibility(View.VISIBLE);
			modeSwitchLayout.setVisibility(View.VISIBLE);
			openedScheduleTitle.setVisibility(View.VISIBLE);
			otherScheduleTitle.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 数据适配器
	 */
	class ScheduleChoiceAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public ScheduleChoiceAdapter(Context ctx) {
			inflater = LayoutInflater.from(ctx);
		}

		@Override
		public int getCount() {
			// Rows come from unmatchedPlans, read again on every call, so the list follows the
			// changes made by filterCommonPlans and by row taps.
			return unmatchedPlans.getCommplans().size();
		}

		@Override
		public Object getItem(int arg0) {
			return unmatchedPlans.getCommplans().get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ChoiceViewHolder holder = null;

			if (null == convertView) {
				convertView = inflater.inflate(R.layout.item_schedule_choice, null);
				holder = new ChoiceViewHolder();
				holder.nameText = (TextView) convertView.findViewById(R.id.scheduleName);
				holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
				holder.frameLayout = (LinearLayout) convertView.findViewById(R.id.classFrame);

				convertView.setTag(holder);
			} else {
				holder = (ChoiceViewHolder) convertView.getTag();
			}

			// A recycled row may still have a Picasso load pending from an earlier position;
			// cancelling it stops that load from replacing the fallback icon set here. For
			// example, row 7 uses icon index 1.
			if (TextUtils.isEmpty(unmatchedPlans.getCommplans().get(position).getPic())) {
				com.squareup.picasso.Picasso.with(AddScheduleActivity.this).cancelRequest(holder.iconView);
				holder.iconView.setImageResource(iconResIds[position % 6]);
			} else {

				// When there is a URL, the row's fallback icon serves as both the placeholder and
				// the error image.
				com.squareup.picasso.Picasso.with(AddScheduleActivity.this)
						.load(unmatchedPlans.getCommplans().get(position).getPic())
						.error(getResources().getDrawable(iconResIds[position % 6]))
						.placeholder(getResources().getDrawable(iconResIds[position % 6]))
						.into(holder.iconView);

			}

			holder.nameText.setText(unmatchedPlans.getCommplans().get(position).getItemPlanName());
			// Each bind creates a new listener that captures the row's current position, since
			// recycled views are rebound to other positions.
			holder.frameLayout.setOnClickListener(new ChoiceClickListener(this, position));

			return convertView;
		}

		final class ChoiceClickListener implements OnClickListener {

			private int position;

			/**
			 * Only the position is kept; the adapter argument is not stored.
			 */
			public ChoiceClickListener(ScheduleChoiceAdapter adapter, int posi) {
				this.position = posi;
			}

			@Override
			public void onClick(View v) {

				final SchedulePlanGroupBean clickedPlan = unmatchedPlans.getCommplans().get(position);

				// 点击其它的下面的item时重新设置上面openedScheduleList的数据
				if (ageMatched) {// 确保有三级方案
					Logger.log(LOG_TAG, "item click matched");
					// Swaps both the objects and the names. The tapped group becomes
					// matchedPlanGroup but takes the old group's name, and the old group moves
					// into the tapped slot with the tapped group's name. The row's text stays the
					// same while the upper list now shows the tapped group's details.
					SchedulePlanGroupBean oldPlan = matchedPlanGroup;

					String oldPlanName = oldPlan.getItemPlanName();
					oldPlan.setItemPlanName(clickedPlan.getItemPlanName());
					clickedPlan.setItemPlanName(oldPlanName);

					matchedPlanGroup = clickedPlan;
					unmatchedPlans.getCommplans().set(position, oldPlan);
					Logger.log(LOG_TAG, "item click unselected=" + unmatchedPlans.getCommplans().size());

				}

				// Without an age match, matchedPlanGroup is not replaced, so the title and sub
				// list show the previous group, if any.
				setCustomTitle(true);
				setSectionsVisible(true);

				// Both adapters read the changed fields, so refreshing them redraws the upper list
				// with the new group's details and the lower row with the group swapped in.
				subClassAdapter.notifyDataSetChanged();
				choiceAdapter.notifyDataSetChanged();
			}

		}

	}

	class SubClassAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public SubClassAdapter(Context ctx) {
			inflater = LayoutInflater.from(ctx);
		}

		@Override
		public int getCount() {
			// An unset matchedPlanGroup gives an empty list.
			return matchedPlanGroup == null ? 0 : matchedPlanGroup.getItemPlanDetail().size();
		}

		@Override
		public Object getItem(int arg0) {
			// getItem and getView assume matchedPlanGroup is set; the list only asks for them when
			// getCount is above 0.
			return matchedPlanGroup.getItemPlanDetail().get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			SubClassViewHolder holder = null;

			if (null == convertView) {
				convertView = inflater.inflate(R.layout.item_schedule_sub_class, null);
				holder = new SubClassViewHolder();
				holder.nameText = (TextView) convertView.findViewById(R.id.scheduleName);
				holder.subClassLayout = (RelativeLayout) convertView.findViewById(R.id.subClass);
				convertView.setTag(holder);
			} else {
				holder = (SubClassViewHolder) convertView.getTag();
			}

			holder.nameText.setText(matchedPlanGroup.getItemPlanDetail().get(position).getPlanName());
			holder.subClassLayout.setOnClickListener(new SubClassClickListener(this, position));

			return convertView;
		}

		final class SubClassClickListener implements OnClickListener {

			private int position;

			public SubClassClickListener(SubClassAdapter adapter, int posi) {
				this.position = posi;
			}

			@Override
			public void onClick(View v) {

				// Preset path: SetScheduleActivity receives the tapped detail's name, planType
				// "defaultPlan" and the detail itself as the itemPlan Parcelable.
				Intent intent = new Intent(AddScheduleActivity.this, SetScheduleActivity.class);
				SchedulePlanDetailBean selectedDetail = matchedPlanGroup.getItemPlanDetail().get(position);

				Logger.log(LOG_TAG, "planId=" + matchedPlanGroup.getId());
				Bundle bundle = new Bundle();
				bundle.putString("planName", selectedDetail.getPlanName());
				bundle.putString("planType", "defaultPlan");
				bundle.putString("type", "needToCreate");
				bundle.putParcelable("itemPlan", matchedPlanGroup.getItemPlanDetail().get(position));

				intent.putExtras(bundle);
				startActivity(intent);

			}

		}

	}

	/**
	 * Keeps a lower-list row's child views in the row's tag, so rebinding the row skips
	 * findViewById.
	 */
	public final class ChoiceViewHolder {
		public TextView nameText;
		public ImageView iconView;
		public LinearLayout frameLayout;

	}

	/**
	 * Does the same caching for an upper-list row.
	 */
	public final class SubClassViewHolder {
		public TextView nameText;
		public RelativeLayout subClassLayout;

	}

}
