/*
 * Shows nearby players in a paged, pull-to-load XListView. On create it registers a receiver for
 * the eagle.action.location broadcast. If the stored isLocation preference is true, it shows a
 * loading dialog and starts MobileLocatorService; otherwise it asks the user with a dialog first.
 * Each broadcast stores longitude and latitude and refreshes the NearListAdapter pager, which is
 * also the list's listener. loadNearPersons posts the coordinates with page and page size to
 * nearPersons. onDestroy stops the locator service, unregisters the receiver and clears
 * FinalBitmap's loading and failure images.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.NearAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.ListPager;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.NearBean;
import com.tornevel.eagle.service.MobileLocatorService;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class NearActivity extends NetBaseActivity {

    XListView listView;

    NearAdapter adapter;

    ListPager<NearBean> nearLoader;

    private double longitude;

    private double latitude;

    /**
     * Sent as pageNum and also given to the pager, so both use a page length of 10.
     */
    private int pageSize = 10;

    private MobileLocatorReceiver locationReceiver = new MobileLocatorReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        actionBar.hide();
        ((TextView) findViewSafe(R.id.title)).setText("附近谁在玩");
        initList();
        IntentFilter filter = new IntentFilter();
        // Registered here and unregistered in onDestroy; the pair must stay matched, since
        // unregistering a receiver that was never registered throws.
        filter.addAction("eagle.action.location");
        registerReceiver(locationReceiver, filter);
        if (Prefs.getBoolean2("isLocation")) {
            showLoading();
            // 启动位置服务
            Intent i = new Intent(this, MobileLocatorService.class);
            startService(i);
        } else {
            showLocationDialog();
        }

    }

    private void initList() {
        listView = (XListView) findViewSafe(R.id.listview);
        ArrayList<NearBean> nearList = new ArrayList<NearBean>();
        adapter = new NearAdapter(this, nearList);
        listView.setPullLoadEnable(true);
        // The same nearList instance goes to both the adapter and the pager.
        nearLoader = new NearListAdapter(this, nearList, listView, pageSize);
        listView.setXListViewListener(nearLoader);
        listView.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        stopService(new Intent(this, MobileLocatorService.class));
        unregisterReceiver(locationReceiver);
        FinalBitmap fb = FinalBitmap.create(this);
        fb.configLoadingImage((Bitmap) null);
        fb.configLoadfailImage((Bitmap) null);
        super.onDestroy();
    }

    /**
     * 获取某位置附近的玩家
     */
    final void loadNearPersons(int page) {
        // Zero in either coordinate counts as no fix, which is also the state before any broadcast
        // arrives. A position exactly on the equator or the prime meridian takes this path too,
        // and the dialog hands control to NearExitCallback.
        if (longitude == 0 || latitude == 0) {
            DialogUtils.showMessageDialogCallback("无法定位，请稍候重试!", this, new NearExitCallback(this));
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString2("uid"));
        params.put("vsn", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("lon", String.valueOf(longitude));
        params.put("lat", String.valueOf(latitude));
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(pageSize));
        HttpHelper.post(this, AppConfig.baseUrl + "nearPersons", new NearListCallback(this), params);
    }

    /**
     * 定位权限提示框
     */
    private void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("\"快乐家\"需要使用你当前的位置");
        builder.setPositiveButton("好", new LocationDialogClickListener(this));
        builder.setNegativeButton("不允许", new NearExitDialogClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 接收位置更新广播消息的内部类
     */
    public class MobileLocatorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0, which loadNearPersons treats as no location.
            longitude = intent.getDoubleExtra("longitude", 0);
            latitude = intent.getDoubleExtra("latitude", 0);
            // Every broadcast, not only the first, triggers a pager refresh.
            nearLoader.refresh();
        }
    }

    final void showLoading() {
        // The dialog is created once and reused. It is shown only while the activity is not
        // finishing, because showing a dialog on a finishing activity can fail with a window
        // error.
        if (loadingDialog == null) {
            loadingDialog = getDialog();
        }
        if (!NearActivity.this.isFinishing()) {
            loadingDialog.show();
        }
    }

}
