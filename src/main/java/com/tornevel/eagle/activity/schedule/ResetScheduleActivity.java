/*
 * Loads one saved schedule plan from the local database by the id in the launching intent, shows
 * it for editing, and posts the edited plan to the server. onCreate binds the title bar and views
 * first, then loadPlan reads the plan and fillPlanData pushes it into the weekday grid, the date
 * list, the reminder time and the two child grids. A plan is either weekly (type "1", a comma list
 * of day codes) or by date (type "2"), and isWeekMode decides which of the two the save button
 * builds. Picked dates come back from ScheduleCalendarActivity through onActivityResult, and
 * ResetScheduleSaveCallback receives the reply to the save request.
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
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.schedule.adapter.KidSelectedAdapter;
import com.tornevel.eagle.activity.schedule.adapter.KidSelectorAdapter;
import com.tornevel.eagle.activity.schedule.adapter.SelectedDayAdapter;
import com.tornevel.eagle.activity.schedule.adapter.WeekSelectorAdapter;
import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.activity.schedule.entity.ScheduleInfo;
import com.tornevel.eagle.activity.schedule.entity.ScheduleTimeSlot;
import com.tornevel.eagle.activity.schedule.util.ScheduleUtils;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.view.ListViewInScrollView;
import com.lidroid.xutils.exception.DbException;

import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ResetScheduleActivity extends NetBaseActivity
{
    /**
     * Used as the log tag for every log line in this class.
     */
    public static final String className = ResetScheduleActivity.class.getCanonicalName();

    // titlebar
    private ImageView titleLeftImage;
    private ImageView titleRightImage;
    private TextView titleText;
    private TextView titleLeftText;
    private TextView titleRightText;

    // handle view
    private TextView weekModeText;
    private TextView dayModeText;
    private TextView scheduleName;
    private GridView weekSelector;
    private LinearLayout dayAddLayout;
    private ListViewInScrollView settedDayList;
    // alert and kid selection
    ToggleButton alertToggle;
    ToggleButton kidSelectToggle;
    LinearLayout timeSettingLayout;
    private TextView alertTimeText;
    LinearLayout timePickerLayout;
    private TimePicker timePicker;
    LinearLayout kidsSelectFrame;
    private GridView forSelectKidsGrid;
    private GridView selectedKidsGrid;

    // data view
    private List<ScheduleTimeSlot> weekItems;

    private WeekSelectorAdapter weekAdapter;
    private SelectedDayAdapter dayAdapter;
    private KidSelectorAdapter forSelectKidsAdapter;
    private KidSelectedAdapter selectedKidsAdapter;

    // data entity
    private boolean isWeekMode = true;
    private String headIcon = "";
    /**
     * Stays -1 when the intent carries no id, which loadPlan treats as an error.
     */
    private int planId = -1;
    /**
     * The same list object is handed to SelectedDayAdapter and to the calendar screen, so changes
     * to it only need a notifyDataSetChanged.
     */
    private ArrayList<String> selectedDays = new ArrayList<String>();
    boolean alertOff = true;
    /**
     * Holds the reminder time that the save sends; it starts as the plan's stored time.
     */
    String remindTime = "";
    /**
     * After initKidsList, children whose id is in the plan sit in selectedKids and all others in
     * forSelectKids, so no child is in both.
     */
    private ArrayList<ScheduleInfo> forSelectKids = new ArrayList<ScheduleInfo>();
    private ArrayList<ScheduleInfo> selectedKids = new ArrayList<ScheduleInfo>();
    
    private FinalBitmap finalDb;
    /**
     * Built once in onCreate with the user id and fixed fields; each save puts its plan fields
     * into this same map, overwriting the previous values.
     */
    private HashMap<String, String> params;
    private String userId;
    /**
     * Stays null if loading failed, and the save and result handlers check for that.
     */
    SchedulePlanBeanForDB plan;

    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout has its own title bar, bound in
        // bindTitleBar.
        getActionBar().hide();
        setContentView(R.layout.activity_schedule_reset);
        headIcon = Prefs.getString("headIcon");

        finalDb = FinalBitmap.create(this);
        params = new HashMap<String, String>();
		userId = Prefs.getString("uid");
		params.put("uid", userId);
		params.put("", AppConfig.versionName);
		params.put("ctype", "1");

        // Views must be bound before loadPlan, because fillPlanData writes the plan straight into
        // them.
        bindTitleBar();

        bindViews();

        loadPlan();
    }

    /**
     * Builds seven slots in a fixed order, codes "2" to "7" and then "1". The stored list is
     * wrapped in commas so only whole codes match: for byWeekDays "2,5" the text ",2,5," contains
     * ",2," and ",5,", so those two slots start selected. A by-date plan (type other than "1")
     * starts with none selected.
     */
    private void initWeekItems()
    {
        weekItems = new ArrayList<ScheduleTimeSlot>();
        // 1
        boolean selected = (("," + plan.getByWeekDays() + ",").indexOf(",2,") >= 0) && (plan.getPlanType().equals("1"));
        ScheduleTimeSlot timeSlot = new ScheduleTimeSlot("", "2", selected, R.drawable.riqi_1, R.drawable.riqi_hover_1);
        weekItems.add(timeSlot);

        // 2
        selected = (("," + plan.getByWeekDays() + ",").indexOf(",3,") >= 0) && (plan.getPlanType().equals("1"));
        timeSlot = new ScheduleTimeSlot("", "3", selected, R.drawable.riqi_2, R.drawable.riqi_hover_2);
        weekItems.add(timeSlot);

        // 3
        selected = (("," + plan.getByWeekDays() + ",").indexOf(",4,") >= 0) && (plan.getPlanType().equals("1"));
        timeSlot = new ScheduleTimeSlot("", "4", selected, R.drawable.riqi_3, R.drawable.riqi_hover_3);
        weekItems.add(timeSlot);

        // 4
        selected = (("," + plan.getByWeekDays() + ",").indexOf(",5,") >= 0) && (plan.getPlanType().equals("1"));
        timeSlot = new ScheduleTimeSlot("", "5", selected, R.drawable.riqi_4, R.drawable.riqi_hover_4);
        weekItems.add(timeSlot);

        // 5
        selected = (("," + plan.getByWeekDays() + ",").indexOf(",6,") >= 0) && (plan.getPlanType().equals("1"));
        timeSlot = new ScheduleTimeSlot("", "6", selected, R.drawable.riqi_5, R.drawable.riqi_hover_5);
        weekItems.add(timeSlot);

        // 6
        selected = (("," + plan.getByWeekDays() + ",").indexOf(",7,") >= 0) && (plan.getPlanType().equals("1"));
        timeSlot = new ScheduleTimeSlot("", "7", selected, R.drawable.riqi_6, R.drawable.riqi_hover_6);
        weekItems.add(timeSlot);

        // 7
        selected = (("," + plan.getByWeekDays() + ",").indexOf(",1,") >= 0) && (plan.getPlanType().equals("1"));
        timeSlot = new ScheduleTimeSlot("", "1", selected, R.drawable.riqi_7, R.drawable.riqi_hover_7);
        weekItems.add(timeSlot);
    }

    private void initSelectedDays()
    {
        // An empty or null date string leaves selectedDays empty.
        if (!TextUtils.isEmpty(plan.getByDateDays()))
        {
            for (String aDate : ScheduleUtils.splitString(plan.getByDateDays(), ""))
            {
                selectedDays.add(aDate);
            }
        }
    }

    /**
     * Fills forSelectKids with every child in the local children table, then moves the plan's
     * children into selectedKids and sets the repeat toggle to match.
     */
    private void initKidsList()
    {
        Logger.log(className, plan.toString());
        // has no kids
        if (TextUtils.isEmpty(plan.getChilds()))
        {
            // With no child ids in the plan the toggle is off and forSelectKids stays empty, so
            // both child grids start empty.
            kidSelectToggle.setChecked(false);
        }
        else
        {
            ChildrenDao kidDbHelper = ChildrenDao.getInstance(this);
            List<ChildrenBean> kids = null;
            try
            {
                kids = kidDbHelper.findAllChildren();
                if (kids != null)
                {
                	Logger.log(className, "child num in db = " + kids.size());
                    for (ChildrenBean childBean : kids)
                    {
                        ScheduleInfo kid = new ScheduleInfo();
                        kid.setRemark(childBean.getHeadIcon());
                        kid.setName(childBean.getChildId());
                        kid.setSelected(false);
                        Logger.log(className, "" + childBean.getChildId() + "");
                        forSelectKids.add(kid);
                    }
                }
            }
            catch (DbException e1)
            {
                // On a database error the loop stops, and whatever was added so far is used; an
                // empty list switches the toggle off below.
                Log.e(className, "findAllKids ERROR");
                e1.printStackTrace();
            }
            if (forSelectKids.size() == 0)
            {
                kidSelectToggle.setChecked(false);
            }
            else
            {
                for (ScheduleInfo aKid : forSelectKids)
                {
                    // Commas on both sides stop partial matches: with childs "12,34", a child with
                    // id "3" is not found because ",3," is not in ",12,34,".
                    if (("," + plan.getChilds() + ",").indexOf("," + aKid.getName() + ",") >= 0)
                    {
                        selectedKids.add(aKid);
                    }
                }
                // Removes the very objects just added to selectedKids, so each child appears in
                // one grid only.
                forSelectKids.removeAll(selectedKids);
                // Checked whenever the database has children, even if none of the plan's ids
                // matched.
                kidSelectToggle.setChecked(true);
            }

        }

    }

    // ///////////////////bind views
    private void bindViews()
    {
        weekModeText = (TextView) findViewSafe(R.id.weekMode);
        dayModeText = (TextView) findViewSafe(R.id.dayMode);

        scheduleName = (TextView) findViewSafe(R.id.scheduleName);

        weekSelector = (GridView) findViewSafe(R.id.weekSelector);

        dayAddLayout = (LinearLayout) findViewSafe(R.id.dayAddLayout);
        settedDayList = (ListViewInScrollView) findViewSafe(R.id.settedDayList);

        alertToggle = (ToggleButton) findViewSafe(R.id.alertToggleBtn);
        alertToggle.setOnCheckedChangeListener(new ResetAlertSwitchListener(this));

        timeSettingLayout = (LinearLayout) findViewSafe(R.id.timeSettingLayout);

        alertTimeText = (TextView) findViewSafe(R.id.alertTime);
        kidSelectToggle = (ToggleButton) findViewSafe(R.id.kidSelectToggleBtn);
        // The user cannot flip this toggle directly; only initKidsList sets its state.
        kidSelectToggle.setClickable(false);
        kidSelectToggle.setOnCheckedChangeListener(new ResetRepeatSwitchListener(this));

        timePickerLayout = (LinearLayout) findViewSafe(R.id.timePickerLayout);
        timePicker = (TimePicker) findViewSafe(R.id.timePicker); // 时间控件
        timePicker.setIs24HourView(true);
        // Blocking descendant focus stops the picker's number fields from taking focus, so no soft
        // keyboard opens and values change only by scrolling.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        timePicker.setOnTimeChangedListener(new ResetTimeChangedListener(this));

        forSelectKidsGrid = (GridView) findViewSafe(R.id.forSelectKidsList);

        selectedKidsGrid = (GridView) findViewSafe(R.id.selectedKidsList);

        kidsSelectFrame = (LinearLayout) findViewSafe(R.id.kidsSelectFrame);
    }

    /**
     * Reads the plan id from the intent and loads that plan; on any failure it shows the same
     * error dialog and leaves plan null.
     */
    private void loadPlan()
    {
        planId = getIntent().getIntExtra("", -1);
        Log.e(className, planId + "");
        if (planId == -1)
        {
            AlertDialogHelper.showAlertDialog(this, getString(R.string.alert), getString(R.string.getLocalScheduleDataError), R.drawable.alipay_info);
            return;
        }

        // /////////////////////////////////////////////////get data from local db
        ScheduleDbHelper scheduleDbHelper = ScheduleDbHelper.getInstance(this);

        try
        {
            // The database helper looks plans up by the id as a string.
            plan = scheduleDbHelper.findSchedulePlanById(String.valueOf(planId));
            Logger.log(className, "***********mMyPlan from DB = " + plan);
            if (plan == null)
            {
                AlertDialogHelper.showAlertDialog(this, getString(R.string.alert), getString(R.string.getLocalScheduleDataError), R.drawable.alipay_info);
                return;
            }
            // Runs only for a plan that was found, so fillPlanData can assume plan is non-null.
            fillPlanData();
        }
        catch (DbException e1)
        {
            AlertDialogHelper.showAlertDialog(this, getString(R.string.alert), getString(R.string.getLocalScheduleDataError), R.drawable.alipay_info);
            e1.printStackTrace();
        }
    }

    private void fillPlanData()
    {
        scheduleName.setText(plan.getPlanName());
        initWeekItems();
        initSelectedDays();
        // Seeding remindTime with the stored value means saving without touching the picker keeps
        // the old reminder.
        remindTime = plan.getRemindTime();
        alertTimeText.setText(plan.getRemindTime());
        // The alert toggle starts on only when the plan has a reminder time.
        if (!TextUtils.isEmpty(plan.getRemindTime()))
        {
            alertOff = false;
            alertToggle.setChecked(true);
        }

        // Adapters wrap the activity's own lists, so the grids reflect later changes after a
        // notify call.
        weekAdapter = new WeekSelectorAdapter(this, weekItems);
        weekSelector.setAdapter(weekAdapter);

        dayAdapter = new SelectedDayAdapter(this, selectedDays);
        settedDayList.setAdapter(dayAdapter);
        // Runs before the child adapters are built so their grids start with the already split
        // lists.
        initKidsList();
        forSelectKidsAdapter = new KidSelectorAdapter(this, forSelectKids, null);
        selectedKidsAdapter = new KidSelectedAdapter(this, selectedKids, null);
        forSelectKidsGrid.setAdapter(forSelectKidsAdapter);
        selectedKidsGrid.setAdapter(selectedKidsAdapter);

        // The layout starts in week mode; a by-date plan switches the view and sets isWeekMode to
        // false.
        if (plan.getPlanType().equals("2"))
        {
            changeToDayMode(null);
        }
    }

    // ///////////////titlebar click handler
    public void titleLeftBtnClick(View v)
    {
        finish();
    }

    public void titleRightBtnClick(View v)
    {
        // With no plan loaded (the error dialog was shown) there is nothing to save.
        if (plan == null)
        {
            return;
        }
        // Turning the alert off clears the reminder instead of keeping the picked time.
        if (!alertToggle.isChecked())
        {
            remindTime = "";
        }
        // The plan object is changed in memory before validation, so a rejected save below still
        // leaves these changes on plan.
        plan.setRemindTime(remindTime);

        boolean readyToPost = false;
        if (isWeekMode)
        {
            plan.setPlanType("1");
            StringBuffer byWeekDays = new StringBuffer("");
            // Joins the codes of enabled slots in grid order: with slots "2" and "6" enabled the
            // result is "2,6".
            for (ScheduleTimeSlot time : weekItems)
            {
                if (time.isEnabled())
                {
                    if (byWeekDays.toString().equals(""))
                    {
                        byWeekDays.append(time.getTime());
                    }
                    else
                    {
                        byWeekDays.append("," + time.getTime());
                    }
                }

            }
            // With no weekday chosen a dialog is shown and nothing is posted.
            if (byWeekDays.toString().equals(""))
            {
                AlertDialogHelper.showAlertDialog(this, getString(R.string.alert), getString(R.string.pleaseSelectADayOfWeek), R.drawable.alipay_info);
                return;
            }
            else
            {
                readyToPost = true;
                plan.setByWeekDays(byWeekDays.toString());
            }
        }
        else
        {
            plan.setPlanType("2");
            // Date mode needs at least one picked date before posting.
            if (selectedDays.size() < 1)
            {
                AlertDialogHelper.showAlertDialog(this, getString(R.string.alert), getString(R.string.pleaseSelectOneDay), R.drawable.alipay_info);
                return;
            }
            else
            {
                readyToPost = true;
                plan.setByDateDays(ScheduleUtils.joinStrings(selectedDays, ""));
            }
        }

        // Both failing branches return early, so readyToPost is true whenever this point is
        // reached.
        if (readyToPost)
        {
        	// Fields are put into the shared params map, replacing those of any earlier save
        	// attempt.
        	params.put("planId", plan.getPlanId());
        	params.put("type", plan.getPlanType());
        	params.put("childIds", plan.getChilds());
        	params.put("remindTime", plan.getRemindTime());
        	if (plan.getPlanType().equals("1")) {
        		params.put("", plan.getByWeekDays());
        		params.put("date", "");
        	}else {
        		params.put("", "");
        		params.put("date", plan.getByDateDays());
			}
        	// Posts to the reArrangeDailyPlan endpoint; ResetScheduleSaveCallback handles the
        	// response.
        	HttpHelper.post(this, AppConfig.baseUrl + "reArrangeDailyPlan", new ResetScheduleSaveCallback(this, this), params);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Result code 1 is what ScheduleCalendarActivity sets on its back button; the plan check
        // ensures fillPlanData ran, so dayAdapter exists.
        if (1 == resultCode && plan != null)
        {
            ArrayList<String> days = data.getStringArrayListExtra("days");
            // A missing or empty list keeps the dates already chosen instead of clearing them.
            if (days != null && days.size() > 0)
            {
                selectedDays.clear();
                for (String d : days)
                {
                    selectedDays.add(d);
                }
            }
            // Sorts the date strings in plain string order.
            Collections.sort(selectedDays);
            dayAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // //////////////////content view click handler
    public void changeToWeekMode(View v)
    {
        weekModeText.setTextColor(getResources().getColor(R.color.color6));
        weekModeText.setBackgroundResource(R.drawable.half_circular_left_selected);
        dayModeText.setTextColor(getResources().getColor(R.color.color2));
        dayModeText.setBackgroundResource(R.drawable.half_circular_right_unselected);
        weekSelector.setVisibility(View.VISIBLE);
        dayAddLayout.setVisibility(View.GONE);
        timePickerLayout.setVisibility(View.GONE);
        isWeekMode = true;
    }

    public void changeToDayMode(View v)
    {
        weekModeText.setTextColor(getResources().getColor(R.color.color2));
        weekModeText.setBackgroundResource(R.drawable.half_circular_left_unselected);
        dayModeText.setTextColor(getResources().getColor(R.color.color6));
        dayModeText.setBackgroundResource(R.drawable.half_circular_right_selected);
        weekSelector.setVisibility(View.GONE);
        dayAddLayout.setVisibility(View.VISIBLE);
        timePickerLayout.setVisibility(View.GONE);
        isWeekMode = false;
    }

    /**
     * Toggles the picker panel, playing the show animation only when it opens.
     */
    public void toSetAlertTime(View v)
    {
        if (timePickerLayout.getVisibility() == View.GONE)
        {
            timePickerLayout.setVisibility(View.VISIBLE);
            Animation timePickAnim = AnimationUtils.loadAnimation(this, R.anim.time_pick_show_anim);
            timePickerLayout.startAnimation(timePickAnim);
        }
        else if (timePickerLayout.getVisibility() == View.VISIBLE)
        {
            timePickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current dates under "days" with request code 1; onActivityResult reads the reply
     * from the same key.
     */
    public void goToCalendarView(View v)
    {
        Intent calendarIntent = new Intent(this, ScheduleCalendarActivity.class);
        calendarIntent.putStringArrayListExtra("days", selectedDays);
        startActivityForResult(calendarIntent, 1);

    }

    public void hidTimePicker(View v)
    {
        timePickerLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the picker and shows whatever remindTime holds; it does not read the picker itself.
     */
    public void confrimTimePicker(View v)
    {
        hidTimePicker(null);
        alertTimeText.setText(remindTime);
    }

    // ///////////////////title bar setup
    private void bindTitleBar()
    {
        titleLeftImage = (ImageView) findViewSafe(R.id.scheduleTitleLeftBtn);
        titleRightImage = (ImageView) findViewSafe(R.id.scheduleTitleRightBtn);
        titleText = (TextView) findViewSafe(R.id.scheduleTitleName);
        titleLeftText = (TextView) findViewSafe(R.id.scheduleTitleLeftTextBtn);
        titleRightText = (TextView) findViewSafe(R.id.scheduleTitleRightTextBtn);

        titleText.setText(getString(R.string.scheduleSetting));

        titleLeftImage.setVisibility(View.VISIBLE);
        titleLeftImage.setImageResource(R.drawable.richen_icon_quxiao);
        titleRightImage.setVisibility(View.VISIBLE);
        titleRightImage.setImageResource(R.drawable.richen_icon_wanchen);
        titleLeftText.setVisibility(View.VISIBLE);
        titleRightText.setVisibility(View.VISIBLE);
    }
}
