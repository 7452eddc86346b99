/*
 * Shows the interactive-program list. On create it starts MyService, requests the server time and
 * then the program list, and binds the adapter to the interacts list that canInteract inspects.
 * Every request is a POST carrying the stored uid, the app version and ctype 1, and each response
 * goes to a callback object built with this activity. Leaving through the home button, the Back
 * key or the Home key clears MyService's static running flag before the page closes. isSameWeek is
 * a static helper that compares two millisecond timestamps by calendar week.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.adapter.InteractAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.InteractBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 全民互动主页面
 */
public class InteractActivity extends TopBaseActivity {
    private ListView listView;
    /**
     * The same list instance is handed to InteractAdapter; it starts empty, so canInteract returns
     * false until entries are added to it.
     */
    ArrayList<InteractBean> interacts = new ArrayList<InteractBean>();
    InteractAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact);
        // MyService is started before any request is sent; its onStartCommand only logs and then
        // defers to the default behaviour.
        Intent intent = new Intent(this, MyService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("alex");
        startService(intent);

        listView = (ListView) findViewById(R.id.interact_listview);
        adapter = new InteractAdapter(this, interacts);

        // The server-time request is issued before the program-list request, and both use the same
        // uid, vsn and ctype body.
        loadServerTime();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new InteractItemClickListener(this));
        loadPrograms(1);
    }


    /**
     * Posts the same uid, vsn and ctype 1 body to submitFreeQuizResult; the response goes to
     * ResultUploadCallback, which receives this activity in both arguments.
     */
    final void submitFreeQuizResult() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString2("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        Log.e("params", params.toString()+"");
        HttpHelper.post(this, AppConfig.baseUrl + "submitFreeQuizResult", new ResultUploadCallback(this, this),
                params);
    }

    /**
     * True once the program list has loaded.
     */
    final boolean canInteract() {
        return !interacts.isEmpty();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:// 点击左上角返回按钮事件
                // Clears MyService's static running flag before going back, the same step
                // onKeyDown takes for the Back and Home keys.
                MyService.setRunning(false);
                this.onBackPressed();
                break;
            default:
                break;
        }
        // True is returned for every item, so the menu event counts as handled even for ids other
        // than home.
        return true;
    }

    private void loadPrograms(int clearCache) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString2("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");

        HttpHelper.post(this, AppConfig.baseUrl + "getPrograms", new InteractListCallback(this, this), params);
    }

    /**
     * 判断两个时间戳是否是同一周
     */
    public static boolean isSameWeek(String time, String time2) {
        // An empty second timestamp becomes 0, the epoch instant, instead of making Long.parseLong
        // fail.
        if(time2.equals("")){
            time2="0";
        }
        // Each millisecond string is formatted to a yyyy-MM-dd day in the default time zone and
        // parsed back below, which drops the time of day before the week comparison.
        Date dateOne = new Date(Long.parseLong(time));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        time = sdf.format(dateOne);
        Date dateTwo = new Date(Long.parseLong(time2));
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        time2 = sdf2.format(dateTwo);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = dateFormat.parse(time);
            date2 = dateFormat.parse(time2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);

        // The year difference picks the case, and any gap beyond one year returns false. Example:
        // the earlier date is 30 December and the later date is 2 January of the next year. The
        // difference is 1, and the earlier date's month is 11, so the two WEEK_OF_YEAR values are
        // compared. Under a locale whose week 1 holds 1 January, both dates can report week 1 and
        // the result is true.
        int year = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);

        if (year == 0) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (year == 1) {
            if (cal2.get(Calendar.MONTH) == 11) {
                if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                    return true;
                }
            }
        } else if (year == -1) {
            if (cal1.get(Calendar.MONTH) == 11) {
                if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a key-down of Back or Home, the method clears the flag and finishes the activity.
        // False is returned for every key, so the event still goes on to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyService.setRunning(false);
            InteractActivity.this.finish();
        }
        return false;
    }

    private void loadServerTime() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString2("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        HttpHelper.post(this, AppConfig.baseUrl + "getSerTime", new InteractListCallback2(this, this), params);
    }
}
