/*
 * First screen of the school region picker. It lists province names from RegionLoader and shows
 * the device's current city in a header row above them. onCreate injects views, attaches the row
 * listener and calls loadProvinces. loadProvinces adds the header, starts a Baidu location client,
 * builds a SimpleAdapter and posts message 1, so that SchoolProvinceHandler attaches the adapter
 * and closes the progress dialog. Location results arrive through LocationReceiver and only change
 * the header text.
 */
package com.tornevel.eagle.activity.home.school;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.util.RegionLoader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSchoolProvinceActivity extends NetBaseActivity {

	@ViewInject(R.id.list)
	ListView listView;
	/**
	 * Province names in the order the adapter shows them, one map entry per name under the key
	 * "title".
	 */
	String[] provinces;
	SimpleAdapter adapter;
	ProgressDialog progressDialog;

	/**
	 * Created in startLocation; onDestroy unregisters the listener and stops this client, so it
	 * must exist by then.
	 */
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationReceiver();
	TextView locationView;
	private RegionLoader dataProvider;

	@SuppressLint("HandlerLeak")
	Handler handler = new SchoolProvinceHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getString(R.string.schoolInProvince);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_select);
		ViewUtils.inject(this);
		dataProvider = new RegionLoader(this);
		listView.setOnItemClickListener(new SchoolProvinceItemClickListener(this));
		loadProvinces();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			LogUtils.reportControl(this, "klj-27-SchoolSelection-0-icon-t-Province-back");
			this.onBackPressed();
		}
		return true;
	}
	
	public void loadProvinces() {
		// The last two arguments make the dialog indeterminate and cancelable, so the user can
		// dismiss it before loading ends.
		progressDialog = ProgressDialog.show(this, "", "加载中，请稍等 …", true,
				true);
		
		Object ob = getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutInflater inflater = (LayoutInflater) ob;
		View locationLayout = inflater.inflate(R.layout.include_school_select_location, null);
		locationView = (TextView)locationLayout.findViewById(R.id.locationName);
		// A ListView header takes row 0, so province rows start at position 1. It is added here,
		// before the handler calls setAdapter, which older Android versions require.
		listView.addHeaderView(locationLayout);
		startLocation();

		// Province data is read synchronously, so the posted message only delays attaching the
		// adapter to a later pass of the UI message queue.
		provinces = dataProvider.provinceNames();
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < provinces.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("title", provinces[i]);
			list.add(map);
		}
		// Each map's "title" value is bound to the R.id.name view in every row.
		adapter = new SimpleAdapter(this, list, R.layout.item_class_select,
				new String[] { "title" }, new int[] { R.id.name });
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	private void startLocation() {
		locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);//是否打开GPS
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(60*60*1000);//设置发起定位请求的间隔时间为1小时
        option.disableCache(true);//禁止启用缓存定位
        option.setPoiNumber(5);	//最多返回POI个数   
        option.setPoiDistance(1000); //poi查询距离        
        option.setPoiExtraInfo(true); //是否需要POI的电话和地址等详细信息        
        locationClient.setLocOption(option);
        // A fix is requested only if the client is already running; start() below begins locating
        // in any case.
        if(locationClient != null && locationClient.isStarted()){
        	locationClient.requestLocation();
        }
        locationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog in case it is still showing when the screen closes.
		progressDialog.cancel();
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
	}
	
	/**
	 * Only the city is used. A null location or an empty city leaves the header as it was, and POI
	 * callbacks do nothing.
	 */
	class LocationReceiver implements BDLocationListener{
		@Override
		public void onReceiveLocation(BDLocation location) {
			if(location != null){
				if(!TextUtils.isEmpty(location.getCity())){
					locationView.setText(location.getCity());
				}
			}
		}

		@Override
		public void onReceivePoi(BDLocation location) {
		}
	}
}
