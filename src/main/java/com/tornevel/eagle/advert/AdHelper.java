/*
 * Builds and sends an ad request, then reports click and impression events. loadAd fills a
 * parameter map from fixed values, network and carrier type, device identifiers, the user agent
 * and screen density. It appends the map to advBean.jumpParamOrUrl and hands the response to
 * AdvertYdLoader along with this helper. reportAdClick posts a click event to the app's own
 * server, and reportImpressions sends a GET to each URL held in urs.
 */
package com.tornevel.eagle.advert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.util.NetworkUtils;
import com.tornevel.eagle.util.StringUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class AdHelper {
	
	/**
	 * Impression URLs read by reportImpressions. No method of this class assigns it, and while it
	 * is null or empty no request is sent.
	 */
	JSONArray urs;
	/**
	 * Both fields hold the Activity given to the constructor: context serves resources and system
	 * services, and activity is what HttpUtil.getRequest receives.
	 */
	Context context;
	Activity activity;

	public AdHelper(Activity activity) {
		this.context = activity;
		this.activity = activity;
	}


	@SuppressLint("NewApi")
	public void loadAd(AdvBean advBean, ImageView adView) {
		//configure http get request
		
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("adspaceid", "YOUR_AD_SPACE_ID");
		paramsMap.put("bid", "acmeYdAD" + System.currentTimeMillis() + StringUtils.randomAlphanumeric(5));  //引用唯一码 同一请求不重复即可
		paramsMap.put("adtype", "2");
		paramsMap.put("pkgname", "com.tornevel.eagle");  //APP广告填写package
		paramsMap.put("appname", context.getResources().getString(R.string.app_name));  //把app的名字填上
		
		// Maps the NetworkUtils type to the conn code: 1 gives "2", 2 gives "3" and 3 gives "4".
		// -101 and any unlisted value, e.g. 4, keep the default "1".
		int connectType = NetworkUtils.getNetworkType(context);
		String ct = "1";
		switch (connectType) {
		case 1: //wifi
			ct = "2";
			break;
		case 2: //2g
			ct = "3";
			break;
		case 3: //3g
			ct = "4";
			break;
		case -101: //unknown
			ct = "1";
			break;
		}
		paramsMap.put("conn",ct); //网络连接类型
		
		// Not an identity map: type 2 sends "3" and type 3 sends "2", while 1 and any other value
		// send "1".
		int type = NetworkUtils.getCarrierType(context);
		String carrier = "1";
		switch (type) {
		case 1: //china mobile
			carrier = "1";
			break;
		case 2: //china unicom
			carrier = "3";
			break;
		case 3: //china telecom
			carrier = "2";
			break;
		}
		paramsMap.put("carrier",carrier); //operator 运营商
		
		paramsMap.put("apitype","2");//api版本
		paramsMap.put("os","0"); //1：ios 0：Android 
		paramsMap.put("osv",android.os.Build.VERSION.RELEASE); //系统版本
		// imei and idfa both carry tm.getDeviceId(), which is read a second time further down.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		paramsMap.put("imei",tm.getDeviceId()); //IEMI IOS不填写
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String macAddress = wifiInfo.getMacAddress();
		// A null or empty MAC is sent as an empty value; otherwise colons are dropped and letters
		// uppercased, so "0a:1b" becomes "0A1B".
		paramsMap.put("wma", TextUtils.isEmpty(macAddress) ? "" : macAddress.replace(":", "").toUpperCase()); //wma mac 地址
		String deviceId2 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		paramsMap.put("aid", deviceId2); //android id
		paramsMap.put("aaid", "");//android 广告id
		String deviceId = tm.getDeviceId();
		paramsMap.put("idfa", deviceId);
		paramsMap.put("oid", "");
		paramsMap.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
		paramsMap.put("device",android.os.Build.MODEL); //设备型号
		String userAgent = "";
		// API 17 and later read the default agent statically; older versions construct a WebView
		// only to read its settings.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			userAgent = WebSettings.getDefaultUserAgent(context);
		} else {
			userAgent = new WebView(context).getSettings().getUserAgentString();
		}
		paramsMap.put("ua",userAgent); //当前使用的user agent
		paramsMap.put("ip",StringUtils.intToIpAddress(wifiInfo.getIpAddress()));
		
		// Only density is read from these metrics; the width and height below stay 1242 and 252
		// whatever the screen size.
		DisplayMetrics dm= DialogUtils.getDisplayMetrics2(context);
		paramsMap.put("width", String.valueOf(1242)); // 广告宽度
		paramsMap.put("height", String.valueOf(252)); // 广告高度
		paramsMap.put("pid", "YOUR_AD_PID"); // 广告私有属性id，用来区分APP的，APP广告必填
		paramsMap.put("pcat", "15");
		paramsMap.put("debug", "0");
		paramsMap.put("density",String.valueOf(dm.density)); //密度
		
		//build http params pairs
		HttpUtil.urlEncodeValues(paramsMap);
		// The map went through HttpUtil.urlEncodeValues just above, so every parameter must be put
		// before that call; buildUrl then joins the map onto advBean.jumpParamOrUrl.
		String str = HttpUtil.buildUrl(advBean.jumpParamOrUrl, paramsMap);
		HttpUtil.getRequest(activity, str, new AdvertYdLoader(this, adView, advBean), new HashMap<String, String>());
		
	}

    
	final void reportAdClick(String eventId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("os", "android");
		params.put("action",eventId);
		params.put("deviceNo",AppUtils.getDeviceId2(context));
		HttpUtil.postRequest(context, AppConfig.BASE_URL + "countAdvClick", new AdvertEmptyCallback(this), params);
	}

	public void reportImpressions() {
		if (urs != null && urs.length() > 0) {
			for(int i = 0; i < urs.length(); i++) {
				try {
					if(!urs.isNull(i)) {
						if(!TextUtils.isEmpty(urs.getString(i)))
							LogUtils.logError("imgtracking", "imgtracking = "+ urs.getString(i));
					}
					// Sent for every index, including one the log check skipped; a JSONException
					// on one entry is printed and the loop goes on to the next.
					HttpUtil.getRequest(activity, urs.getString(i), new DefaultResponseCallback(), new HashMap<String, String>());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
