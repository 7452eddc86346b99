/*
 * Shows today's schedule plans in a swipeable list, loaded from the server or from the local
 * database depending on login state and on flags kept in ScheduleUtils and Prefs. Server replies
 * arrive in the callback classes, which assign todayPlans or allPlans, save them through the save
 * methods here and then call showContent or markListProcessDone. PlanAdapter reads todayPlans on
 * every call, so rows reflect whichever list was assigned last, and the click and swipe listeners
 * change each plan's opened and slided flags before asking the adapter to redraw. onCreate must
 * build the views before the first load, and onResume decides again on each return whether to
 * reload.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.activity.schedule.service.TodayScheduleAlarmService;
import com.tornevel.eagle.activity.schedule.util.ScheduleUtils;
import com.tornevel.eagle.activity.schedule.view.ItemShowStatusListener;
import com.tornevel.eagle.activity.schedule.view.SwipeLeftListView;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.SchedulePlanBean;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.model.SchedulePlanListBean;
import com.tornevel.eagle.model.ScheduleTodayPlanBean;
import com.tornevel.eagle.model.ScheduleTodayPlanBeanForDB;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.util.Logger;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields without private are read and written directly by the listener and callback classes in
 * this package.
 */
public class TodayScheduleListActivity extends TopBaseActivity {
    /**
     * One log tag shared with those helper classes.
     */
    public static final String TAG = TodayScheduleListActivity.class
            .getSimpleName();
    /**
     * Visible only when todayPlans has entries; otherwise noListLayout takes its place.
     */
    SwipeLeftListView listView;
    RelativeLayout noListLayout;
    /**
     * Created once in onCreate and bound to listView by showContent and showListView.
     */
    PlanAdapter adapter;
    /**
     * Seven row icons: indices 0 to 5 cycle by row position and index 6 is kept for user-defined
     * plans.
     */
    private int[] iconIds;
    // 今天计划列表
    ScheduleTodayPlanListBean todayPlans;
    // 所有计划列表
    SchedulePlanListBean allPlans;
    /**
     * POST parameters shared by both requests; the uid entry is refreshed on every logged-in load.
     */
    private HashMap<String, String> requestParams;
    private String todayUrl;
    private String allUrl;
    /**
     * uid used by the last logged-in load, or null before one; onResume compares it with the
     * stored uid to spot a different account.
     */
    private String lastUid = null;
    // 表示全部所有计划是否加载完毕
    private boolean allLoaded = false;
    // 表示全部今天计划是否加载完毕
    private boolean todayLoaded = false;
    /**
     * Built once and attached to listView by showListView.
     */
    private ItemShowStatusListener itemStatusListener;

    private ImageView leftBtn;
    ImageView rightBtn;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.log(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_schedule_list_new);
        // Requests TodayScheduleAlarmService each time this screen is created; for a running
        // service startService only delivers another start request.
        startService(new Intent(TodayScheduleListActivity.this,
                TodayScheduleAlarmService.class));
        iconIds = new int[] { R.drawable.icon_fenlei_1,
                R.drawable.icon_fenlei_2, R.drawable.icon_fenlei_3,
                R.drawable.icon_fenlei_4, R.drawable.icon_fenlei_5,
                R.drawable.icon_fenlei_6, R.drawable.icon_custom };
        // Today's arrangement and all arrangements come from two separate endpoints under
        // AppConfig.baseUrl.
        todayUrl = AppConfig.baseUrl + "viewTodayArrange";
        allUrl = AppConfig.baseUrl + "myAllArrange";
        // 初始化的适配器
        adapter = new PlanAdapter(this);
        // 初始化POST请求参数，
        requestParams = new HashMap<String, String>();
        // vsn and ctype stay fixed for the screen's lifetime, while uid is put in by
        // loadScheduleList2.
        requestParams.put("vsn", AppConfig.versionName);
        requestParams.put("ctype", "1");

        // 列表项左滑时监听
        itemStatusListener = new SwipeItemListener(this);

