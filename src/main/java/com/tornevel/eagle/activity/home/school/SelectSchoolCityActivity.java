/*
 * Lists the second-level region names of the province named in the "province" extra. Item taps go
 * to SchoolCityItemClickListener. showCities sets the action bar title, shows a progress dialog,
 * builds a SimpleAdapter from the names, and posts a message. The main-thread handler attaches the
 * adapter and closes the dialog. The province's position arrives in the "position" extra.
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
import com.tornevel.eagle.model.ProvinceBean;
import com.tornevel.eagle.util.RegionLoader;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSchoolCityActivity extends NetBaseActivity {
    @ViewInject(R.id.list)
    ListView cityList;
    String[] cityNames;
    SimpleAdapter cityAdapter;
    ProgressDialog loadingDialog;
    boolean hasAreas;
    private RegionLoader areaProvider;
    int provinceIndex;

    /**
     * Runs on the main looper, after showCities and onCreate have returned.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {// handle message
            switch (msg.what) {
                case 1:
                    cityList.setAdapter(cityAdapter);
                    break;
            }

            // Closes the dialog for every message, whatever its "what" value.
            loadingDialog.cancel();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_select);
        ViewUtils.inject(this);
        areaProvider = new RegionLoader(this);
        cityList.setOnItemClickListener(new SchoolCityItemClickListener(this));
        // Must follow injection and areaProvider's creation, because showCities uses both.
        showCities();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                LogUtils.reportControl(this, "klj-27-SchoolSelection-0-icon-t-City-back");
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

    public void showCities() {
        String provinceString = getIntent().getStringExtra("province");
        ProvinceBean province = areaProvider.findProvince(provinceString);
        // This screen reads "position", while the area and school screens read "position1".
        provinceIndex = getIntent().getExtras().getInt("position");
        // Only the first entry of the first city is checked. If it is null, the area title is
        // used, otherwise the city title. A province with no cities, or a city with no entries,
        // makes get(0) throw.
        hasAreas = province.sub.get(0).sub.get(0) == null;
        if (hasAreas) {
            title = getString(R.string.schoolInArea);
        } else {
            title = getString(R.string.schoolInCity);
        }
        // The title is set here rather than before super.onCreate, because it depends on the
        // province's data.
        actionBar.setTitle(title);
        loadingDialog = ProgressDialog.show(this, "", "加载中，请稍等 …", true, true);
        cityNames = areaProvider.cityNamesByProvince(provinceString);
        List<Map<String, String>> listData = new ArrayList<Map<String, String>>();
        // One "title" map per name, in array order, so row i shows cityNames[i].
        for (int i = 0; i < cityNames.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("title", cityNames[i]);
            listData.add(map);
        }
        // 创建一个SimpleAdapter，作为Android listItem与数据之间的桥梁
        cityAdapter = new SimpleAdapter(this, listData,
                R.layout.item_class_select, new String[]{"title"},
                new int[]{R.id.name});
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the dialog again in case the activity is destroyed before the queued message
        // closes it.
        loadingDialog.cancel();
    }

}
