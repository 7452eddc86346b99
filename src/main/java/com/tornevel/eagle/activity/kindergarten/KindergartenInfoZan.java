package com.tornevel.eagle.activity.kindergarten;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.adapter.ZanListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.NewZanListBean;
import com.tornevel.eagle.model.NewZanListItemBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.AppUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 幼儿园点赞页面
 * 
 */
public class KindergartenInfoZan extends TopBaseActivity {
	/**
	 * Only broadcasts whose action equals this exact string reach the receiver registered in
	 * registerZanReceiver.
	 */
	private final String actionName = "点赞广播";
	TextView pointsText;
	TextView titleText;
	ImageView backImage;
	ImageView adImage;
	private BitmapUtils injector;
	/**
	 * Created with the activity, registered in onCreate and unregistered in onDestroy; the two
	 * calls must stay paired, since unregistering a receiver that was never registered throws
	 * IllegalArgumentException.
	 */
	private BroadcastReceiver receiver = new ZanBroadcastReceiver(this);
	/**
	 * Static, so one reference is shared by all instances and is reassigned by each onCreate.
	 */
	static ListView listView;
	MediaPlayer player;
	/**
	 * Both lists are handed to ZanListAdapter in onCreate, the backup list first.
	 */
	ArrayList<NewZanListItemBean> zanItems = new ArrayList<NewZanListItemBean>();
	ArrayList<NewZanListItemBean> zanItemsBackup = new ArrayList<NewZanListItemBean>();
	ZanListAdapter adapter;
	NewZanListBean zanList;
	String tag = "";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens at the very start, so the receiver is registered whenever onDestroy
		// later unregisters it.
		registerZanReceiver();
		// The window feature must be requested before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		setContentView(R.layout.dianzan_info_kindergarten);
		pointsText = (TextView) findViewById(R.id.jifenzhi);
		listView = (ListView) findViewById(R.id.listView1);
		backImage = (ImageView) findViewById(R.id.backimage);
		adImage = (ImageView) findViewById(R.id.guangaoimg);
		injector = new BitmapUtils(this);
		titleText = (TextView) findViewById(R.id.guanshutop);
		titleText.getPaint().setFakeBoldText(true);
		backImage.setOnClickListener(new ToolbarBackListener(this));
		adImage.setOnClickListener(new AdClickListener(this));
		// This assumes the launching intent carries extras; BitmapUtils loads the picture from the
		// kGCheerPic value into adImage.
		injector.display(adImage, getIntent().getExtras().getString("kGCheerPic"));
		tag = getIntent().getExtras().getString("tag");

		// The adapter is attached before the request starts, so the list view already has an
		// adapter when the list callback runs.
		adapter = new ZanListAdapter(KindergartenInfoZan.this, zanItemsBackup,
				zanItems);
		listView.setAdapter(adapter);
		// A failure while building or sending the request is only logged, so the one-time hint
		// below is still checked.
		try {
			loadZanList();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The flag is true until the hint has been shown once, because showZanToast clears it.
		if (Prefs.getBoolean("kinderzanjia")) {// 页面第一次加载时，才给提示
			showZanToast();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pauses any playing sound and closes the page itself; the key is then reported as
		// not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (player != null && player.isPlaying()) {
				player.pause();
			}
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void showZanToast() {
		// 点赞提示只显示一次
		Prefs.putBoolean("kinderzanjia", false);
		View view = getLayoutInflater().inflate(R.layout.customszan,
				(ViewGroup) findViewById(R.id.llToast));
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	public void registerZanReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(actionName);

		registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * 获取点赞列表
	 */
	final void loadZanList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		// Asks for page 0 with up to 100 entries in one request, and no later page is requested
		// here; loginFlag is "1" when logged in and "0" otherwise.
		params.put("page", "0");
		params.put("pageNum", "100");
		params.put("loginFlag", AppUtils.isLoggedIn(KindergartenInfoZan.this) ? "1"
				: "0");
		Log.e("params", params.toString() + "");
		// The reply is handled by ZanListCallback, which gets this activity passed twice.
		HttpHelper.request(this, AppConfig.baseUrl + "kGSingkidsList",
				new ZanListCallback(KindergartenInfoZan.this, this),
				params);
	}

	/**
	 * 点赞
	 */
	final void praiseKid(String kidId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		// Only the user, version, client type and the chosen kid id are sent when liking a kid.
		params.put("kidId", kidId);

		Log.e("params", params.toString() + "");
		// The reply to a like is handled by PraiseCallback.
		HttpHelper.request(this, AppConfig.baseUrl + "kGPraiseForKids",
				new PraiseCallback(KindergartenInfoZan.this, this),
				params);
	}

	/**
	 * Each activity instance creates its own ZanHandler bound to itself.
	 */
	Handler handler = new ZanHandler(this);
}
