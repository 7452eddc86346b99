/*
 * Shows one auction item and lets the user bid on it. onCreate reads the brief item from the
 * intent. loadBidPreview then posts to the server, and BidDetailCallback stores the step prices
 * and star counts before calling showState. showState shows exactly one of three frames, chosen by
 * status. While an auction waits or runs, BidCountDownTimer redraws the remaining time every
 * second and reloads the preview when it finishes. A bid passes through placeBid, checkBidAllowed,
 * BidStepRecordsCallback, a confirm dialog and BidConfirmListener.
 */
package com.tornevel.eagle.activity.auction;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.AuctionRecordAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AuctionGoodsBriefBean;
import com.tornevel.eagle.model.AuctionGoodsDetailBean;
import com.tornevel.eagle.model.AuctionRecordsListBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** 商品详情/出价页面 */
public class AuctionDetailActivity extends NetBaseActivity {
	private BitmapUtils bitmapUtils;
	/**
	 * Package-visible so BidListTouchListener can stop it intercepting touches while the record
	 * list scrolls.
	 */
	@ViewInject(R.id.scrollView)								ScrollView scrollView;
	// 商品简介
	@ViewInject(R.id.goodsPic)									private ImageView goodsPic;
	@ViewInject(R.id.goodsName)									private TextView goodsName;
	@ViewInject(R.id.starPrice)									private TextView starPrice;
	@ViewInject(R.id.intor)										private TextView intro;

	@ViewInject(R.id.userHead)									private ImageView userHead;
	/**
	 * Hidden when there is no winner. CoverImageCallback makes it visible only after the winner's
	 * head image loads.
	 */
	@ViewInject(R.id.crown)										ImageView crown;
	@ViewInject(R.id.userName)									private TextView userName;
	@ViewInject(R.id.result)									private TextView result;
	// 三个互斥布局
	@ViewInject(R.id.goToStartFrame)							private LinearLayout goToStartFrame;
	@ViewInject(R.id.goingOnFrame)								private RelativeLayout goingOnFrame;
	@ViewInject(R.id.recordsList)								private ListView recordsList;
	@ViewInject(R.id.finishedFrame)								private RelativeLayout finishedFrame;
	// 界面底部
	@ViewInject(R.id.timerOrGoToStart)							private TextView timerOrGoToStart;
	@ViewInject(R.id.bottomFrame)								private RelativeLayout bottomFrame;
	@ViewInject(R.id.addBtnFrame)								private LinearLayout addBtnFrame;
	@ViewInject(R.id.add1Text)									private TextView add1Text;
	@ViewInject(R.id.add2Text)									private TextView add2Text;
	@ViewInject(R.id.add3Text)									private TextView add3Text;

	@ViewInject(R.id.refresh)									ImageView refresh;
	/**
	 * Created only in showRunningState. The refresh click starts it, and RefreshAnimationListener
	 * receives its events.
	 */
	private RotateAnimation refreshAnimation;
	// 数据
	private AuctionGoodsBriefBean briefBean;
	/**
	 * Bid steps for the three add buttons, written by BidDetailCallback before showState runs, so
	 * showRunningState can label the buttons.
	 */
	int add1Price, add2Price, add3Price;
	/**
	 * Copied from the brief bean and sent as auctionId in every request this screen and its dialog
	 * listeners make.
	 */
	String auctionId;
	/**
	 * Overwritten by BidDetailCallback and by each bid-list response; BidConfirmListener adds the
	 * step to it to form the bid.
	 */
	int maxStar;											// 目前最高出价的烧麦数
	int myStar;												// 自己帐户拥有的烧麦数
	/**
	 * Intent flag: when true, the waiting state shows a fixed text and starts no countdown.
	 */
	private boolean isTomorrow;
	/**
	 * When true, the finished state takes the winner from the brief bean instead of the server
	 * detail.
	 */
	private boolean isBeforeToday;
	private BidCountDownTimer countDownTimer;
	private SimpleDateFormat timeFormat;
	private AuctionRecordAdapter recordsAdapter;
	/**
	 * Set true by refreshBidList and set back to false by BidRecordsCallback after a successful
	 * response.
	 */
	boolean loadingRecords = false;

