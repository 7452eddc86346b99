/*
 * Builds a new schedule plan from one screen and posts it to the server's arrangeDailyPlan
 * endpoint. The user picks days, an optional reminder time, and children. Days come either from a
 * grid of seven weekday slots or from dates chosen in ScheduleCalendarActivity, and isWeekMode
 * decides which of the two is saved. Children move between two lists, each backing its own grid,
 * through the KidSelectListener callbacks, and both grids are resized after every move. On save,
 * titleRightBtnClick checks the days, fills the SchedulePlanBeanForDB, copies its fields into the
 * shared params map, and sends one POST.
 */
package com.tornevel.eagle.activity.schedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.tornevel.eagle.R;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.schedule.adapter.KidSelectListener;
import com.tornevel.eagle.activity.schedule.adapter.KidSelectedAdapter;
import com.tornevel.eagle.activity.schedule.adapter.KidSelectorAdapter;
import com.tornevel.eagle.activity.schedule.adapter.SelectedDayAdapter;
import com.tornevel.eagle.activity.schedule.adapter.WeekSelectorAdapter;
import com.tornevel.eagle.activity.schedule.entity.ScheduleInfo;
import com.tornevel.eagle.activity.schedule.entity.ScheduleTimeSlot;
import com.tornevel.eagle.activity.schedule.util.ScheduleUtils;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.view.ListViewInScrollView;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CreateScheduleActivity extends NetBaseActivity implements KidSelectListener{
	
	public static final String TAG = CreateScheduleActivity.class.getCanonicalName();
	
	private net.tsz.afinal.FinalBitmap bitmapUtils;
	
	private WeekSelectorAdapter weekAdapter;
	private SelectedDayAdapter dayAdapter;
	private KidSelectorAdapter kidsAdapter;
	private KidSelectedAdapter selectedKidsAdapter;
	
	private GridView weekSelector;
	private ListViewInScrollView settedDayList;
	private GridView kidsSelectGrid;
	private GridView selectedKidsGrid;
	private TextView weekModeBtn;
	private TextView dayModeBtn;	
	private TimePicker timePicker;
	ToggleButton alertToggle;
	private TextView alertTimeText;
	ToggleButton kidSelectToggle; 
	private TextView scheduleName;
	
	LinearLayout kidsSelectFrame;
	LinearLayout timeSettingLayout;
	LinearLayout timePickerLayout;
	
	//dayMode container views
	private LinearLayout dayAddLayout;
	/**
	 * Request body shared by every save. The fixed entries are filled once in onCreate, and each
	 * save overwrites the plan-specific keys.
	 */
	private HashMap<String,String> params;
	private String userId;
	private String headIcon = "";
	private String refPlanTmpId;
	private String planName;
	/**
	 * In-memory plan that titleRightBtnClick fills field by field before the request. initPlan
	 * gives every string field an empty value, so reads never see null from these defaults.
	 */
	SchedulePlanBeanForDB plan;
	
	//mode :true-week  false-day
	private boolean isWeekMode = true;
	/**
	 * Dates returned by the calendar screen. It backs dayAdapter directly, so it must be changed
	 * in place and followed by notifyDataSetChanged rather than replaced.
	 */
	private ArrayList<String> selectedDays = new ArrayList<String>();
	private List<ScheduleTimeSlot> weekDays;
	boolean isRemindOn = true;
	String remindTime = "";
	private TextView titleName;
	private ImageView titleLeftBtn;
	private ImageView titleRightBtn;
	private TextView titleLeftTextBtn;
	private TextView titleRightTextBtn;
	
	/**
	 * allKids and selectedKids hold the children not yet chosen and those chosen. onKidSelected
	 * and onKidDeselected move one object from one list to the other.
	 */
	private ArrayList<ScheduleInfo> allKids = new ArrayList<ScheduleInfo>();
	private ArrayList<ScheduleInfo> selectedKids = new ArrayList<ScheduleInfo>();
	private boolean userDefined = false;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getActionBar().hide();
		setContentView(R.layout.activity_schedule_reset);
		// Both extras may be absent. An empty or missing refPlanTmpId marks the plan as
		// user-defined in initPlan.
		refPlanTmpId = getIntent().getStringExtra("refPlanTmpId");
		planName = getIntent().getStringExtra("planName");
		// Must run before initData, which shows plan.getPlanName() in scheduleName.
		initPlan();
		// Read before initData, because loadKids uses headIcon for the fallback child.
		headIcon = Prefs.getString2("headIcon");		
		bitmapUtils = net.tsz.afinal.FinalBitmap.create(this);
		params = new HashMap<String, String>();
		userId = Prefs.getString2("uid");	
		params.put("uid", userId);	
		params.put("", AppConfig.versionName);
		params.put("ctype", "1");
		
		// Views must be looked up before initData, which sets adapters and text on them.
		initTitleBar();
		initViews();
		initData();		
	}

	private void initPlan() {
		plan = new SchedulePlanBeanForDB();
		plan.setPlanName(planName);
		plan.setHasDone(false);
		plan.setByDateDays("");
		plan.setByWeekDays("");
		plan.setChilds("");
		plan.setRemindTime("");
		plan.setPlanType("");
		
		// The template id alone decides userDefined. The flag later chooses whether refPlanTmpId
		// is sent with the template id or empty.
		if(TextUtils.isEmpty(refPlanTmpId)){
			userDefined = true;
			plan.setUserDefined(true);
			plan.setRefTmpId("");
		}else{
			plan.setUserDefined(false);
			plan.setRefTmpId(refPlanTmpId);
		}
	}

	private void initWeekDays(){
		// List order is the order in which enabled slots' times are joined at save time, so
		// reordering here changes the saved string.
		weekDays  = new ArrayList<ScheduleTimeSlot>();
		ScheduleTimeSlot monday = new ScheduleTimeSlot("", "2", false, R.drawable.riqi_1, R.drawable.riqi_hover_1);
		weekDays.add(monday);
		
		ScheduleTimeSlot tuesday = new ScheduleTimeSlot("", "3", false, R.drawable.riqi_2, R.drawable.riqi_hover_2);
		weekDays.add(tuesday);
		
		ScheduleTimeSlot wednsday = new ScheduleTimeSlot("", "4", false, R.drawable.riqi_3, R.drawable.riqi_hover_3);
		weekDays.add(wednsday);
		
		ScheduleTimeSlot thursday = new ScheduleTimeSlot("", "5", false, R.drawable.riqi_4, R.drawable.riqi_hover_4);
		weekDays.add(thursday);
		
		ScheduleTimeSlot friday = new ScheduleTimeSlot("", "6", false, R.drawable.riqi_5, R.drawable.riqi_hover_5);
		weekDays.add(friday);
		
		ScheduleTimeSlot staurday = new ScheduleTimeSlot("", "7", false, R.drawable.riqi_6, R.drawable.riqi_hover_6);
		weekDays.add(staurday);
		
		ScheduleTimeSlot sunday = new ScheduleTimeSlot("", "1", false, R.drawable.riqi_7, R.drawable.riqi_hover_7);
		weekDays.add(sunday);
	}
	
	/**
	 * Turns every stored child into a ScheduleInfo with the child id in name and the head icon in
	 * remark. onKidSelected and onKidDeselected later match on that name. A DbException is logged
	 * and leaves allKids as filled so far.
	 */
	private void loadKids() {
		//read from db
		ChildrenDao dao = ChildrenDao.getInstance(this) ;
		try {
			List<ChildrenBean> kids = dao.findAll();
			if(kids != null){
				Logger.debug(TAG, "child num in db = " + kids.size() );
				for(ChildrenBean bean : kids){
					ScheduleInfo kid = new ScheduleInfo();
					kid.setRemark(bean.getHeadIcon()); 					
					kid.setName(bean.getChildId());
					kid.setSelected(false);
					Logger.debug(TAG, "" + bean.getChildId() + "");
					allKids.add(kid);
				}
			}
		} catch (DbException e) {
			Log.e(TAG, "findAllKids ERROR");
			e.printStackTrace();
		}
		//当数据库中没有数据（孩子列表为0）时，默认把当前孩子信息加入
		if(allKids.size() == 0){
			ScheduleInfo kid = new ScheduleInfo();
			kid.setRemark(headIcon);
			kid.setName(Prefs.getString2("childid"));
			kid.setSelected(true);
			allKids.add(kid);
		} 
	}
	
	private void initViews(){		
		weekModeBtn = (TextView) findViewSafe(R.id.weekMode);
		dayModeBtn = (TextView) findViewSafe(R.id.dayMode);
		scheduleName = (TextView) findViewSafe(R.id.scheduleName);
		weekSelector = (GridView) findViewSafe(R.id.weekSelector);
		dayAddLayout = (LinearLayout) findViewSafe(R.id.dayAddLayout);
		settedDayList = (ListViewInScrollView) findViewSafe(R.id.settedDayList);
		alertToggle = (ToggleButton) findViewSafe(R.id.alertToggleBtn);
		alertToggle.setOnCheckedChangeListener(new AlertSwitchListener(this));
		timeSettingLayout = (LinearLayout) findViewSafe(R.id.timeSettingLayout);
		alertTimeText = (TextView) findViewSafe(R.id.alertTime);		
		kidSelectToggle = (ToggleButton) findViewSafe(R.id.kidSelectToggleBtn);
		kidSelectToggle.setOnCheckedChangeListener(new RepeatSwitchListener(this));
		timePickerLayout = (LinearLayout) findViewSafe(R.id.timePickerLayout);
		timePicker = (TimePicker) findViewSafe(R.id.timePicker);
		timePicker.setIs24HourView(true);
		timePicker.setDescendantFocusability(android.widget.TimePicker.FOCUS_BLOCK_DESCENDANTS);
		timePicker.setOnTimeChangedListener(new CreateTimeChangedListener(this));
		//kids select views
		kidsSelectGrid = (GridView) findViewSafe(R.id.forSelectKidsList);
		selectedKidsGrid = (GridView) findViewSafe(R.id.selectedKidsList);
		kidsSelectFrame = (LinearLayout) findViewSafe(R.id.kidsSelectFrame);
		
	}
	
	private void initData(){
		scheduleName.setText(plan.getPlanName());
		//week mode data init
		initWeekDays();
		// plan's remind time was set to empty in initPlan, so the reminder starts empty here.
		remindTime = plan.getRemindTime();
		alertTimeText.setText(plan.getRemindTime());
		weekAdapter = new WeekSelectorAdapter(this, weekDays);
		weekSelector.setAdapter(weekAdapter);		
		//day mode data init
		dayAdapter = new SelectedDayAdapter(this, selectedDays);
		settedDayList.setAdapter(dayAdapter);
		//kidselect init
		loadKids();
		kidsAdapter = new KidSelectorAdapter(this, allKids, this);
		selectedKidsAdapter = new KidSelectedAdapter(this, selectedKids, this);
		kidsSelectGrid.setAdapter(kidsAdapter);
		selectedKidsGrid.setAdapter(selectedKidsAdapter);	
		
		// Sizes the grids once for the initial lists, since the callbacks only resize after a
		// move.
		updateKidsListWidth();
		//init mode status
		changeToWeekMode(null); //default week mode , 周模式
	}	

	
	
	
	public void titleLeftBtnClick(View v) {
		finish();
	}

	/**
	 * Save handler. The plan is posted only when isTimeOK becomes true, that is, when week mode
	 * has at least one enabled slot or day mode has at least one date. Otherwise an alert is shown
	 * and nothing is sent. Children are optional.
	 */
	public void titleRightBtnClick(View v) {
		//保存一个日程
		boolean isTimeOK = false;
		// With the alert toggle off, any picked time is discarded, so an empty remindTime is both
		// stored and sent.
		if(!alertToggle.isChecked()){
			remindTime = "";
		}
		plan.setRemindTime(remindTime);
		if(isWeekMode){
			plan.setPlanType("1");
			StringBuffer sb = new StringBuffer("");
			// Joins getTime() of enabled slots with commas in list order. For example, enabled
			// slots returning "a" and "b" give "a,b". No enabled slot leaves the buffer empty and
			// triggers the alert.
			for(ScheduleTimeSlot day:weekDays){				
				if(day.isEnabled()){
					if(sb.toString().equals("")){
						sb.append(day.getTime());
					}else{
						sb.append("," + day.getTime());
					}
				}
			}
			if(!sb.toString().equals("")){
				isTimeOK = true;
				plan.setByWeekDays(sb.toString());
			}else{
				AlertDialogHelper.showAlertDialog(this, getString(R.string.alert), getString(R.string.pleaseSelectADayOfWeek),  R.drawable.alipay_info);
			}
		}else{
			plan.setPlanType("2");
			if(selectedDays.size() < 1){
				AlertDialogHelper.showAlertDialog(this, getString(R.string.alert), getString(R.string.pleaseSelectOneDay),  R.drawable.alipay_info);
			}else{
				isTimeOK = true;
				plan.setByDateDays(ScheduleUtils.joinStrings(selectedDays, ""));
			}			
		}
		
		//处理日程适用的孩子列表
		StringBuffer sb = new StringBuffer("");
		// Comma-joins the chosen children's names, which hold the child ids from loadKids. For
		// example, ids x and y give "x,y". An empty selection gives "", which is still saved.
		for(ScheduleInfo kid : selectedKids){
			if(sb.toString().equals("")){
				sb.append(kid.getName());
			}else{
				sb.append("," + kid.getName());
			}
		}
		//没有孩子也允许添加
		plan.setChilds(sb.toString());
		
		if(isTimeOK){
			params.put("planName", plan.getPlanName());
			params.put("type", plan.getPlanType());	
			params.put("childIds", plan.getChilds());
			params.put("remindTime", plan.getRemindTime());
			params.put("isUserDefine", String.valueOf(plan.isUserDefined()));
			if(!userDefined){
				params.put("refPlanTmpId", plan.getRefTmpId());
			}else{
				params.put("refPlanTmpId", "");
			}
			// Plan type "1" is week mode and "2" is day mode, set above from isWeekMode. Only the
			// matching day field is filled, and the other is cleared in params.
			if(plan.getPlanType().equals("1")){
				params.put("", plan.getByWeekDays());
				params.put("date", "");
			}else{
				params.put("", "");
				params.put("date", plan.getByDateDays());
			}
			params.put("childIds", plan.getChilds());
			// 访问网络更新数据
			HttpHelper.post(this, AppConfig.baseUrl + "arrangeDailyPlan", new CreateScheduleSaveCallback(this, this), params);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The branch is chosen by resultCode alone. A null or empty "days" list keeps the previous
		// dates, but the list is still sorted and refreshed.
		if(1 == resultCode){
			ArrayList<String> days = data.getStringArrayListExtra("days");
			if (days != null && days.size() > 0) {
				this.selectedDays.clear();
				for (String day : days) {
					this.selectedDays.add(day);
				}
			}
			// Natural String ordering, so the dates come out in lexical order.
			Collections.sort(selectedDays);			
			dayAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}	

	/**
	 * Also called with null from initData, so the parameter must stay unused. Both mode switches
	 * close the time picker.
	 */
	public void changeToWeekMode(View v) {
		weekModeBtn.setTextColor(this.getResources().getColor(R.color.color6));
		weekModeBtn.setBackgroundResource(R.drawable.half_circular_left_selected);
		dayModeBtn.setTextColor(this.getResources().getColor(R.color.color2));
		dayModeBtn.setBackgroundResource(R.drawable.half_circular_right_unselected);
		weekSelector.setVisibility(View.VISIBLE);
		dayAddLayout.setVisibility(View.GONE);
		timePickerLayout.setVisibility(View.GONE);
		isWeekMode = true;
	}
	
	public void changeToDayMode(View v){
		weekModeBtn.setTextColor(this.getResources().getColor(R.color.color2));
		weekModeBtn.setBackgroundResource(R.drawable.half_circular_left_unselected);
		dayModeBtn.setTextColor(this.getResources().getColor(R.color.color6));
		dayModeBtn.setBackgroundResource(R.drawable.half_circular_right_selected);
		weekSelector.setVisibility(View.GONE);
		dayAddLayout.setVisibility(View.VISIBLE);
		timePickerLayout.setVisibility(View.GONE);
		isWeekMode = false;
	}
	
	/**
	 * Toggles the picker between visible and gone, animating only on show. An INVISIBLE picker is
	 * left unchanged.
	 */
	public void toSetAlertTime(View v){
		if(timePickerLayout.getVisibility() == View.GONE){
			timePickerLayout.setVisibility(View.VISIBLE);
			final Animation anim = AnimationUtils.loadAnimation(this, R.anim.time_pick_show_anim);
			timePickerLayout.startAnimation(anim);
		}else if(timePickerLayout.getVisibility() == View.VISIBLE){
			timePickerLayout.setVisibility(View.GONE);
		} 
	}	
	
	public void goToCalendarView(View v){
		Intent intent = new Intent(this, ScheduleCalendarActivity.class);
		intent.putStringArrayListExtra("days", selectedDays);
		// Request code 1. The result is handled in onActivityResult, which tests resultCode 1.
		startActivityForResult(intent, 1);
	}
	
	public void hidTimePicker(View v){
		timePickerLayout.setVisibility(View.GONE);
	}
	
	public void confrimTimePicker(View v){
		hidTimePicker(null);
		// If remindTime is still empty when the user confirms, a value formatted from the current
		// clock is used, so the label never shows blank after confirming.
		if(remindTime.equals("")){
			remindTime = DateUtils2.formatDate(System.currentTimeMillis(), "");
		}
		alertTimeText.setText(remindTime);		
	}
	
	/**
	 * 初始化TitleBar UI控件
	 */
	private void initTitleBar() {
		titleLeftBtn = (ImageView) findViewSafe(R.id.scheduleTitleLeftBtn);
		titleRightBtn = (ImageView) findViewSafe(R.id.scheduleTitleRightBtn);
		titleName = (TextView) findViewSafe(R.id.scheduleTitleName);
		titleLeftTextBtn = (TextView) findViewSafe(R.id.scheduleTitleLeftTextBtn);
		titleRightTextBtn = (TextView) findViewSafe(R.id.scheduleTitleRightTextBtn);
		
		titleName.setText(getString(R.string.scheduleSetting));
		// init Left Button
		titleLeftBtn.setVisibility(View.VISIBLE);
		titleLeftBtn.setImageResource(R.drawable.richen_icon_quxiao);
		// init Right Button
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setImageResource(R.drawable.richen_icon_wanchen);
		// init Left Text
		titleLeftTextBtn.setVisibility(View.VISIBLE);
		// init Right Text
		titleRightTextBtn.setVisibility(View.VISIBLE);
	}

	
	@Override
	public void onKidSelected(String id) {
		//find kid
		ScheduleInfo kid = null;
		for(ScheduleInfo e:allKids){
			if(e.getName().equals(id)){
				kid = e;
				break;
			}
		} 
		if(kid != null){
			allKids.remove(kid);
			kidsAdapter.notifyDataSetChanged();
			selectedKids.add(kid);
			selectedKidsAdapter.notifyDataSetChanged();
		} 
		updateKidsListWidth();
	}
	
	@Override
	public void onKidDeselected(String id) {
		//find kid
		ScheduleInfo kid = null;
		for(ScheduleInfo e:selectedKids){
			Logger.debug(TAG, e.getName() + "");
			if(e.getName().equals(id)){
				kid = e;
				break;
			}
		}
		if(kid != null){
			selectedKids.remove(kid);
			selectedKidsAdapter.notifyDataSetChanged();
			allKids.add(kid);
			kidsAdapter.notifyDataSetChanged();	
		}
		updateKidsListWidth();
	} 
	
	/**
	 * Sizes both kid grids to fit their item counts.
	 */
	private void updateKidsListWidth(){
		int width = 0;
		// Each grid gets a width of item count times (dp 40 + dp 10). If dpToPx returned 80 and
		// 20, three kids would give 300 px, and an empty list gives width 0. The casts require
		// both grids to sit in a RelativeLayout.
		RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams)kidsSelectGrid.getLayoutParams());
		width = allKids.size()*(DialogUtils.dpToPx(this, 40f) + DialogUtils.dpToPx(this, 10f));
		params.width = width;
		kidsSelectGrid.setLayoutParams(params);
		
		params = ((RelativeLayout.LayoutParams)selectedKidsGrid.getLayoutParams());
		width = selectedKids.size()*(DialogUtils.dpToPx(this, 40f) + DialogUtils.dpToPx(this, 10f));
		params.width = width;
		selectedKidsGrid.setLayoutParams(params);
		
	}
}
