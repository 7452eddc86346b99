/*
 * Screen for adding a schedule: it loads stored children and a set of age-grouped common plans,
 * each from the local database or from a server request, then shows the plan group matching a
 * child's age as an opened list and the other groups as a closed list. The planLoaded and
 * kidsLoaded flags coordinate the loads. Each fetch clears its flag, the database paths leave it
 * set, and loadData fills the views itself only when both are still true after its own work.
 * Otherwise onListLoadDone marks each finished list and reports when the pair is complete. Tapping
 * a closed group swaps it into the opened section and enters a selected state that the back button
 * undoes before the screen can finish, while a second mode takes a typed name into
 * CreateScheduleActivity.
 */
package com.tornevel.eagle.activity.schedule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.schedule.adapter.ItemClickListener;
import com.tornevel.eagle.activity.schedule.adapter.SchedulePlanGroupAdapter;
import com.tornevel.eagle.activity.schedule.adapter.SubClassAdapter;
import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.activity.schedule.util.ScheduleUtils;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.model.ChildrenListBean;
import com.tornevel.eagle.model.ScheduleCommPlansBean;
import com.tornevel.eagle.model.SchedulePlanGroupBean;
import com.tornevel.eagle.util.Logger;
import com.tornevel.eagle.view.ListViewInScrollView;
import com.lidroid.xutils.exception.DbException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ItemClickListener so the activity can be handed to SchedulePlanGroupAdapter both as
 * context and as the receiver of group taps in onItemClick.
 */
