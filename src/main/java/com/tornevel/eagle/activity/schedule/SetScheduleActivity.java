/*
 * Lets the user set when a plan runs, either on chosen weekdays or on specific calendar dates,
 * with an optional reminder time and a choice of children, and then posts it to the server.
 * onCreate loads the children from the local database and builds a ScheduleAddRequestBean, either
 * empty for a create or filled from a stored SchedulePlanDetailDBBean row for an update. It then
 * marks the plan's children and fills the title bar, the controls and the date list in that order,
 * because each step reads fields the step before it set. The fields dayChecked, selectedDays,
 * kidChecked, remindTime and weekMode hold the edit state that the click handlers change.
 * titleRightBtnClick turns that state into request parameters and a new SchedulePlanDetailDBBean,
 * and posts with a ScheduleRequestCallback built from this activity. Calendar dates come back
 * through onActivityResult, and DayAdapter lists selectedDays directly.
 */
package com.tornevel.eagle.activity.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.model.ScheduleAddRequestBean;
import com.tornevel.eagle.model.SchedulePlanDetailDBBean;
import com.tornevel.eagle.view.ListViewInScrollView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

/**
 * Screen for creating or updating a plan's schedule, chosen by the "type" intent extra
 * ("needToCreate" or "needToUpdate"). Its layout wires the public View-taking methods as click
 * handlers.
 */
public class SetScheduleActivity extends NetBaseActivity {
	final public static String TAG = SetScheduleActivity.class.getCanonicalName();
	
	private ListViewInScrollView settedDayList;
	private DayAdapter dayAdapter;
	/**
	 * Request model that the form edits in place. It stays null when an update's plan row cannot
	 * be found, and onCreate then stops before any view is set up.
	 */
	private ScheduleAddRequestBean scheduleAddBean;

	/**
	 * Holds the stored row during an update load. On submit it is replaced by a fresh bean built
	 * from the form.
	 */
	SchedulePlanDetailDBBean planDetailBean;
	
	// the plan detail id in db, use for update
	private int planDetailId;

	private LinearLayout allKidsSelectArea;
	private TimePicker timePicker;

	private FrameLayout kid1Frame, kid2Frame, kid3Frame, kid4Frame, kid5Frame;
	private FrameLayout selectedKid1Frame, selectedKid2Frame, selectedKid3Frame,
			selectedKid4Frame, selectedKid5Frame;
	private ImageView kid1Icon, kid2Icon, kid3Icon, kid4Icon, kid5Icon;
	private ImageView selectedKid1Icon, selectedKid2Icon, selectedKid3Icon,
			selectedKid4Icon, selectedKid5Icon;
	private FinalBitmap imageLoader;

	private ImageView titleLeftBtn, titleRightBtn;
	private TextView titleName;
	private TextView titleLeftTextBtn, titleRightTextBtn;
	String type;
	private String planName;
	private String planType;
	private String refPlanTmpId;
	private String planId;
	private TextView scheduleName;
	private TextView weekModeBtn, dayModeBtn;
	TextView alertTime;
	ToggleButton alertToggleBtn, kidSelectToggleBtn;
	private LinearLayout weekSelector, dayAddLayout;
	LinearLayout timeSettingLayout, timePickerLayout;
	LinearLayout kidsSelectFrame;
	
	// if has a kid selected
	boolean hasSelectedKid = false;
	
	// is week mode
	private boolean weekMode = true;
	
	// the day on a week selected
	private int[] dayChecked = new int[7];
	
	// the days select in calendar mode
	ArrayList<String> selectedDays = new ArrayList<String>();
	
	/**
	 * Every day returned from the calendar screen so far, gathered across visits. selectedDays is
	 * rebuilt from this set after each return, and the set is never cleared here.
	 */
	HashSet<String> pickedDays = new HashSet<String>();
	
	// the days pending to select the day modify to the final days
	private List<String> pendingDays = new ArrayList<String>();
	
	// kid id and whether the kid is selected
	private HashMap<String, Boolean> kidChecked = new HashMap<String, Boolean>();
	
	/**
	 * Reminder text sent as remindTime. titleRightBtnClick blanks it when the alert toggle is off,
	 * so turning the toggle off drops any time chosen earlier.
	 */
	String remindTime = "";
	
	/**
	 * True when the database gave no usable child and the preference fallback was used. In that
	 * case titleRightBtnClick sends no childIds parameter at all.
	 */
	private boolean isFakeKid = false;
	
	int fromSource = 0;
	
	/**
	 * Starts as the stored account head icon. refreshKidViews overwrites it with each child's icon
	 * in turn, so after a refresh it holds the last child's URL.
	 */
	private String headIconUrl = "";
	
	boolean isFirstLoad = true;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log(TAG, "a************");
		setContentView(R.layout.activity_schedule_set_schedule_time);
		headIconUrl = PreferenceUtil.getString2("headIcon");
		imageLoader = FinalBitmap.create(this);
		
		// The layout carries its own title bar, set up in initTitleBar, so the platform action bar
		// is hidden.
		getActionBar().hide();
		
		// try to load kids from db
		loadKidsFromDb();
		