	@Override protected void onCreate(Bundle savedInstanceState) {
		title = "商品详情";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auction_detail);
		// Fills the @ViewInject fields and binds the @OnClick method; it must come after
		// setContentView because the views are looked up in that layout.
		ViewUtils.inject(this);
		// 获取图片加载工具
		bitmapUtils = new BitmapUtils(this);
		// Used to format a duration in milliseconds. With the zone set to GMT, 3,725,000 ms prints
		// as "01:02:05" instead of being shifted by the local offset.
		timeFormat = new SimpleDateFormat("HH:mm:ss");
		timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		// 加载页面数据
		fillBriefInfo();
	}

	@Override protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	/** 设置概略信息 */
	private void fillBriefInfo() {
		// The brief bean comes from the list screen. Everything below reads it, and auctionId
		// comes from it.
		briefBean = (AuctionGoodsBriefBean) getIntent().getSerializableExtra("bean");
		// The extra key is read exactly as spelled here, so the sender must use the same key.
		isTomorrow = getIntent().getBooleanExtra("isTommorrow", false);
		isBeforeToday = getIntent().getBooleanExtra("isBeforeToday", false);
		// With no bean the method returns before loadBidPreview, so no request is made and
		// auctionId stays unset.
		if (null == briefBean) return;
		bitmapUtils.display(goodsPic, briefBean.picSmall);
		goodsName.setText(briefBean.title);
		starPrice.setText(String.format(getResources().getString(R.string.StarsNum), briefBean.priceCredit));
		intro.setText(briefBean.introduction);
		auctionId = briefBean.auctionId;
		// When all three winner fields are filled, the item is treated as already finished, and
		// showFinishedState copies the winner from this bean.
		if (!TextUtils.isEmpty(briefBean.winHeadIcon) 
				&& !TextUtils.isEmpty(briefBean.winNickName) 
				&& !TextUtils.isEmpty(briefBean.winStar)) {
			isBeforeToday = true;
		}
		loadBidPreview();
	}

	/** 下载出价页预览图片/数据 */
	private void loadBidPreview() {
		String url = AppConfig.BASE_URL + "everyAuction/goIntoBidListPic";
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("auctionId", auctionId);
		// The activity is passed twice: as the owner BidDetailCallback writes prices into, and as
		// the DialogMessageCallback given to its base class.
		HttpUtil.postRequest(AuctionDetailActivity.this, url, new BidDetailCallback(this, this), params);
	}


	// --------------------------------------------------
	/** 刷新+三个出价按钮 */
	@OnClick(value = { R.id.refresh, R.id.add1, R.id.add2, R.id.add3 })
	public void clickProcess(View view) {
		// Refresh spins the icon and reloads the records. Each add button bids its own step from
		// add1Price to add3Price.
		switch (view.getId()) {
		case R.id.refresh://刷新用户出价记录
			LogUtils.reportControl(AuctionDetailActivity.this, "klj-30-EveryAuction-1-icon-t-today-details-refresh");
			// refreshAnimation is created only in showRunningState.
			refresh.startAnimation(refreshAnimation);
			refreshBidList();
			break;
		case R.id.add1:
			placeBid(add1Price);
			break;
		case R.id.add2:
			placeBid(add2Price);
			break;
		case R.id.add3:
			placeBid(add3Price);
			break;
		default:
			break;
		}
	}

	/** 根据状态不同显示界面 */
	void showState(AuctionGoodsDetailBean detailBean) {
		bottomFrame.setVisibility(View.VISIBLE);
		// Status 1 means waiting to open, 0 means running and -1 means finished. Any other value
		// only makes the bottom frame visible.
		if (detailBean.status == 1) {
			showOpeningState(detailBean);
		} else if (detailBean.status == 0) {
			showRunningState(detailBean);
		} else if (detailBean.status == -1) {
			showFinishedState(detailBean);
		}
	}

	/** 显示开始前界面(等待拍卖) */
	private void showOpeningState(AuctionGoodsDetailBean detailBean) {
		// Both times come from the server, so the gap does not depend on the device clock.
		String timeString = timeFormat.format(detailBean.openDate - detailBean.nowTime);
		goToStartFrame.setVisibility(View.VISIBLE);
		goingOnFrame.setVisibility(View.GONE);
		finishedFrame.setVisibility(View.GONE);

		// No timer is started here, so onFinish never reloads the page for a tomorrow item.
		if (isTomorrow) {
			timerOrGoToStart.setText(getResources().getString(R.string.auctionWillOpen));
		} else {
			// The text is set once now so the label is not blank until the timer's first tick,
			// about a second later.
			timerOrGoToStart.setText(Html.fromHtml(getResources().getString(R.string.timeGapToStart) 
					+ " <font color='#ff9227'>" + timeString + "</font>"));
			countDownTimer = new BidCountDownTimer(detailBean.openDate - detailBean.nowTime,
					1000, detailBean, getResources().getString(R.string.timeGapToStart));
			countDownTimer.start();
		}
	}

	/** 显示拍卖中界面 */
	private void showRunningState(AuctionGoodsDetailBean detailBean) {
		// 初始化控件、参数等
		goToStartFrame.setVisibility(View.GONE);
		goingOnFrame.setVisibility(View.VISIBLE);
		finishedFrame.setVisibility(View.GONE);

		addBtnFrame.setVisibility(View.VISIBLE);
		// A new adapter is built each time the running state is shown, from the records in the
		// detail response.
		recordsAdapter = new AuctionRecordAdapter(this, detailBean.infos);
		recordsList.setAdapter(recordsAdapter);
		recordsList.setOnTouchListener(new BidListTouchListener(this));
		refreshAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		refreshAnimation.setDuration(500);
		refreshAnimation.setAnimationListener(new RefreshAnimationListener(this));
		// The newest record is last, so selecting the last row scrolls it into view. An empty list
		// is skipped.
		if (recordsList.getCount() > 0) {
			recordsList.setSelection(recordsList.getCount() - 1);
		}

		String timeString = timeFormat.format(detailBean.closeDate - detailBean.nowTime); 
		timerOrGoToStart.setText(Html.fromHtml(getResources().getString(R.string.timeGapToStop) 
				+ " <font color='#ff9227'>" + timeString + "</font>"));
		// When this countdown reaches zero, loadBidPreview runs again and the server's new status
		// redraws the page.
		countDownTimer = new BidCountDownTimer(detailBean.closeDate - detailBean.nowTime, 
				1000, detailBean, getResources().getString(R.string.timeGapToStop));
		countDownTimer.start();

		// The labels use the step prices stored by BidDetailCallback just before showState.
		add1Text.setText("+" + add1Price);
		add2Text.setText("+" + add2Price);
		add3Text.setText("+" + add3Price);
	}

	/** 显示已结束界面 */
	private void showFinishedState(AuctionGoodsDetailBean detailBean) {
		goToStartFrame.setVisibility(View.GONE);
		goingOnFrame.setVisibility(View.GONE);
		finishedFrame.setVisibility(View.VISIBLE);

		// The brief bean's winner fields replace the detail's, including winUid, which decides the
		// branch below.
		if (isBeforeToday) {
			detailBean.winHeadIcon = briefBean.winHeadIcon;
			detailBean.winNickName = briefBean.winNickName;
			detailBean.winStar = briefBean.winStar;
			detailBean.winUid = briefBean.winUid;
		}
		// An empty winUid means no one won, so the head, name and crown are hidden and the
		// no-winner text is shown.
		if (!TextUtils.isEmpty(detailBean.winUid)) {
			bitmapUtils.display(userHead, detailBean.winHeadIcon, new CoverImageCallback(
					AuctionDetailActivity.this));
			userName.setText(detailBean.winNickName);
			// The paidStars format receives winStar already wrapped in an orange font tag.
			result.setText(Html.fromHtml(String.format(
					getResources().getString(R.string.paidStars), 
					new StringBuilder("<font color='#ff9227'>").append(detailBean.winStar).append("</font>").toString())));
		} else {
			userName.setVisibility(View.GONE);
			userHead.setVisibility(View.GONE);
			crown.setVisibility(View.GONE);
			result.setText(getResources().getString(R.string.noBidWinner));
		}
		timerOrGoToStart.setText(getResources().getString(R.string.auctionFinished));
	}

	/** 刷新记录 */
	private void refreshBidList() {
		loadingRecords = true;
		String url = AppConfig.BASE_URL + "everyAuction/getBidList";
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("auctionId", auctionId);
		// This uses the same endpoint as checkBidAllowed, but BidRecordsCallback only updates the
		// list and opens no dialog.
		HttpUtil.postRequest(AuctionDetailActivity.this, url, new BidRecordsCallback(this), params);
	}

	/** 更新出价者记录 */
	void updateRecords(AuctionRecordsListBean records) {
		// This needs recordsAdapter, which exists only after showRunningState has run.
		maxStar = records.maxStar;
		recordsAdapter.setRecords(records.infos);
		if (recordsList.getCount() > 0) {
			recordsList.setSelection(recordsList.getCount() - 1);
		}
	}

	/** 一次出价请求动作：检查网络和地址信息，然后获取最新出价得到当前最高出价星星，并判断余额是否足够 */
	private void placeBid(final int add) {
		// With no network the method returns without any message.
		if (!AppUtils.isNetworkConnected(AuctionDetailActivity.this)) return;
		// 没录入地址信息，弹出选择框
		if (!hasAddressInfo()) {
			// Neither button sends the bid. Cancel does nothing, and the other opens
			// AddressActivity, after which the user must tap a bid button again.
			DialogUtils.showChoiceDialog(getResources().getString(R.string.auctionFillAddressInfo), 
					Html.fromHtml("<font color='#cccccc'>" + getResources().getString(R.string.cancel) + "</font>"), 
					Html.fromHtml("<font color='#75a6ff'>" + getResources().getString(R.string.goFillAddressInfo) + "</font>"), 
					AuctionDetailActivity.this, new EmptyDialogListener(this), new GoAddressDialogListener(this));
			return;
		}
		checkBidAllowed(add);
	}

	/** 获取当前出价并判断是否可以出价 */
	private boolean checkBidAllowed(final int add) {
		// 获取最高出价
		String url = AppConfig.BASE_URL + "everyAuction/getBidList";
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("auctionId", auctionId);
		// The balance check that opens the confirm dialog runs in BidStepRecordsCallback, after
		// the fresh maximum bid has arrived.
		HttpUtil.postRequest(AuctionDetailActivity.this, url, new BidStepRecordsCallback(this, add), params);
		//检查余额, 当前最高出价+加价金额 是否小于烧麦余额
		return maxStar + add < myStar;
	}

	/** 检测是否录入了地址信息 */
	private boolean hasAddressInfo() {
		// Either set of three preference values is enough, as long as name, address and phone in
		// that set are all non-empty.
		if ((!TextUtils.isEmpty(PreferenceUtil.getString("addressInfo_name")) 
				&& !TextUtils.isEmpty(PreferenceUtil.getString("addressInfo_address")) 
				&& !TextUtils.isEmpty(PreferenceUtil.getString("addressInfo_phone"))) 
				|| (!TextUtils.isEmpty(PreferenceUtil.getString("rcvName")) 
						&& !TextUtils.isEmpty(PreferenceUtil.getString("rcvAddress")) 
						&& !TextUtils.isEmpty(PreferenceUtil.getString("rcvPhone")))) {
			return true;
		} else {
			return false;
		}
	}

	/** 定时器管理 */
	class BidCountDownTimer extends CountDownTimer {
		/**
		 * The resource text shown before the time, either the time-to-start or the time-to-stop
		 * label.
		 */
		private String prefixText;
		private AuctionGoodsDetailBean goodsDetail;
		public BidCountDownTimer(long millisInFuture, long countDownInterval,
				AuctionGoodsDetailBean goodsDetail, String prefixText) {
			super(millisInFuture, countDownInterval);
			this.goodsDetail = goodsDetail;
			this.prefixText = prefixText;
		}
		
		/**
		 * Reloading lets the server's new status move the page on, for example from waiting to
		 * running.
		 */
		@Override public void onFinish() {
			loadBidPreview();
		}

		@Override public void onTick(long millisUntilFinished) {
			// Example: 3,725,000 ms gives second 5, minute 2 and hour 1, which prints "01:02:05".
			// Hours are not wrapped at 24, so 90,000,000 ms prints "25:00:00".
			int second = (int) (millisUntilFinished / 1000) % 60;
			int minute = (int) (millisUntilFinished / 1000 / 60) % 60;
			int hour = (int) (millisUntilFinished / 1000 / 60) / 60;
			String secondText = second + "";
			String minuteText = minute + "";
			String hourText = hour + "";
			// Single digits get a leading zero so each field is always at least two characters
			// wide.
			secondText = secondText.length() == 1 ? "0" + secondText : secondText;
			minuteText = minuteText.length() == 1 ? "0" + minuteText : minuteText;
			hourText = hourText.length() == 1 ? "0" + hourText : hourText;
			String timeString = hourText + ":" + minuteText + ":" + secondText;
			timerOrGoToStart.setText(Html.fromHtml(prefixText
					+ " <font color='#ff9227'>" + timeString + "</font>"));
		}
	}
	
}
