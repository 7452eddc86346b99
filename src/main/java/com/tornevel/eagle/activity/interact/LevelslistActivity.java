/*
 * Lists levels taken from the application-wide levelsList. Every level goes into allLevels and the
 * first half, rounded up, into visibleLevels, and both lists are given to LevelsAdapter, which is
 * notified after each fill. If the application holds no level list, the activity finishes at once.
 * On create it also posts a myCredit request handled by CreditCallback, and on restart both lists
 * are cleared and refilled from the same shared data. LevelsCountdown writes an mm:ss countdown
 * into countdownView; when it finishes, it reopens this activity with the same extras and closes
 * the current one.
 */
package com.tornevel.eagle.activity.interact;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.LevelsAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.LevelsBean;
import com.tornevel.eagle.model.LevelsListBean;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 全民互动主页面关卡
 */
public class LevelslistActivity extends NetBaseActivity {
    private ListView listView;
    private ArrayList<LevelsBean> allLevels=new ArrayList<LevelsBean>();
    private ArrayList<LevelsBean> visibleLevels = new ArrayList<LevelsBean>();
    LevelsCountdown timer;
    LevelsAdapter adapter;
    TextView countdownView;
    /**
     * onDestroy cancels timer only when this flag is true.
     */
    private boolean timerStarted = false;


    @Override
    protected void onRestart() {
        super.onRestart();  
        // Both lists are cleared before refilling; otherwise populateLevels would append a second
        // copy of every level.
        allLevels.clear();
        visibleLevels.clear(); 
        populateLevels();
    }   

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.hide();
        setContentView(R.layout.activity_levelslist);
        
        listView = (ListView) findViewById(R.id.levelslist);
        // Both lists are passed to the adapter, and populateLevels changes them in place before
        // calling notifyDataSetChanged.
        adapter = new LevelsAdapter(this, visibleLevels, allLevels);
        listView.setAdapter(adapter);
        loadMyCredit();
        populateLevels();
    }

    private void loadMyCredit() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString2("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        Log.e("params", params.toString()+"");
        HttpHelper.post(this, AppConfig.baseUrl + "myCredit", new CreditCallback(this, this), params);
    }

    private void populateLevels() {
        LevelsListBean levelsBean = EagleApplication.getInstance().levelsList;
        // Without a shared level list there is nothing to show, so the page closes before touching
        // the adapter.
        if (levelsBean == null) {
            LevelslistActivity.this.finish();
            return;
        }
        
        adapter.notifyDataSetChanged();
        if(levelsBean.groups.size()==0){
            Toast.makeText(LevelslistActivity.this, "没有新的数据", Toast.LENGTH_LONG).show();
        }else{
            allLevels.addAll(levelsBean.groups);
            // 只显示前一半关卡，数量为奇数时多取一个
            if(levelsBean.groups.size()%2==0){
                for (int i = 0; i < levelsBean.groups.size()/2; i++) {
                    visibleLevels.add(allLevels.get(i));
                }
            }else{
                for (int i = 0; i < levelsBean.groups.size()/2+1; i++) {
                    visibleLevels.add(allLevels.get(i));
                }
            }
            
        }
        adapter.notifyDataSetChanged();
    }

    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyService.setRunning(false);
        if (timerStarted) {
            timer.cancel();
        }
        
    }

    /**
     * A countdown tied to an owning LevelslistActivity through the owner field, which must be set
     * before the first tick or finish because both callbacks dereference it.
     */
    class LevelsCountdown extends CountDownTimer {
        int ticks;
        LevelslistActivity owner;

        protected LevelsCountdown() {
            // The base timer is built with zero total time and zero interval.
            super(0, 0);
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is treated as a moment after the epoch and formatted as mm:ss.
            // For example, 125000 ms shows 02:05 in a zone whose offset is whole hours, and
            // minutes wrap after 59.
            Date date = new Date(millisUntilFinished);
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            String str = formatter.format(date);
            System.out.println(str);
            ticks++;

            owner.countdownView.setText("     倒计时:" + str);
        }

        @Override
        public void onFinish() {
            // The same extras start a fresh instance of this page, and the current one is finished
            // right after.
            owner.openActivityWithExtras(LevelslistActivity.class, owner.getIntent().getExtras());
            owner.finish();
        }

    }
}