		// kidChecked must already be filled before this point, because markSelectedKids only flags
		// ids that loadKidsFromDb put in the map.
		readIntentExtras();
		if (null == scheduleAddBean) {
			// no plan could be loaded; the alert stays up and the rest of setup is skipped
			return;
		}
		// Runs after readIntentExtras because it reads the child ids of the bean built there.
		// initViews then relies on these flags to switch the kid toggle on.
		markSelectedKids();
		
		initTitleBar();
		initViews();
		initSelectedDays();
	}

	/**
	 * Fills kidChecked with every stored child that has a non-empty name and a digits-only id,
	 * each starting unselected. Children that fail either check never appear in the selector and
	 * can never be sent.
	 */
	private void loadKidsFromDb() {
		ChildrenDao childDao = ChildrenDao.getInstance(this);
		
		try {
			// A DbException here is only logged. kidChecked then stays empty and the fallback
			// below takes over.
			List<ChildrenBean> kidsList = childDao.findAll();
			if (null != kidsList) {
				Logger.log(TAG, "child num in db = " + kidsList.size());
				for (ChildrenBean kid : kidsList) {
					if (!TextUtils.isEmpty(kid.getChildName()) 
							&& TextUtils.isDigitsOnly(kid.getChildId())) {
						kidChecked.put(kid.getChildId(), false);
						Logger.log(TAG, "child id=" + kid.getChildId());
					}
				}
			}
		} catch (DbException e) {
			Log.e(TAG, "findAllKids ERROR");
			e.printStackTrace();
		}
		
		// just a fack data
		if (kidChecked.size() == 0) {
			// Set whenever no usable child came from the database, even if the preference below
			// gives no id and the map stays empty.
			isFakeKid = true;
			String fakeId = PreferenceUtil.getString2("childid");
			Logger.log(TAG, "fack kid id = [" + fakeId + "]");
			if (!TextUtils.isEmpty(fakeId)) {
			    Logger.log(TAG, "add fack kie");
				kidChecked.put(fakeId, false);
			}
		}
	}
	
	/**
	 * Flags each child of the loaded plan that also exists in kidChecked. Ids the plan lists that
	 * are not in the map, such as children missing from the database, are ignored and so are
	 * dropped on the next submit.
	 */
	private void markSelectedKids() {
		if (null != scheduleAddBean && null != scheduleAddBean.getChildIds()) {
			for (String id : scheduleAddBean.getChildIds()) {
				for (Map.Entry<String, Boolean> map : kidChecked.entrySet()) {
					if (map.getKey().equals(id)) {
						map.setValue(true);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * read the sc bean from intent, and add to a copy bean
	 */
	private void readIntentExtras() {
		// Besides type, the extras read here include planName, planType, refPlanTmpId and the plan
		// id from "mPlanId". fromSource comes from "fromOther" and defaults to 0.
		type = getIntent().getStringExtra("type");
		planName = getIntent().getStringExtra("planName");
		planType = getIntent().getStringExtra("planType");
		refPlanTmpId = getIntent().getStringExtra("refPlanTmpId");
		planId = getIntent().getStringExtra("mPlanId");
		fromSource = getIntent().getIntExtra("fromOther", 0);
		Log.e(TAG, "mPlanId = " + planId);
		Log.e(TAG, "set type = " + type);
		
		// For a create, a "commPlan" plan keeps its template id and is marked as not user-defined.
		// Any other planType is user-defined and sends an empty template id. All three lists start
		// empty.
		if (type.equals("needToCreate")) {
			scheduleAddBean = new ScheduleAddRequestBean();
			if (planType.equals("commPlan")) {
				scheduleAddBean.setUserDefine(false);
				scheduleAddBean.setPlanName(planName);
				scheduleAddBean.setRefPlanTmpId(refPlanTmpId);
			} else {
				scheduleAddBean.setUserDefine(true);
				scheduleAddBean.setPlanName(planName);
				scheduleAddBean.setRefPlanTmpId("");
			}
			scheduleAddBean.setChildIds(new ArrayList<String>());
			scheduleAddBean.setDate(new ArrayList<String>());
			scheduleAddBean.setWeekDayId(new ArrayList<String>());
		} else {
			// Any type other than "needToCreate" loads the plan from the local
			// SchedulePlanDetailDBBean table by planId. With no plan id, or with no matching row,
			// only an alert is shown and scheduleAddBean stays null.
			if (planId != null && !planId.equals("")) {
				
				try {
					DbUtils db = DbUtils.create(this);
					db.configAllowTransaction(true);
					planDetailBean = (SchedulePlanDetailDBBean) db.findFirst(Selector.from(SchedulePlanDetailDBBean.class)
							.where("planId", "=", planId));
					if (planDetailBean != null) {
						// Keeps the row's primary key, so that the bean built on submit reuses the
						// same id.
						planDetailId = planDetailBean.getId();
						scheduleAddBean = new ScheduleAddRequestBean();
						scheduleAddBean.setUserDefine(planDetailBean.isUserDefine);
						scheduleAddBean.setPlanName(planDetailBean.planName);
						scheduleAddBean.setRefPlanTmpId(planDetailBean.refPlanTmpId);
						scheduleAddBean.setRemindTime(planDetailBean.remindTime);
						scheduleAddBean.setType(planDetailBean.type);
						
						List<String> tmpChildIds = new ArrayList<String>();
						// The stored lists are comma-joined strings. For example "3,5" becomes
						// ["3","5"]. An empty string splits to [""], so the lists can hold a
						// single empty entry, which initSelectedDays filters out for dates.
						String[] childIds = planDetailBean.childIds.split(",");
						for (String id : childIds) {
							tmpChildIds.add(id);
						}
						scheduleAddBean.setChildIds(tmpChildIds);
						
						List<String> tmpDates = new ArrayList<String>();
						String[] dates = planDetailBean.date.split(",");
						for (String date : dates) {
							tmpDates.add(date);
						}
						scheduleAddBean.setDate(tmpDates);
						
						List<String> tmpWeekDays = new ArrayList<String>();
						String[] weekDays = planDetailBean.weekDayId.split(",");
						for (String day : weekDays) {
							tmpWeekDays.add(day);
						}
						scheduleAddBean.setWeekDayId(tmpWeekDays);
						
					} else {
						// plan data error
						AlertDialogHelper.showAlertDialog(SetScheduleActivity.this, 
								getString(R.string.alert),
								getString(R.string.getLocalScheduleDataError),
								R.drawable.alipay_info);
					}
					
				} catch (DbException e) {
					// On a DbException the bean also stays null, and onCreate stops setup.
					e.printStackTrace();
				}
				
			} else {
				// plan data error
				AlertDialogHelper.showAlertDialog(SetScheduleActivity.this, 
						getString(R.string.alert),
						getString(R.string.getLocalScheduleDataError),
						R.drawable.alipay_info);
			}
		}
	}

	/**
	 * init the top title bar
	 */
	private void initTitleBar() {
		// findViewSafe is inherited from NetBaseActivity. The casts assume these ids are an
		// ImageView or a TextView in the layout.
		titleLeftBtn = (ImageView) findViewSafe(R.id.scheduleTitleLeftBtn);
		titleRightBtn = (ImageView) findViewSafe(R.id.scheduleTitleRightBtn);
		titleName = (TextView) findViewSafe(R.id.scheduleTitleName);
		titleLeftTextBtn = (TextView) findViewSafe(R.id.scheduleTitleLeftTextBtn);
		titleRightTextBtn = (TextView) findViewSafe(R.id.scheduleTitleRightTextBtn);

		titleName.setText(getString(R.string.scheduleSetting));
		titleLeftBtn.setVisibility(View.VISIBLE);
		titleLeftBtn.setImageResource(R.drawable.richen_icon_quxiao);
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setImageResource(R.drawable.richen_icon_wanchen);

		titleLeftTextBtn.setVisibility(View.VISIBLE);
		titleRightTextBtn.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Cancel closes the screen without saving or posting anything.
	 */
	public void titleLeftBtnClick(View v) {
		finish();
	}
	
	/**
	 * Submit handler. It checks that at least one weekday or date is chosen for the current mode,
	 * writes that mode's data into scheduleAddBean, and clears the other mode's list. Only then
	 * does it build the request.
	 */
	public void titleRightBtnClick(View v) {
		boolean dataPrepareOK = false;
		if (!alertToggleBtn.isChecked()) {
			remindTime = "";
		}
		// 根据模式存储结果到bean
		if (weekMode) {
			// 提交数据前验证
			boolean hasAnyDay = false;
			// dayChecked uses index 0 for Monday through 6 for Sunday, with the value 1 meaning
			// chosen, as set by toggleDayButton.
			for (int day = 0; day < 7; day++) {
				if (dayChecked[day] == 1) {
					hasAnyDay = true;
					break;
				}
			}
			if (!hasAnyDay) {
				// 警告还没有选择星期
				AlertDialogHelper.showAlertDialog(SetScheduleActivity.this, 
						getString(R.string.alert),
						getString(R.string.pleaseSelectADayOfWeek),
						R.drawable.alipay_info);
			} else {
				// 存储数据到bean
				scheduleAddBean.getWeekDayId().clear();
				// Converts to the server numbering, where Sunday is 1 and Monday to Saturday are 2
				// to 7. For example, Monday (index 0) is sent as "2" and Sunday (index 6) as "1".
				// initViews reverses this mapping when loading.
				for (int day = 0; day < 7; day++) {
					if (dayChecked[day] == 1) {
						if (day == 6)
							scheduleAddBean.getWeekDayId().add(String.valueOf(1)); //星期日传1
						else
							scheduleAddBean.getWeekDayId().add(String.valueOf(day + 2));
					}
				}
				// Type "1" marks a weekly plan and "2" a dated plan. initViews checks for "1" to
				// choose week mode when loading.
				scheduleAddBean.setType("1");
				scheduleAddBean.setRemindTime(remindTime);
				scheduleAddBean.setDate(new ArrayList<String>());
				dataPrepareOK = true;
			}
		} else {
			// 提交数据前验证
			if (selectedDays.size() < 1) {
				// 警告要选择一天
				AlertDialogHelper.showAlertDialog(SetScheduleActivity.this, 
						getString(R.string.alert),
						getString(R.string.pleaseSelectOneDay),
						R.drawable.alipay_info);
			} else {
				// The bean now shares the selectedDays list object itself, so later changes to
				// selectedDays also show in the bean.
				scheduleAddBean.setDate(selectedDays);
				scheduleAddBean.setWeekDayId(new ArrayList<String>());
				scheduleAddBean.setType("2");
				scheduleAddBean.setRemindTime(remindTime);
				dataPrepareOK = true;
			}
		}
		
		if (dataPrepareOK) {
			// 提交数据到服务器
			String url1 = AppConfig.baseUrl + "arrangeDailyPlan";
			String url2 = AppConfig.baseUrl + "reArrangeDailyPlan";
			// An update posts to reArrangeDailyPlan and identifies the plan by planId. A create
			// posts to arrangeDailyPlan with the name, the user-defined flag and the template id
			// instead.
			String url = type.equals("needToUpdate") ? url2 : url1;
			List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
			params.add(new Pair<String, String>("uid", PreferenceUtil.getString2("uid")));
			params.add(new Pair<String, String>("vsn", AppConfig.version));
			params.add(new Pair<String, String>("ctype", "1"));
			
			if (type.equals("needToCreate")) {
				//新建日程计划时，上传日程名称
				try {
					// If the encoding fails, only the stack trace is printed and the planName
					// parameter is left out.
					params.add(new Pair<String, String>("planName", URLEncoder.encode(
							scheduleAddBean.getPlanName(), "utf-8")));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				params.add(new Pair<String, String>("isUserDefine", String.valueOf(
						scheduleAddBean.isUserDefine())));
				params.add(new Pair<String, String>("refPlanTmpId",
						scheduleAddBean.getRefPlanTmpId()));
			} else {
				params.add(new Pair<String, String>("planId", planId));
			}
			params.add(new Pair<String, String>("type", scheduleAddBean
					.getType()));
			StringBuffer strBufChilds = new StringBuffer("");
			// The child list is always rebuilt from kidChecked. With the kid toggle off, an empty
			// childIds string is sent, even if children were marked.
			scheduleAddBean.getChildIds().clear();
			// only collect the selected kids when the kid toggle is on
			if (kidSelectToggleBtn.isChecked()) {
				for (Map.Entry<String, Boolean> map : kidChecked.entrySet()) {
					if (map.getValue()) {
						scheduleAddBean.getChildIds().add(map.getKey());
					}
				}
			}
			// Joins the ids with commas and no trailing separator. For example "12" then "34"
			// gives "12,34". The order follows HashMap iteration, not the order of the slots on
			// screen.
			for (String id : scheduleAddBean.getChildIds()) {
				if (strBufChilds.length() > 0)
					strBufChilds.append("," + id);
				else
					strBufChilds.append(id);
			}
			if (!isFakeKid) {
				params.add(new Pair<String, String>("childIds", strBufChilds
						.toString()));
			}
			params.add(new Pair<String, String>("remindTime", scheduleAddBean
					.getRemindTime()));
			StringBuffer strBufWeek = new StringBuffer("");
			StringBuffer strBufDate = new StringBuffer("");
			// Only the current mode's list is sent. The other buffer stays empty, and is stored as
			// empty in the local row below.
			if (weekMode) {
				for (String id : scheduleAddBean.getWeekDayId()) {
					if (strBufWeek.length() > 0)
						strBufWeek.append("," + id);
					else
						strBufWeek.append(id);
				}
				params.add(new Pair<String, String>("weekDayId", strBufWeek
						.toString()));
			} else {
				for (String id : scheduleAddBean.getDate()) {
					if (strBufDate.length() > 0)
						strBufDate.append("," + id);
					else
						strBufDate.append(id);
				}
				params.add(new Pair<String, String>("date", strBufDate
						.toString()));

			}
			
			// Mirrors what was sent, as comma-joined strings, so the row can be read back by
			// readIntentExtras on a later update. For a create the id and planId are not set.
			planDetailBean = new SchedulePlanDetailDBBean();
			if (type.equals("needToUpdate")) {
				planDetailBean.setPlanId(planId);
				planDetailBean.setId(planDetailId);
			}
			planDetailBean.setChildIds(strBufChilds.toString());
			planDetailBean.setDate(strBufDate.toString());
			planDetailBean.setUserDefine(scheduleAddBean.isUserDefine());
			planDetailBean.setRefPlanTmpId(scheduleAddBean.getRefPlanTmpId());
			planDetailBean.setPlanName(scheduleAddBean.getPlanName());
			planDetailBean.setRemindTime(scheduleAddBean.getRemindTime());
			planDetailBean.setType(scheduleAddBean.getType());
			planDetailBean.setWeekDayId(strBufWeek.toString());
			
			// The callback receives this activity. The post is sent with params in the order they
			// were added.
			HttpHelper.post(this, url, new ScheduleRequestCallback(this, this), params);
		}
	}

	/**
	 * initial all the views related with user interaction
	 */
	private void initViews() {
		weekModeBtn = (TextView) findViewSafe(R.id.weekMode);
		dayModeBtn = (TextView) findViewSafe(R.id.dayMode);
		scheduleName = (TextView) findViewSafe(R.id.scheduleName);
		scheduleName.setText(planName);
		weekSelector = (LinearLayout) findViewSafe(R.id.weekSelector);
		dayAddLayout = (LinearLayout) findViewSafe(R.id.dayAddLayout);
		timeSettingLayout = (LinearLayout) findViewSafe(R.id.timeSettingLayout);
		timePickerLayout = (LinearLayout) findViewSafe(R.id.timePickerLayout);
		kidsSelectFrame = (LinearLayout) findViewSafe(R.id.kidsSelectFrame);
		alertTime = (TextView) findViewSafe(R.id.alertTime);
		settedDayList = (ListViewInScrollView) findViewSafe(R.id.settedDayList);
		allKidsSelectArea = (LinearLayout) findViewSafe(R.id.allKidsSelectArea);
		timePicker = (TimePicker) findViewSafe(R.id.timePicker);
		// Blocking descendant focus keeps the picker's fields from opening the soft keyboard for
		// direct typing.
		timePicker.setIs24HourView(true);
		timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		timePicker.setOnTimeChangedListener(new TimeChangeListener(this));
		alertToggleBtn = (ToggleButton) findViewSafe(R.id.alertToggleBtn);
		alertToggleBtn.setOnCheckedChangeListener(new AlertToggleListener(this));
		kidSelectToggleBtn = (ToggleButton) findViewSafe(R.id.kidSelectToggleBtn);
		kidSelectToggleBtn.setOnCheckedChangeListener(new KidToggleListener(this));
		// add every kid to the select bar
		kid1Frame = (FrameLayout) findViewSafe(R.id.kid1);
		kid2Frame = (FrameLayout) findViewSafe(R.id.kid2);
		kid3Frame = (FrameLayout) findViewSafe(R.id.kid3);
		kid4Frame = (FrameLayout) findViewSafe(R.id.kid4);
		kid5Frame = (FrameLayout) findViewSafe(R.id.kid5);

		kid1Icon = (ImageView) findViewSafe(R.id.kid1Icon);
		kid2Icon = (ImageView) findViewSafe(R.id.kid2Icon);
		kid3Icon = (ImageView) findViewSafe(R.id.kid3Icon);
		kid4Icon = (ImageView) findViewSafe(R.id.kid4Icon);
		kid5Icon = (ImageView) findViewSafe(R.id.kid5Icon);

		selectedKid1Frame = (FrameLayout) findViewSafe(R.id.selectedKid1);
		selectedKid2Frame = (FrameLayout) findViewSafe(R.id.selectedKid2);
		selectedKid3Frame = (FrameLayout) findViewSafe(R.id.selectedKid3);
		selectedKid4Frame = (FrameLayout) findViewSafe(R.id.selectedKid4);
		selectedKid5Frame = (FrameLayout) findViewSafe(R.id.selectedKid5);

		selectedKid1Icon = (ImageView) findViewSafe(R.id.selectedKid1Icon);
		selectedKid2Icon = (ImageView) findViewSafe(R.id.selectedKid2Icon);
		selectedKid3Icon = (ImageView) findViewSafe(R.id.selectedKid3Icon);
		selectedKid4Icon = (ImageView) findViewSafe(R.id.selectedKid4Icon);
		selectedKid5Icon = (ImageView) findViewSafe(R.id.selectedKid5Icon);
		
		// set icon
		imageLoader.display(kid1Icon, headIconUrl);
		
		// refresh the kid views
		refreshKidViews(null, false);
		
		// 新建日程时默认日程时间
		if (type.equals("needToCreate")) {
			for (int day = 0; day < 7; day++) {
				dayChecked[0] = 0;
			}
			alertToggleBtn.setChecked(false);
			// The default time string resource is expected in "hour:minute" form. For example
			// "08:30" would set hour 8 and minute 30. Another format would make parseInt or the
			// index [1] throw.
			String defaultTime = getString(R.string.scheduleDefaultTime);
			String[] defaultTimes = defaultTime.split(":");
			timePicker.setCurrentHour(Integer.parseInt(defaultTimes[0]));
			timePicker.setCurrentMinute(Integer.parseInt(defaultTimes[1]));
			
		} else if (type.equals("needToUpdate")) {
			// kid select status
			for (Map.Entry<String, Boolean> map : kidChecked.entrySet()) {
				if (map.getValue()) {
					hasSelectedKid = true;
					kidSelectToggleBtn.setChecked(true);
					break;
				}
			}

			// set the week or day mode
			Logger.log(TAG, "mScheduleBean.getType()=" + scheduleAddBean.getType());
			// Each stored weekday is replayed through its click handler, so that the button shows
			// its chosen image. The matching dayChecked slot is then set to 1 outright.
			if (scheduleAddBean.getType().equals("1")) {
				changeToWeekMode(null);
				for (int day = 0; day < 7; day++) {
					dayChecked[0] = 0;
				}
				for (String day : scheduleAddBean.getWeekDayId()) {
					if (day.equals("1")) {
						View btn = findViewSafe(R.id.sunDay);
						sunDayClicked(btn);
						dayChecked[6] = 1;
					} else if (day.equals("2")) {
						View btn = findViewSafe(R.id.monDay);
						monDayClicked(btn);
						dayChecked[0] = 1;
					} else if (day.equals("3")) {
						View btn = findViewSafe(R.id.tueDay);
						tueDayClicked(btn);
						dayChecked[1] = 1;
					} else if (day.equals("4")) {
						View btn = findViewSafe(R.id.wedDay);
						wedDayClicked(btn);
						dayChecked[2] = 1;
					} else if (day.equals("5")) {
						View btn = findViewSafe(R.id.thuDay);
						thuDayClicked(btn);
						dayChecked[3] = 1;
					} else if (day.equals("6")) {
						View btn = findViewSafe(R.id.friDay);
						friDayClicked(btn);
						dayChecked[4] = 1;
					} else if (day.equals("7")) {
						View btn = findViewSafe(R.id.satDay);
						satDayClicked(btn);
						dayChecked[5] = 1;
					}
				}
			} else {
				changeToDayMode(null);
			}

			// In update mode the name shown comes from the stored row instead of the planName
			// extra set above.
			scheduleName.setText(scheduleAddBean.getPlanName());

			// if alert a time?
			if (!TextUtils.isEmpty(scheduleAddBean.getRemindTime())) {
				alertTime.setText(scheduleAddBean.getRemindTime());
				timeSettingLayout.setVisibility(View.VISIBLE);
				alertToggleBtn.setChecked(true);
			} else {
				timeSettingLayout.setVisibility(View.GONE);
				alertToggleBtn.setChecked(false);
			}
		}
	}
	
	/**
	 * init the calender mode selected days
	 */
	private void initSelectedDays() {
		// first get the year-month-day days
		
		for (String date : scheduleAddBean.getDate()) {
			// Only entries with a dash after the first character are kept. This drops the single
			// empty entry that an empty stored string splits into.
			if (date.indexOf("-") > 0) selectedDays.add(date);
		}
		// first show current schedule day
		dayAdapter = new DayAdapter(this);
		settedDayList.setAdapter(dayAdapter);
		if (type.equals("needToUpdate")) {
			dayAdapter.notifyDataSetChanged();
		}
		
		// init the time 
		remindTime = alertTime.getText().toString();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code 1 is handled. The request code is not checked, so any result with
		// that code is treated as a calendar return carrying "days".
		if (1 == resultCode) {
			// get the selected data from intent
					
			ArrayList<String> featureDaysList = data.getStringArrayListExtra("days");
			
			if (featureDaysList != null && featureDaysList.size() > 0) {
				for (String date : featureDaysList) {
					pickedDays.add(date);
				}
			}
			
			// selectedDays is rebuilt from pickedDays alone and sorted as plain strings. The same
			// list object is kept, because DayAdapter and possibly scheduleAddBean hold it.
			selectedDays.clear();
			selectedDays.addAll(pickedDays);
			Collections.sort(selectedDays);
			dayAdapter.notifyDataSetChanged();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Week and day mode differ only in styling, in which selector is visible and in weekMode. Both
	 * hide the time picker. weekMode decides which data titleRightBtnClick validates and sends.
	 */
	public void changeToWeekMode(View v) {
		weekModeBtn.setTextColor(getResources().getColor(R.color.color6));
		weekModeBtn.setBackgroundResource(R.drawable.half_circular_left_selected);
		dayModeBtn.setTextColor(getResources().getColor(R.color.color2));
		dayModeBtn.setBackgroundResource(R.drawable.half_circular_right_unselected);
		weekSelector.setVisibility(View.VISIBLE);
		dayAddLayout.setVisibility(View.GONE);
		timePickerLayout.setVisibility(View.GONE);
		weekMode = true;
	}
	
	public void changeToDayMode(View v) {
		weekModeBtn.setTextColor(getResources().getColor(R.color.color2));
		weekModeBtn.setBackgroundResource(R.drawable.half_circular_left_unselected);
		dayModeBtn.setTextColor(getResources().getColor(R.color.color6));
		dayModeBtn.setBackgroundResource(R.drawable.half_circular_right_selected);
		weekSelector.setVisibility(View.GONE);
		dayAddLayout.setVisibility(View.VISIBLE);
		timePickerLayout.setVisibility(View.GONE);
		weekMode = false;
	}
	
	/**
	 * Toggles the reminder picker, animating only when it opens. Other visibility values such as
	 * INVISIBLE are left unchanged.
	 */
	public void toSetAlertTime(View v) {
		if (timePickerLayout.getVisibility() == View.GONE) {
			timePickerLayout.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.time_pick_show_anim);
			timePickerLayout.startAnimation(anim);
		} else if (timePickerLayout.getVisibility() == View.VISIBLE){
			timePickerLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Passes the current dates to the calendar screen. perDayCanSelectable is true only when
	 * creating. Request code 1 matches the result code checked in onActivityResult.
	 */
	public void goToCalendarView(View v) {
		Intent intent = new Intent(this, ScheduleCalendarActivity.class);
		intent.putStringArrayListExtra("days", selectedDays);
		if (type.equals("needToCreate")) {
			intent.putExtra("perDayCanSelectable", true);
		} else {
			intent.putExtra("perDayCanSelectable", false);
		}
		startActivityForResult(intent, 1);
	}
	
	/**
	 * week calendar click action
	 * @param v
	 */
	public void monDayClicked(View v) {
		toggleDayButton(1, v);
	}
	public void tueDayClicked(View v) {
		toggleDayButton(2, v);
	}
	public void wedDayClicked(View v) {
		toggleDayButton(3, v);
	}
	public void thuDayClicked(View v) {
		toggleDayButton(4, v);
	}
	public void friDayClicked(View v) {
		toggleDayButton(5, v);
	}
	public void satDayClicked(View v) {
		toggleDayButton(6, v);
	}
	public void sunDayClicked(View v) {
		toggleDayButton(7, v);
	}
	
	/**
	 * Flips one weekday between chosen and not chosen, and swaps the image to match. It assumes v
	 * is an ImageButton, so passing another view type throws ClassCastException.
	 */
	private void toggleDayButton(int dayNum, View v) {
		if (dayChecked[dayNum - 1] == 0) { // not checked before
			dayChecked[dayNum - 1] = 1;
			switch (dayNum) {
			case 1:				
				((ImageButton)v).setImageResource(R.drawable.riqi_hover_1);
				break;
			case 2:
				((ImageButton)v).setImageResource(R.drawable.riqi_hover_2);
				break;
			case 3:
				((ImageButton)v).setImageResource(R.drawable.riqi_hover_3);
				break;
			case 4:
				((ImageButton)v).setImageResource(R.drawable.riqi_hover_4);
				break;
			case 5:
				((ImageButton)v).setImageResource(R.drawable.riqi_hover_5);
				break;
			case 6:
				((ImageButton)v).setImageResource(R.drawable.riqi_hover_6);
				break;
			case 7:
				((ImageButton)v).setImageResource(R.drawable.riqi_hover_7);
				break;
			default:
				break;
			}
		}else { // checked before
			dayChecked[dayNum - 1] = 0;
			switch (dayNum) {
			case 1:
				((ImageButton)v).setImageResource(R.drawable.riqi_1);
				break;
			case 2:
				((ImageButton)v).setImageResource(R.drawable.riqi_2);
				break;
			case 3:
				((ImageButton)v).setImageResource(R.drawable.riqi_3);
				break;
			case 4:
				((ImageButton)v).setImageResource(R.drawable.riqi_4);
				break;
			case 5:
				((ImageButton)v).setImageResource(R.drawable.riqi_5);
				break;
			case 6:
				((ImageButton)v).setImageResource(R.drawable.riqi_6);
				break;
			case 7:
				((ImageButton)v).setImageResource(R.drawable.riqi_7);
				break;
			default:
				break;
			}
		}
	}
	public void hidTimePicker(View v) {
		timePickerLayout.setVisibility(View.GONE);
	}
	/**
	 * Closes the picker and shows the current remindTime in the alert label.
	 */
	public void confrimTimePicker(View v) {
		hidTimePicker(v);
		alertTime.setText(remindTime);
	}
	
	////////////////// 切换选择孩子按钮/////////////////////////
	
	public void selectKid1(View v) {
		onKidSelectChanged(v, true);
		
	}
	public void selectKid2(View v) {
		onKidSelectChanged(v, true);
	}
	public void selectKid3(View v) {
		onKidSelectChanged(v, true);
	}
	public void selectKid4(View v) {
		onKidSelectChanged(v, true);
	}
	public void selectKid5(View v) {
		onKidSelectChanged(v, true);
	}
	public void unselectKid1(View v) {
		onKidSelectChanged(v, false);
	}
	public void unselectKid2(View v) {
		onKidSelectChanged(v, false);
	}
	public void unselectKid3(View v) {
		onKidSelectChanged(v, false);
	}
	public void unselectKid4(View v) {
		onKidSelectChanged(v, false);
	}
	public void unselectKid5(View v) {
		onKidSelectChanged(v, false);
	}
	
	/**
	 * when a child is selected or unselected 
	 * @param v
	 * @param ifSelected
	 */
	private void onKidSelectChanged(View v, boolean ifSelected) {
		// 新建模式才需要重新选择小孩
		if (type.equals("needToCreate")) {
			refreshKidViews(v, ifSelected);
		}
	}
	
	/**
	 * dynamic change the kids view
	 * @param v the kid view tagged with the kid id, or null
	 * @param status selected?
	 */
	private void refreshKidViews(View v, boolean status) {	
		// Stores the new status under the tapped frame's tag. A frame that was never tagged would
		// put a null key into the map.
		if (v != null) kidChecked.put((String)v.getTag(), status);
		ChildrenBean child;
		int index = 0;
		// Slots are filled in HashMap iteration order, so which child lands in which slot is not
		// fixed by the database order.
		for (Map.Entry<String, Boolean> en : kidChecked.entrySet()) {
			index++;
			Log.e(TAG, "key=" + en.getKey() + "|value=" + en.getValue());
			ChildrenDao childDao = ChildrenDao.getInstance(this);
			try {
				// When the child is not in the database, or the lookup fails, the account head
				// icon from preferences is shown instead.
				child = childDao.findById(en.getKey());
				if (null != child) {
					headIconUrl = child.getHeadIcon();
				} else {
					headIconUrl = PreferenceUtil.getString2("headIcon");
				}
			} catch (DbException e) {
				headIconUrl = PreferenceUtil.getString2("headIcon");
				e.printStackTrace();
			}
			switch (index) {
			case 1:
				imageLoader.display(kid1Icon, headIconUrl);
				imageLoader.display(selectedKid1Icon, headIconUrl);
				kid1Frame.setTag(en.getKey());
				selectedKid1Frame.setTag(en.getKey());
				// A chosen child shows only its selected frame, and an unchosen child shows only
				// its plain frame. Tapping one frame of the pair therefore swaps to the other
				// after the refresh.
				if (en.getValue()) {
					kid1Frame.setVisibility(View.GONE);
					selectedKid1Frame.setVisibility(View.VISIBLE);
				} else {
					kid1Frame.setVisibility(View.VISIBLE);
					selectedKid1Frame.setVisibility(View.GONE);
				}
				break;
			case 2:
				imageLoader.display(kid2Icon, headIconUrl);
				imageLoader.display(selectedKid2Icon, headIconUrl);
				kid2Frame.setTag(en.getKey());
				selectedKid2Frame.setTag(en.getKey());
				if (en.getValue()) {
					kid2Frame.setVisibility(View.GONE);
					selectedKid2Frame.setVisibility(View.VISIBLE);
				} else {
					kid2Frame.setVisibility(View.VISIBLE);
					selectedKid2Frame.setVisibility(View.GONE);
				}
				break;
			case 3:
				imageLoader.display(kid3Icon, headIconUrl);
				imageLoader.display(selectedKid3Icon, headIconUrl);
				kid3Frame.setTag(en.getKey());
				selectedKid3Frame.setTag(en.getKey());
				if (en.getValue()) {
					kid3Frame.setVisibility(View.GONE);
					selectedKid3Frame.setVisibility(View.VISIBLE);
				} else {
					kid3Frame.setVisibility(View.VISIBLE);
					selectedKid3Frame.setVisibility(View.GONE);
				}
				break;
			case 4:
				imageLoader.display(kid4Icon, headIconUrl);
				imageLoader.display(selectedKid4Icon, headIconUrl);
				kid4Frame.setTag(en.getKey());
				selectedKid4Frame.setTag(en.getKey());
				if (en.getValue()) {
					kid4Frame.setVisibility(View.GONE);
					selectedKid4Frame.setVisibility(View.VISIBLE);
				} else {
					kid4Frame.setVisibility(View.VISIBLE);
					selectedKid4Frame.setVisibility(View.GONE);
				}
				break;
			case 5:
				imageLoader.display(kid5Icon, headIconUrl);
				imageLoader.display(selectedKid5Icon, headIconUrl);
				kid5Frame.setTag(en.getKey());
				selectedKid5Frame.setTag(en.getKey());
				if (en.getValue()) {
					kid5Frame.setVisibility(View.GONE);
					selectedKid5Frame.setVisibility(View.VISIBLE);
				} else {
					kid5Frame.setVisibility(View.VISIBLE);
					selectedKid5Frame.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
			
			// Only five slots exist. Children past the fifth are never drawn or tagged, yet they
			// stay in kidChecked.
			if (index > 5) break;
		}
	}
	
	///////////////////list adapter//////////////////////////
	class DayAdapter extends BaseAdapter {
		final SetScheduleActivity activity = SetScheduleActivity.this;

		private LayoutInflater inflater;

		public DayAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return selectedDays.size();
		}

		@Override
		public Object getItem(int position) {
			return selectedDays.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			DayViewHolder holder = null;
			if (convertView == null) {
				// Uses the holder pattern. The row's views are looked up once, and recycled rows
				// reuse them through the view tag.
				convertView = inflater.inflate(R.layout.item_schedule_selected_day, null);
				holder = new DayViewHolder();
				holder.dayText = (TextView) convertView.findViewById(R.id.selectedDay);
				holder.deleteBtn = (ImageButton) convertView.findViewById(R.id.deleteDayBtn);
				convertView.setTag(holder);
			} else {
				holder = (DayViewHolder) convertView.getTag();
			}
			holder.dayText.setText(selectedDays.get(position));
			
			// A new delete listener is attached on every bind, so a recycled row always carries
			// its current position.
			holder.deleteBtn.setOnClickListener(new DeleteDayListener(this, position));

			return convertView;
		}
	}
	/**
	 * Caches the two child views of a day row, so that getView can skip findViewById on recycled
	 * rows.
	 */
	public final class DayViewHolder {		
		public TextView dayText;
		public ImageButton deleteBtn;
	}
	
}
