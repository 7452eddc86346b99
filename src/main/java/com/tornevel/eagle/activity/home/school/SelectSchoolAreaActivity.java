/*
 * Lists the third-level area names under one city, looking up the province and city by the names
 * in the "province" and "city" extras. A progress dialog is shown while the list is built. The
 * finished SimpleAdapter is attached through a message posted to the main-thread handler, which
 * also closes the dialog. Item taps go to SchoolAreaItemClickListener. position1 and position2 are
 * kept in fields.
 */
package com.tornevel.eagle.activity.home.school;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.model.CityBean;
import com.tornevel.eagle.model.ProvinceBean;
import com.tornevel.eagle.util.RegionLoader;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSchoolAreaActivity extends NetBaseActivity {
    @ViewInject(R.id.list)
    ListView areaList;
    String[] areaNames;
    SimpleAdapter areaAdapter;
    ProgressDialog loadingDialog;
    private RegionLoader areaProvider;
    int provinceIndex;
    int cityIndex;

    /**
     * Created with the activity on the main thread, so handleMessage runs on the main looper after
     * onCreate returns.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {// handle message
            switch (msg.what) {
                case 1:
                    areaList.setAdapter(areaAdapter);
                    break;
            }
            // Runs for every message, so the dialog closes even for a "what" value other than 1.
            loadingDialog.cancel();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getString(R.string.schoolInArea);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_select);
        ViewUtils.inject(this);
        areaProvider = new RegionLoader(this);
        areaList.setOnItemClickListener(new SchoolAreaItemClickListener(this));
        provinceIndex = getIntent().getExtras().getInt("position1");
        cityIndex = getIntent().getExtras().getInt("position2");
        String provinceString = getIntent().getStringExtra("province");
        ProvinceBean province = areaProvider.findProvince(provinceString);
        String cityString = getIntent().getStringExtra("city");
        CityBean city = areaProvider.findCity(cityString, province);
        // The list rows follow this array's order, so row i shows areaNames[i].
        areaNames = areaProvider.areaNames(city);
        showAreas();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                LogUtils.reportControl(this, "klj-27-SchoolSelection-0-icon-t-County-back");
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void showAreas() {
        // The two trailing true arguments make the dialog indeterminate and cancelable by the
        // user.
        loadingDialog = ProgressDialog.show(this, "", "加载中，请稍等 …", true, true);
        List<Map<String, String>> listData = new ArrayList<Map<String, String>>();
        // Each row is a map with a single "title" key. The adapter binds that key to R.id.name in
        // item_class_select.
        for (int i = 0; i < areaNames.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", areaNames[i]);
            listData.add(map);
        }
        // 创建一个SimpleAdapter，作为Android listItem与数据之间的桥梁
        areaAdapter = new SimpleAdapter(this, listData,
                R.layout.item_class_select, new String[]{"title"},
                new int[]{R.id.name});
        Message msg = new Message();
        msg.what = 1;
        // The adapter is attached only when this queued message is handled. Until then the list
        // stays empty behind the dialog.
        handler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadingDialog is set in showAreas during onCreate. Cancelling again here closes the
        // dialog if the activity is destroyed before the queued message runs.
        loadingDialog.cancel();
    }

}
