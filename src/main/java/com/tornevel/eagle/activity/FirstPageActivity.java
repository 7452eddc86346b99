/*
 * Builds the home screen. onCreate sets the layout, stacks four header views above a ListView, and
 * binds three adapters to lists the activity owns. It then posts one request for home page data
 * and starts AppDetectService. AdvertiseCallback receives the response and refills each list in
 * place before notifying its adapter, so initViews must finish before loadAdvertise runs. Public
 * click handlers that take a View report a control event and open other screens, several of them
 * only after isLogined passes.
 */
package com.tornevel.eagle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.home.MessageActivity;
import com.tornevel.eagle.activity.home.friend.MyFriendsActivity;
import com.tornevel.eagle.activity.home.friend.MyOptWallActivity;
import com.tornevel.eagle.activity.shake.ShakeActivity;
import com.tornevel.eagle.activity.todaygifts.TodayGiftsActivity;
import com.tornevel.eagle.activity.tool.PunchCardActivity;
import com.tornevel.eagle.adapter.InteractFirstAdapter;
import com.tornevel.eagle.adapter.InteractRecommendAdapter;
import com.tornevel.eagle.adapter.TopTabAdapter;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.BtnBean;
import com.tornevel.eagle.model.FirstPageBean;
import com.tornevel.eagle.model.InteractBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.service.AppDetectService;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.view.PicGridView;
import com.tornevel.eagle.widget.View3Pagers;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class FirstPageActivity extends MainBaseActivity {

	private ListView listView;

	/**
	 * Both grids sit inside inflated header views rather than the activity layout, so initViews
	 * looks them up through those views.
	 */
	private PicGridView interactGridView, btnGridView;// 交互、按钮gridView
	// 交互推荐适配器
	InteractRecommendAdapter gridAdapter;
	/**
	 * listInteracts feeds listAdapter, which fills the ListView rows below the headers, and
	 * gridInteracts feeds gridAdapter.
	 */
	ArrayList<InteractBean> listInteracts;
	// 交互-最新活动适配器
	InteractFirstAdapter listAdapter;
	ArrayList<InteractBean> gridInteracts;
	TopTabAdapter btnAdapter;
	ArrayList<BtnBean> btnList;
	// 顶部滚动pager
	View3Pagers topPagers;
	/**
	 * Shown or hidden on each response according to the server's showShakeBtun flag.
	 */
	ImageView shakeImg;

	// 进入摇一摇界面
	public void jumpShake(View view) {
		LogUtils.reportControl(this, "klj-29-HP-0-icon-t-Shake");
		Intent intent = new Intent(this, ShakeActivity.class);
		startActivity(intent);
	}

	// 进入二维码扫描界面
	public void jumpScan(View view) {
		LogUtils.reportControl(this, "klj-29-HP-0-icon-t-Scanning");
		Intent intent = new Intent(this, QRCodeActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_page);
		// Must come before loadAdvertise, because the callback writes into the lists, adapters and
		// views that initViews assigns.
		initViews();
		loadAdvertise();
		// 启动应用检测服务
		startService(new Intent(this, AppDetectService.class));
	}

	private void initViews() {
		shakeImg = getView(R.id.shakeImg);
		listView = (ListView) findViewById(R.id.listview);
		/** 初始化顶部滚动图片 */
		topPagers = new View3Pagers(this);
		// Headers appear in the order they are added: pager, top buttons, middle grid, hot goods
		// label, then the adapter rows. They are added before setAdapter, which older Android
		// versions require.
		listView.addHeaderView(topPagers);
		View topView = LayoutInflater.from(this).inflate(R.layout.layout_main_top, null);
		listView.addHeaderView(topView);
		View middleView = LayoutInflater.from(this).inflate(R.layout.layout_main_middle, null);
		listView.addHeaderView(middleView);
		View hotGoodsView = LayoutInflater.from(this).inflate(R.layout.hot_goods_lablayout, null);
		listView.addHeaderView(hotGoodsView);
		// initialize data
		listInteracts = new ArrayList<InteractBean>();
		listAdapter = new InteractFirstAdapter(this, listInteracts);
		listView.setAdapter(listAdapter);

		interactGridView = (PicGridView) middleView.findViewById(R.id.interactGridView);
		gridInteracts = new ArrayList<InteractBean>();
		gridAdapter = new InteractRecommendAdapter(this, gridInteracts);
		interactGridView.setAdapter(gridAdapter);

		btnGridView = (PicGridView) topView.findViewById(R.id.btnGridView);
		btnList = new ArrayList<BtnBean>();
		btnAdapter = new TopTabAdapter(this, btnList);
		btnGridView.setAdapter(btnAdapter);

	}

	/** 加载顶部滚动图片 */
	private void loadAdvertise() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends "0" as uid when none is stored, and loginFlag is "1" or "0" depending on login
		// state.
		params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		String loginFlag = AppUtils.isLoggedIn(this) ? "1" : "0";
		params.put("loginFlag", loginFlag);
		// The activity is passed twice: once as the target whose views the callback fills, and
		// once as the DialogMessageCallback handed to StringCallback.
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "getAdvertiseInfoV22", new AdvertiseCallback(this, this), params);
	}

	/** 跳转到消息 */
	public void jumpMessage(View view) {
		// isLogined already opens the login or registration screen when it fails, so only the true
		// case is handled here. The report below is sent either way.
		if (isLogined()) {
			jumpActivityForResult(MessageActivity.class, 5869);
		}
		LogUtils.reportControlEvent(this, "FirstPage", "klj-241-HP-0-icon-t-message", "first_page_message_btn",
				"click", "jumpMessage");
	}

	/** 跳转到一键打卡 */
	public void jumpPunchCard(View view) {
		// Unlike the other middle buttons, this one opens its screen without a login check.
		jumpActivity(PunchCardActivity.class);
		LogUtils.reportControlEvent(this, "FirstPage", "klj-241-HP-0-icon-t-xxdk", "first_page_middle_btn", "click",
				"jumpPunchCard");
	}

	/** 跳转到今日礼包 */
	public void jumpGift(View view) {
		if (isLogined()) {
			jumpActivity(TodayGiftsActivity.class);
		}
		LogUtils.reportControlEvent(this, "FirstPage", "klj-241-HP-0-icon-t-jrlb", "first_page_middle_btn", "click",
				"jumpGift");
	}

	/** 跳转到点赞墙 */
	public void jumpOptWall(View view) {
		// Unlike jumpMessage and jumpGift, the event is reported before the login check.
		LogUtils.reportControlEvent(this, "FirstPage", "klj-27-HP-0-icon-t-GivePraiseWall", "first_page_middle_btn",
				"click", "jumpGivePraiseWall");
		if (isLogined()) {
			Bundle bundle = new Bundle();
			String html5Url = PreferenceUtil.getString("html5UrlPrex"); //跳转到H5web界面，我的点赞墙
			// The stored prefix is joined with "myLikeWall". For example, the prefix P gives the
			// url "PmyLikeWall".
			String url = String.format(html5Url + "%s", "myLikeWall");
			bundle.putString("title", "我的点赞墙");
			bundle.putString("url", url);
			jumpActivityWithBundle(MyOptWallActivity.class, bundle);
		}
	}

	/** 跳转到我的好友 */
	public void jumpMyFriend(View view) {
		LogUtils.reportControlEvent(this, "FirstPage", "klj-27-HP-0-icon-t-MyFriends", "first_page_middle_btn",
				"click", "jumpAddFriends");
		if (isLogined()) {
			jumpActivity(MyFriendsActivity.class);
		}
	}

	/**
	 * Fills the home page from getAdvertiseInfoV22: the ad pager, the button grid, the recommendation
	 * grid and the activity list, and shows the shake button when the server asks for it.
	 */
	static class AdvertiseCallback extends StringCallback {
		/**
		 * This is a static nested class, so it reaches the activity's views, lists and adapters
		 * only through this reference.
		 */
		final FirstPageActivity activity;

		AdvertiseCallback(FirstPageActivity activity, DialogMessageCallback ctx) {
			super(ctx);
			this.activity = activity;
		}

		@Override
		public void onData(String jsonStr) {
			// Gson maps JSON fields onto FirstPageBean by name. The advertisements are passed on
			// even when missing, but each of the three lists is replaced only when its field is
			// present and otherwise keeps its previous contents. For example, a response carrying
			// only "programs" updates the list rows and leaves the buttons and grid as they were.
			FirstPageBean data = new Gson().fromJson(jsonStr, FirstPageBean.class);
			activity.topPagers.setAdvertisements(data.advertisements);
			if (data.btns != null) {
				activity.btnList.clear();
				activity.btnList.addAll(data.btns);
				activity.btnAdapter.notifyDataSetChanged();
			}
			if (data.hotRecPrograms != null) {
				activity.gridInteracts.clear();
				activity.gridInteracts.addAll(data.hotRecPrograms);
				activity.gridAdapter.notifyDataSetChanged();
			}
			if (data.programs != null) {
				activity.listInteracts.clear();
				activity.listInteracts.addAll(data.programs);
				activity.listAdapter.notifyDataSetChanged();
			}
			// This runs on every response, so the shake button stays visible only while the server
			// keeps the flag true. GONE removes it from the layout instead of leaving blank space.
			activity.shakeImg.setVisibility(data.showShakeBtun ? View.VISIBLE : View.GONE);
		}
	}
}