        // Views must be looked up before loadScheduleList2, because the database paths call
        // showContent or showEmptyView at once and those write to listView, noListLayout and
        // titleView.
        initTitleBar();
        initViews();
        loadScheduleList2(true);
    }

    // 所有计划和今天计划都加载完毕时关闭加载对话框
    synchronized boolean markListProcessDone(String type) {
        // Each server callback reports here once, and the dialog closes only after both have;
        // synchronized so the flag update and the check happen as one step. Example: "all" arrives
        // first, so allLoaded is true, todayLoaded false and false is returned; when "today"
        // follows both are true and true is returned. Any other type string changes nothing and
        // returns false.
        boolean ret = false;
        Logger.log(TAG, "getListProcessDone(" + type + ")");
        if (type.equals("all")) {
            allLoaded = true;
            ret = allLoaded && todayLoaded;
        }

        if (type.equals("today")) {
            todayLoaded = true;
            ret = allLoaded && todayLoaded;
        }

        // Clearing both flags after a full pair lets a later full reload count from zero again.
        if (ret) {
            allLoaded = false;
            todayLoaded = false;
        }

        if (ret) {
            loadingDialog.dismiss();
        }
        return ret;
    }

    // 如果本地数据库存在数据，并且网络请求服务器有信息改变的时候获取服务器端数据，否则获取本地数据库的数据
    private void loadScheduleList2(boolean flag) {
        Logger.log(TAG, "loadScheduleList(" + flag + ")");
        // When logged in with flag true there are three outcomes: a full server download of both
        // lists behind a loading dialog, a server fetch of today's list only, or a database read;
        // flag false always reads the database.
        if (DeviceUtils.isUserLoggedIn(this)) {
            Logger.log(TAG, "isLogined");
            // The stored uid goes into requestParams so both requests are made for this account,
            // and is remembered for onResume's account check.
            lastUid = Prefs.getString2("uid");
            requestParams.remove("uid");
            requestParams.put("uid", lastUid);
            if (flag) {
                // The lighter paths need ScheduleUtils.isFirstLaunch() true and
                // shouldRefreshAllSchedules() false; any other combination downloads both lists.
                if (ScheduleUtils.isFirstLaunch() && !ScheduleUtils.shouldRefreshAllSchedules()) {
                    // 启动过一次，如果有新的数据，更新
                    Logger.log(TAG, "launchedBefor()");

                    // consumeTodayScheduleChanged picks between a server refresh of today's list
                    // and the database copy; the server fetch here uses the fallback callback,
                    // which shows the result itself and opens no dialog.
                    if (ScheduleUtils.consumeTodayScheduleChanged()) {
                        // 今天计划有修改
                        // 要求这里只更新今天计划
                        loadTodayPlansFromServer(false);
                    } else {
                        loadTodayPlansFromDb();
                        showContent("不获取数据，根据原始数据显示相关页面");
                    }
                } else {
                    // 第一次启动
                    Logger.log(TAG, "!launchedBefor()");
                    ScheduleUtils.setFirstLaunch(true);
                    getDialog();
                    loadingDialog.show();
                    // Both requests run at the same time and each callback reports to
                    // markListProcessDone, so whichever finishes second closes the dialog; both
                    // also call SchedulePrefs.setRefreshTime with their own plantime, so the later
                    // reply writes last.
                    loadAllPlansFromServer();
                    loadTodayPlansFromServer(true);
                }
            } else {
                loadTodayPlansFromDb();
                showContent("不获取数据，根据原始数据显示相关页面 aaa");
            }
        } else {
            // 未登陆
            Logger.log(TAG, "用户未登录，显示添加页面 ----->  showNoList()");
            showEmptyView();
        }
    }

    private void loadAllPlansFromServer() {
        Logger.log(TAG, "getAllScheduleListFormServerAndSaveToDB()");
        HttpHelper.post(this, allUrl, new AllPlansCallback(this), requestParams);
    }

    private void loadTodayPlansFromServer(boolean updateUiOnFail) {
        Logger.log(TAG, "getTodayScheduleListFromServerAndSaveToDB("
                + updateUiOnFail + ")");
        // true selects TodayPlansCallback, which also reports to markListProcessDone for the
        // loading dialog; false selects TodayPlansFallbackCallback, which does not report.
        if (updateUiOnFail) {
            HttpHelper.post(this, todayUrl, new TodayPlansCallback(this), requestParams);
        } else {
            HttpHelper.post(this, todayUrl, new TodayPlansFallbackCallback(this, this),
                    requestParams);
        }
    }

    final void showContent(String tag) {
        // The choice rests on todayPlans alone: a null bean, a null list and an empty list all
        // lead to the empty page. The tag argument only goes into the log.
        boolean havingData = todayPlans != null
                && todayPlans.getPlans() != null
                && todayPlans.getPlans().size() > 0;
        if (havingData) {
            listView.setAdapter(adapter);
            showListView();
        } else {
            Logger.log(TAG, "chagePageShowContent() ----->  showNoList()" + tag);
            showEmptyView();
        }
    }

    // 将所有计划的内容列表信息保存到数据库
    void saveAllPlansToDb(SchedulePlanListBean allPlans) {
        Logger.log(TAG, "saveMyAllScheduleListToDB()");
        // Nothing is saved when the list is null or empty. Otherwise each server bean is copied
        // into a new SchedulePlanBeanForDB and the whole list is saved in one call.
        if (allPlans != null && allPlans.getPlans() != null
                && allPlans.getPlans().size() > 0) {
            List<SchedulePlanBean> allPlanList = allPlans.getPlans();
            List<SchedulePlanBeanForDB> plans = new ArrayList<SchedulePlanBeanForDB>();
            for (SchedulePlanBean planBean : allPlanList) {
                SchedulePlanBeanForDB planBeanForDB = new SchedulePlanBeanForDB();
                SchedulePlanBean.convertToSchedulePlanBeanForDB(planBean,
                        planBeanForDB);
                plans.add(planBeanForDB);
            }
            ScheduleDbHelper scheduleDbHelper = ScheduleDbHelper
                    .getInstance(this);
            try {
                scheduleDbHelper.saveSchedulePlans(plans);
            } catch (DbException e) {
                // A failed save is only logged; allPlans in memory is left as it was.
                Logger.log(TAG, "save my all schedule info to DB error!");
                e.printStackTrace();
            }
        }
    }

    // 从数据库获取今天计划数据
    private void loadTodayPlansFromDb() {
        Logger.log(TAG, "getTodayScheduleListFromDB");
        ScheduleDbHelper scheduleDbHelper = ScheduleDbHelper.getInstance(this);
        // A new bean replaces todayPlans on every database load and is marked successful.
        todayPlans = new ScheduleTodayPlanListBean();
        todayPlans.setSuccess(true);
        try {
            List<ScheduleTodayPlanBeanForDB> planForDBList = scheduleDbHelper
                    .findAllTodayPlans();
            List<ScheduleTodayPlanBean> planList = new ArrayList<ScheduleTodayPlanBean>();
            // A null result from the database leaves an empty list, so showContent then shows the
            // empty page.
            if (planForDBList != null) {
                for (ScheduleTodayPlanBeanForDB item : planForDBList) {
                    Logger.log(TAG, "get today schedule from db item:" + item.getPlanName());
                    ScheduleTodayPlanBean todayPlanInfo = new ScheduleTodayPlanBean();
                    ScheduleTodayPlanBeanForDB.convertToScheduleTodayPlanBean(
                            item, todayPlanInfo);
                    Logger.log(TAG, "convert bean=" + todayPlanInfo.toString());
                    planList.add(todayPlanInfo);
                }
            }
            todayPlans.setPlans(planList);
        } catch (DbException e) {
            // On a database error setPlans is never reached and only a message is shown, so
            // todayPlans keeps just what a new bean starts with.
            showMessageRes(R.string.getLocalScheduleDataError);
            e.printStackTrace();
        }
    }

    // 保存今天计划数据
    void saveTodayPlansToDb(ScheduleTodayPlanListBean todayPlanList) {
        Logger.log(TAG, "saveTodayScheduleListToDB()");
        // Unlike saveAllPlansToDb, an empty list is still passed to saveTodayPlans; only a null
        // bean or null list skips the save.
        if (todayPlanList != null && todayPlanList.getPlans() != null) {
            List<ScheduleTodayPlanBeanForDB> planForDBList = new ArrayList<ScheduleTodayPlanBeanForDB>();
            for (ScheduleTodayPlanBean planBean : todayPlanList.getPlans()) {
                // 将服务器获取的数据转换成数据库对象
                ScheduleTodayPlanBeanForDB planForDB = new ScheduleTodayPlanBeanForDB();
                ScheduleTodayPlanBean.convertToScheduleTodayPlanBeanForDB(
                        planBean, planForDB);
                planForDBList.add(planForDB);
            }
            ScheduleDbHelper scheduleDbHelper = ScheduleDbHelper
                    .getInstance(this);
            try {
                scheduleDbHelper.saveTodayPlans(planForDBList);
            } catch (DbException e) {
                Logger.log(TAG, "save today schedule info to DB error!");
                e.printStackTrace();
            }
        }
    }

    // 显示没有数据页面
    private void showEmptyView() {
        Logger.log(TAG, "showNoList()");
        // Besides swapping visibility, the title is changed to the happySchedule text.
        titleView.setText(getString(R.string.happySchedule));
        listView.setVisibility(View.GONE);
        noListLayout.setVisibility(View.VISIBLE);
    }

    // 显示列表页面
    private void showListView() {
        Logger.log(TAG, "ShowList()");
        listView.setVisibility(View.VISIBLE);
        noListLayout.setVisibility(View.GONE);
        // The adapter and both row listeners are attached only when there are plans; the
        // visibility swap above happens either way.
        if (todayPlans != null && todayPlans.getPlans().size() > 0) {
            listView.setAdapter(adapter);
            // 列表项左滑时监听
            listView.setOnItemShowStatusListener(itemStatusListener);
            listView.setOnItemClickListener(new PlanItemClickListener(this));
        }
    }

    /**
     * Reads todayPlans live on every call instead of holding a copy, so it may only be bound while
     * todayPlans is non-null; showContent and showListView check that before binding it.
     */
    class PlanAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public PlanAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            return todayPlans.getPlans().size();
        }

        @Override
        public Object getItem(int position) {
            return todayPlans.getPlans().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private boolean checkedFlag = false;

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            PlanViewHolder mHolder = null;
            // A new row is inflated and its child views looked up once, then the holder travels in
            // the view's tag so recycled rows skip the lookups.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.item_schedule_chosed_new, null);
                mHolder = new PlanViewHolder();
                mHolder.movingLayout = (RelativeLayout) convertView
                        .findViewById(R.id.movingLayout);
                mHolder.nameView = (TextView) convertView
                        .findViewById(R.id.scheduleName);
                mHolder.timeView = (TextView) convertView
                        .findViewById(R.id.scheduleTime);
                mHolder.iconView = (ImageView) convertView
                        .findViewById(R.id.icon);
                mHolder.openCloseBtn = (ImageView) convertView
                        .findViewById(R.id.scheduleOpenCloseBtn);
                mHolder.btnsArea = (LinearLayout) convertView
                        .findViewById(R.id.btnsArea);
                mHolder.recordBtn = (LinearLayout) convertView
                        .findViewById(R.id.recordBtn);
                mHolder.timerBtn = (LinearLayout) convertView
                        .findViewById(R.id.timerBtn);
                mHolder.planBtn = (TextView) convertView
                        .findViewById(R.id.planBtn);
                mHolder.achieveBtn = (LinearLayout) convertView
                        .findViewById(R.id.achieveBtn);
                convertView.setTag(mHolder);
            } else {
                mHolder = (PlanViewHolder) convertView.getTag();
            }
            // Every value below is set on each call, because a recycled row still shows the
            // previous plan's name, icon and state.
            mHolder.nameView
                    .setText(todayPlans.getPlans().get(position).getPlanName());
            mHolder.timeView.setText(todayPlans.getPlans().get(position)
                    .getDays()
                    + " "
                    + todayPlans.getPlans().get(position).getRemindTime());

            // 根据位置显示对应图片，自定义图片是iconIds[6]
            mHolder.iconView.setImageResource(iconIds[position % 6]);
            // The icon set just above cycles through iconIds 0 to 5, so row 7 gets index 1; a
            // user-defined plan then has it replaced by iconIds[6].
            if (todayPlans.getPlans().get(position).isUserDefined()) {
                mHolder.iconView.setImageResource(iconIds[6]);
            }
            // 根据是否完成确定显示的图片
            if (todayPlans.getPlans().get(position).isHasDone()) {
                // The same done flag makes PlanItemClickListener open AchievementActivity instead
                // of the button area.
                mHolder.openCloseBtn
                        .setImageResource(R.drawable.richen_icon_wancheng);
            } else {
                mHolder.openCloseBtn
                        .setImageResource(R.drawable.richen_icon_zhankai);
            }
            // 根据是否展开显示或隐藏按钮区域
            if (todayPlans.getPlans().get(position).isOpened()) {
                // opened is toggled by PlanItemClickListener, which closes every other row on a
                // tap, so only the row it last opened shows its buttons.
                mHolder.btnsArea.setVisibility(View.VISIBLE);
            } else {
                mHolder.btnsArea.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    @Override
    protected void onResume() {
        String uid = Prefs.getString2("uid");
        // A non-empty uid different from lastUid means another account is stored, or the first
        // login since the screen opened while lastUid is still null; the flag loadScheduleList2
        // tests first is cleared before reloading for that uid.
        if (!TextUtils.isEmpty(uid) && !uid.equals(lastUid)) {
            ScheduleUtils.setFirstLaunch(false);
            loadScheduleList2(true);
        } else {
            Logger.log(TAG, "onResume");
            // onResume always follows onCreate, so a logged-in user's first resume lands here with
            // lastUid just set, and loadScheduleList2 runs again right after onCreate's call.
            if (DeviceUtils.isUserLoggedIn(this)) {
                showListView();
                // Only looks at the flag: loadScheduleList2(true) takes it when it refreshes. With
                // no change and the same uid, only the database is read.
                if (!Prefs.getBoolean2("TodayScheduleInfoChanged")
                        && lastUid != null && lastUid.equals(uid)) {
                    Logger.log(TAG, "onResume !ScheduleTool.isTodayScheduleInfoChanged()");
                    // With flag false this only rebuilds todayPlans from the database and redraws.
                    loadScheduleList2(false);
                } else {
                    Logger.log(TAG, "onResume ScheduleTool.isTodayScheduleInfoChanged()");
                    loadScheduleList2(true);
                }
            } else {
                showEmptyView();
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * leftBtn is hidden and rightBtn shows the add icon; the today title set here is replaced by
     * showEmptyView when there are no plans.
     */
    private void initTitleBar() {
        leftBtn = (ImageView) getView2(R.id.scheduleTitleLeftBtn);
        rightBtn = (ImageView) getView2(R.id.scheduleTitleRightBtn);
        titleView = (TextView) getView2(R.id.scheduleTitleName);
        leftBtn.setVisibility(View.GONE);
        titleView.setText(getString(R.string.tody));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.richen_icon_xinzheng);
    }

    private void initViews() {
        listView = (SwipeLeftListView) findViewById(R.id.scheduleListView);
        noListLayout = (RelativeLayout) getView2(R.id.noScheduleLayout);
    }

    /**
     * Opens ScheduleSelectActivity only when checkLoginState() returns true; the public (View)
     * signature is the form a layout's android:onClick attribute calls.
     */
    public void titleRightBtnClick(View v) {
        if (checkLoginState() == true) {
            openActivity(ScheduleSelectActivity.class);
        }
    }

    /**
     * Same action as titleRightBtnClick under a second name, for another view.
     */
    public void addSchedule(View v) {
        if (checkLoginState() == true) {
            openActivity(ScheduleSelectActivity.class);
        }
    }

    /**
     * Caches one row's child views for getView; the three action buttons are looked up here, but
     * the listeners find them again through view.findViewById.
     */
    public final class PlanViewHolder {
        public RelativeLayout movingLayout;
        public TextView nameView;
        public TextView timeView;
        public ImageView iconView;
        public ImageView openCloseBtn;
        public LinearLayout btnsArea;// 按钮区域
        public LinearLayout recordBtn;
        public LinearLayout timerBtn;
        public TextView planBtn;
        public LinearLayout achieveBtn;

        public boolean checked = false;

    }
}