public class ScheduleSelectActivity extends NetBaseActivity implements
        ItemClickListener {
    public static final String TAG = ScheduleSelectActivity.class.getSimpleName();
    private SchedulePlanGroupAdapter ageGroupAdapter;
    private SubClassAdapter planDetailAdapter;
    /**
     * Six drawable ids given to every SchedulePlanGroupAdapter built here; set in onCreate before
     * any adapter can exist.
     */
    private int[] ageGroupIcons;
    /**
     * Group currently shown in the opened section; it is kept out of planByAgeList while shown and
     * put back in onItemClick when another group replaces it.
     */
    private SchedulePlanGroupBean matchedAgePlan;
    /**
     * Query parameters shared by both server requests, filled once in onCreate.
     */
    private HashMap<String, String> requestParams;

    // 是否已经选择一个年龄组日程
    private boolean planSelected = false;
    // 是否存在孩子
    private boolean hasChildren = false;
    // 孩子年龄
    private String ageScope = "";

    // 通用日程列表是否加载完成
    private boolean planLoaded = true;
    // 孩子列表是否加载完成
    private boolean kidsLoaded = true;
    // 标记是否根据年龄得到日程
    private boolean matchKidAge = false;

    ChildrenListBean childrenListBean;
    ScheduleCommPlansBean commPlans;
    /**
     * Closed plan groups; onItemClick indexes it by adapter position, so it must stay the same
     * list that ageGroupAdapter shows.
     */
    List<SchedulePlanGroupBean> planByAgeList;
    /**
     * Children read from the local database; null or empty when none are stored or the read
     * failed.
     */
    List<ChildrenBean> children;
    private TextView defaultModeBtn;
    private TextView customModeBtn;
    private TextView openedScheduleTitle;
    private TextView otherScheduleTitle;

    private LinearLayout defaultModeLayout;
    private LinearLayout openedScheduleLayout;
    private LinearLayout closedScheduleLayout;
    private LinearLayout modeSwitchLayout;
    private RelativeLayout customModeLayout;
    private ListViewInScrollView openedScheduleList;
    private ListViewInScrollView closedScheduleList;
    private EditText inputScheduleName;
    private ImageView titleLeftBtn;
    private ImageView titleRightBtn;
    private TextView titleName;

    /**
     * Order matters: requestParams must exist before loadData starts requests, and the views must
     * be found before changeToDefaultMode and loadData touch them.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActionBar needs a newer API level, which the NewApi suppression covers; the layout's
        // own title views replace it.
        getActionBar().hide();
        setContentView(R.layout.activity_schedule_add_schedule);
        // 年龄图标资源数组ID
        ageGroupIcons = new int[] { R.drawable.icon_fenlei_1,
                R.drawable.icon_fenlei_2, R.drawable.icon_fenlei_3,
                R.drawable.icon_fenlei_4, R.drawable.icon_fenlei_5,
                R.drawable.icon_fenlei_6 };
        requestParams = new HashMap<String, String>();
        requestParams.put("uid", Prefs.getString("uid"));
        requestParams.put("vsn", AppConfig.versionName);
        requestParams.put("ctype", "1");
        initTitleViews();
        initModeViews();
        // The view argument is never read, so null is passed; this also replaces the blue text
        // colour set in initModeViews.
        changeToDefaultMode(null);
        loadData();
    }

    /**
     * Back arrow shown, right button hidden, title set to the add-schedule text, which updateTitle
     * later swaps.
     */
    private void initTitleViews() {
        titleLeftBtn = (ImageView) findViewSafe(R.id.scheduleTitleLeftBtn);
        titleLeftBtn.setImageResource(R.drawable.icon_fanhui);
        titleLeftBtn.setVisibility(View.VISIBLE);
        titleRightBtn = (ImageView) findViewSafe(R.id.scheduleTitleRightBtn);
        titleName = (TextView) findViewSafe(R.id.scheduleTitleName);
        titleName.setText(getString(R.string.addNewSchedule));
        titleRightBtn.setVisibility(View.GONE);
    }

    // 初始模式相关视图变量
    private void initModeViews() {
        modeSwitchLayout = (LinearLayout) findViewSafe(R.id.modeSwitch);
        defaultModeBtn = (TextView) findViewSafe(R.id.defaultMode);
        // Overwritten right after by changeToDefaultMode in onCreate.
        defaultModeBtn.setTextColor(getResources().getColor(R.color.blue));
        customModeBtn = (TextView) findViewSafe(R.id.customMode);
        defaultModeLayout = (LinearLayout) findViewSafe(R.id.defaultModeLayout);
        customModeLayout = (RelativeLayout) findViewSafe(R.id.customModeLayout);
        openedScheduleLayout = (LinearLayout) findViewSafe(R.id.openedScheduleLayout);
        openedScheduleList = (ListViewInScrollView) findViewSafe(R.id.openedScheduleList);
        openedScheduleTitle = (TextView) findViewSafe(R.id.openedScheduleTitel);
        closedScheduleLayout = (LinearLayout) findViewSafe(R.id.closedScheduleLayout);
        closedScheduleList = (ListViewInScrollView) findViewSafe(R.id.closedScheduleList);
        otherScheduleTitle = (TextView) findViewSafe(R.id.otherScheduleTitel);
        inputScheduleName = (EditText) findViewSafe(R.id.inputScheduleName);
    }

    // 加载孩子信息和通用日程
    private void loadData() {
        // The dialog stays up until both lists are done and is dismissed either at the end of this
        // method or in onListLoadDone.
        getDialog();
        loadingDialog.show();
        // 判断本地是否存在孩子
        try {
            // A DbException leaves hasChildren false, so the children are then fetched from the
            // server as if none were stored.
            children = ChildrenDao.getInstance(ScheduleSelectActivity.this).findChildren();
            if (children != null && children.size() > 0) {
                hasChildren = true;
            }
        } catch (DbException e) {
            Logger.log(TAG, "******************" + e.getMessage());
        }
        // 存在孩子
        if (hasChildren) {
            // 不需要获取孩子信息
            kidsLoaded = true;
            // 根据上次获取通用日程的时间决定是否从服务器获取
            if (ScheduleUtils.shouldRefreshCommonPlans()) {
                Logger.log(TAG, "ScheduleTool.isGotCommonPlanOneDayBefor()");
                // Clears planLoaded, so the check at the end of this method will not fill the
                // views; the request has to finish first.
                fetchCommonPlansFromServer();
            } else {
                Logger.log(TAG, "上次获取系统默认日程未超过一天不需要重新获取，从数据库直接获取");
                ScheduleDbHelper dbHelper = ScheduleDbHelper
                        .getInstance(ScheduleSelectActivity.this);
                try {
                    // Synchronous read, so planLoaded stays true and the final check can fill the
                    // views right away.
                    planByAgeList = dbHelper.findSchedulePlanGroups();
                    Logger.log(TAG,
                            "mPlanByAgeList from db size = "
                                    + planByAgeList.size());
                    planLoaded = true;
                } catch (DbException e) {
                    Logger.log(TAG, "get commPlan from DB error");
                    e.printStackTrace();
                    // fetchCommonPlansFromServer clears the flag too; either way the final check
                    // is skipped.
                    planLoaded = false;
                    // 重新从服务器获取通用日程
                    fetchCommonPlansFromServer();
                }
            }
        } else {
            // 不存在孩子，需要去服务器获取孩子信息
            Logger.log(TAG, "不存在孩子，需要去服务器获取孩子信息");
            // Clears kidsLoaded before the plan branch runs, so this path never fills the views at
            // the end of loadData, whatever happens to the plans.
            fetchChildrenFromServer();
            if (ScheduleUtils.shouldRefreshCommonPlans()) {
                Logger.log(TAG, "ScheduleTool.isGotCommonPlanOneDayBefor()");
                // 重新从服务器获取通用日程
                fetchCommonPlansFromServer();
            } else {
                // 从数据库获取
                ScheduleDbHelper dbHelper = ScheduleDbHelper
                        .getInstance(ScheduleSelectActivity.this);
                try {
                    // Plans from the database still count as loaded, but the pending children
                    // request holds the views back.
                    planByAgeList = dbHelper.findSchedulePlanGroups();
                    Logger.log(TAG,
                            "mPlanByAgeList from db size = "
                                    + planByAgeList.size());
                    planLoaded = true;
                } catch (DbException e) {
                    Logger.log(TAG, "get commPlan from DB error");
                    e.printStackTrace();
                    planLoaded = false;
                    // 重新从服务器获取通用日程
                    fetchCommonPlansFromServer();
                }
            }

        }
        // 两者都是处理完毕
        if (planLoaded && kidsLoaded) {
            loadingDialog.dismiss();
            updateViewsWithInitData();
            // Both flags are reset after use, so a later onListLoadDone call cannot find a stale
            // pair of trues.
            planLoaded = false;
            kidsLoaded = false;
        }
    }

    // 从服务器获取通用日程
    private void fetchCommonPlansFromServer() {
        Logger.log(TAG, "getCommonPlanFromServer()");

        // Cleared before the request so that only onListLoadDone with key commonPlan sets it back.
        planLoaded = false;
        HttpHelper.request(this, AppConfig.baseUrl + "getCommonPlans",
                new CommonPlansCallback(ScheduleSelectActivity.this),
                requestParams);
    }

    // 从服务器获取已添加的孩子信息
    private void fetchChildrenFromServer() {
        // Cleared before the request so that only onListLoadDone with key kids sets it back.
        kidsLoaded = false;
        HttpHelper.request(this, AppConfig.baseUrl + "myChildren",
                new KidsListCallback(ScheduleSelectActivity.this),
                requestParams);
    }

    /**
     * Builds both sections from planByAgeList and children; package visible and final, so it is
     * not limited to being called from loadData.
     */
    final void updateViewsWithInitData() {
        Logger.log(TAG, "updateViewsWithInitData()");
        // 显示通用日程
        if (planByAgeList != null) {
            Logger.log(TAG, "mPlanByAgeList != null");
            closedScheduleLayout.setVisibility(View.VISIBLE);
            ageGroupAdapter = new SchedulePlanGroupAdapter(planByAgeList,
                    ScheduleSelectActivity.this, ageGroupIcons,
                    ScheduleSelectActivity.this);
            closedScheduleList.setAdapter(ageGroupAdapter);
        }

        if (children != null && children.size() > 0) {
            if (children.size() > 1) {
                Logger.log(TAG, "存在多个孩子时");
                // With several children, each one with a name and birth value overwrites ageScope,
                // so the last such child in list order decides the age.
                for (ChildrenBean childRen : children) {
                    if (!TextUtils.isEmpty(childRen.getChildName())
                            && !TextUtils.isEmpty(childRen.getChildBirth())) {
                        ageScope = ScheduleUtils.getYearsBetween(childRen
                                .getChildBirth());
                        Logger.log(TAG, "mAgeScope = " + ageScope);
                    }
                }
            } else {
                Logger.log(TAG, "只有一个孩子");
                ChildrenBean singleChild = children.get(0);
                // A child missing a name or birth value is skipped, leaving ageScope empty as
                // initialised.
                if (!TextUtils.isEmpty(singleChild.getChildName())
                        && !TextUtils.isEmpty(singleChild.getChildBirth())) {
                    ageScope = ScheduleUtils.getYearsBetween(singleChild
                            .getChildBirth());
                    Logger.log(TAG, "mAgeScope = " + ageScope);
                }
            }
        }
        Logger.log(TAG, "mAgeScope=[" + ageScope + "]");
        // 如果年龄段不为空且字符串中是全数字时，按照年龄判断加载已开启的日程
        if (!ageScope.equals("") && TextUtils.isDigitsOnly(ageScope)) {
            Logger.log(TAG, "mAgeScope 格式 正确");
            // pos tracks the index by hand because the loop is a for-each over the same list it
            // removes from.
            int pos = 0;
            for (SchedulePlanGroupBean pb : planByAgeList) {

                // Bounds are inclusive: ageScope 4 matches a group with ageFrom 3 and ageTo 6, and
                // also one from 4 to 4.
                if ((Integer.parseInt(pb.getAgeFrom()) <= Integer
                        .parseInt(ageScope))
                        && (Integer.parseInt(ageScope) <= Integer.parseInt(pb
                                .getAgeTo()))) {
                    matchKidAge = true;
                    matchedAgePlan = pb;
                    // Removes the match from the closed list; the break below stops the for-each
                    // at once, since continuing after a remove generally throws
                    // ConcurrentModificationException.
                    planByAgeList.remove(pos);
                    Logger.log(TAG, "********moved age plan = "
                            + matchedAgePlan.getItemPlanName());
                    Logger.log(TAG, "mMatchKidAge =" + matchKidAge);
                    Logger.log(TAG, "getItemPlanDetail ="
                            + matchedAgePlan.getItemPlanDetail());
                    break;
                }
                pos++;
            }
            // Only the first matching group in list order is opened; with no match matchedAgePlan
            // stays null and the opened section keeps its layout visibility.
            if (null != matchedAgePlan) {
                Logger.log(TAG, "mMatchAgePlan != null");
                openedScheduleLayout.setVisibility(View.VISIBLE);
                openedScheduleTitle.setText(matchedAgePlan.getItemPlanName());
                planDetailAdapter = new SubClassAdapter(
                        matchedAgePlan.getItemPlanDetail(),
                        ScheduleSelectActivity.this);
                openedScheduleList.setAdapter(planDetailAdapter);
                // Scrolls the detail list back to its first row.
                openedScheduleList.setSelection(0);
                Logger.log(TAG, "update ui to show subSchedule listview");
            }
        } else {
            Logger.log(TAG, "mAgeScope 格式不正确");
            matchKidAge = false;
            openedScheduleLayout.setVisibility(View.GONE);
        }
    }

    // 供回调类通知列表加载完成
    static boolean notifyListLoadDone(ScheduleSelectActivity activity, String key) {
        // Static bridge to the private synchronized onListLoadDone, usable from other classes in
        // this package.
        return activity.onListLoadDone(key);
    }

    /**
     * Marks one list done by key, commonPlan or kids (any other key changes nothing), and returns
     * true only when this call completes the pair. Example: kids arrives first, so kidsLoaded is
     * true, planLoaded false and the result false; then commonPlan makes both true, both are
     * reset, the dialog is dismissed and the result is true. Synchronized so two completions check
     * the pair one at a time. Only the dialog is handled here; filling the views is left to the
     * caller.
     */
    private synchronized boolean onListLoadDone(String key) {
        boolean ok = false;
        Logger.log(TAG, "getListProcessDone(" + key + ")");
        if (key.equals("commonPlan")) {
            planLoaded = true;
            if (planLoaded && kidsLoaded) {
                ok = true;
                // Resetting both consumes the pair once; a repeated key afterwards returns false.
                planLoaded = false;
                kidsLoaded = false;
            }
        }
        if (key.equals("kids")) {
            kidsLoaded = true;
            if (planLoaded && kidsLoaded) {
                ok = true;
                kidsLoaded = false;
                planLoaded = false;
            }
        }
        if (ok) {
            loadingDialog.dismiss();
        }
        return ok;
    }

    @Override
    public void onItemClick(int groupPosition) {
        Logger.log(TAG, "age group selected position = " + groupPosition
                + " need to update ui");

        // Read before the old opened group is re-added, so groupPosition indexes the list the
        // adapter currently shows.
        SchedulePlanGroupBean needToRemoved = planByAgeList.get(groupPosition);
        Logger.log(TAG, "needToRemoved name = "
                + needToRemoved.getItemPlanName());

        // The group previously in the opened section goes back among the closed ones.
        if (matchedAgePlan != null) {
            // 上次的日程重新加入
            planByAgeList.add(matchedAgePlan);
        }
        matchedAgePlan = needToRemoved;
        // Sorting after the re-add returns that group to comparator order; the new selection is
        // removed only afterwards, by equals. Example: closed A, B, C with X opened, tap 1 takes
        // B; adding X and sorting gives all four, then removing B leaves A, C and X in comparator
        // order.
        Collections.sort(planByAgeList, new PlanGroupComparator(
                ScheduleSelectActivity.this));
        planByAgeList.remove(matchedAgePlan);
        openedScheduleTitle.setText(matchedAgePlan.getItemPlanName());

        if (openedScheduleLayout.getVisibility() == View.GONE) {
            openedScheduleLayout.setVisibility(View.VISIBLE);
        }

        // Reused when present, otherwise created here with the same arguments as at startup.
        if (ageGroupAdapter != null) {
            // 过滤掉选中的item
            ageGroupAdapter.setGroups(planByAgeList);
            ageGroupAdapter.notifyDataSetChanged();
        } else {
            ageGroupAdapter = new SchedulePlanGroupAdapter(planByAgeList,
                    ScheduleSelectActivity.this, ageGroupIcons,
                    ScheduleSelectActivity.this);
            closedScheduleList.setAdapter(ageGroupAdapter);
        }

        // Reuses the detail adapter when one exists, and scrolls back to the top either way.
        if (planDetailAdapter != null) {
            planDetailAdapter.setPlanList(matchedAgePlan.getItemPlanDetail());
            planDetailAdapter.notifyDataSetChanged();
            openedScheduleList.setSelection(0);
        } else {
            planDetailAdapter = new SubClassAdapter(
                    matchedAgePlan.getItemPlanDetail(),
                    ScheduleSelectActivity.this);
            openedScheduleList.setAdapter(planDetailAdapter);
            openedScheduleList.setSelection(0);
        }
        // Enters the selected state: lists and mode switch hidden, title shows the group name, and
        // back returns here instead of finishing.
        toggleListVisibility(true);
        updateTitle(true);
    }

    /**
     * Styles the left half of the mode switch as selected and shows only the default-mode area;
     * the view argument is not read.
     */
    public void changeToDefaultMode(View view) {
        defaultModeBtn.setTextColor(getResources().getColor(R.color.color6));
        defaultModeBtn.setBackgroundResource(R.drawable.half_circular_left_selected);
        customModeBtn.setTextColor(getResources().getColor(R.color.color2));
        customModeBtn.setBackgroundResource(R.drawable.half_circular_right_unselected);
        defaultModeLayout.setVisibility(View.VISIBLE);
        customModeLayout.setVisibility(View.GONE);
    }

    /**
     * Mirror of changeToDefaultMode: the right half is styled as selected and only the custom-mode
     * area is shown.
     */
    public void changeToCustomMode(View view) {
        defaultModeBtn.setTextColor(getResources().getColor(R.color.color2));
        defaultModeBtn.setBackgroundResource(R.drawable.half_circular_left_unselected);
        customModeBtn.setTextColor(getResources().getColor(R.color.color6));
        customModeBtn.setBackgroundResource(R.drawable.half_circular_right_selected);
        customModeLayout.setVisibility(View.VISIBLE);
        defaultModeLayout.setVisibility(View.GONE);
    }

    /**
     * Requires a non-empty name, passed as the planName extra to CreateScheduleActivity; otherwise
     * a toast asks for one.
     */
    public void addCustomSchedule(View view) {
        String planName = inputScheduleName.getText().toString();
        if (!TextUtils.isEmpty(planName) && planName.length() > 0) {

            Bundle bundle = new Bundle();
            bundle.putString("planName", planName);
            jumpWithExtras(CreateScheduleActivity.class, bundle);

        } else {
            showToastResource(R.string.pleaseInputScheduleName);
        }
    }

    /**
     * The first press after a selection only leaves the selected state; a press with nothing
     * selected finishes the activity.
     */
    public void titleLeftBtnClick(View view) {
        if (planSelected) {
            planSelected = false;
            updateTitle(false);
            // This also hides the opened section, so the earlier selection is no longer shown,
            // although matchedAgePlan still holds it.
            toggleListVisibility(false);
        } else {
            finish();
        }
    }

    /**
     * Setting planSelected here is what makes titleLeftBtnClick step back rather than finish; the
     * selected text comes from matchedAgePlan, which must be non-null.
     */
    private void updateTitle(boolean selected) {
        if (selected) {
            planSelected = true;
            titleName.setText(matchedAgePlan.getItemPlanName());
        } else {
            titleName.setText(getString(R.string.addNewSchedule));
        }
    }

    /**
     * The hide branch leaves openedScheduleLayout as it is and hides the two section titles; the
     * show branch restores the closed list and mode switch but does not touch those titles.
     */
    private void toggleListVisibility(boolean isSelected) {
        if (isSelected) {
            closedScheduleLayout.setVisibility(View.GONE);
            modeSwitchLayout.setVisibility(View.GONE);
            openedScheduleTitle.setVisibility(View.GONE);
            otherScheduleTitle.setVisibility(View.GONE);
        } else {
            closedScheduleLayout.setVisibility(View.VISIBLE);
            modeSwitchLayout.setVisibility(View.VISIBLE);
            openedScheduleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same logic as the title back button.
        titleLeftBtnClick(null);
    }
}
