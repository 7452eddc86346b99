/*
 * Confirms a shop exchange for the Goods passed in the intent. bindGoods lays out the price, cash,
 * activity and lottery parts according to goods.type and goods.pay, onResume refreshes the
 * delivery contact from Prefs, and submitExchange posts to one of two endpoints with
 * ExchangeCallback. For lottery goods (types 5 and 6), an overlay, an animation and a sound run
 * while the flags animationFinished and serverResponded are set, and checkLotteryResult shows the
 * outcome only when both are true. goPay builds an Alipay order, and onPaySuccess deducts the
 * credit price from the locally stored star count.
 */
package com.tornevel.eagle.activity.home.shop;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.Goods;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.ui.dialog.PayConfig;
import com.tornevel.eagle.pay.alipay.sdk.PayManager;
import com.tornevel.eagle.pay.alipay.sdk.PayOrder;
import com.tornevel.eagle.pay.alipay.sdk.PayResultCallback;
import com.tornevel.eagle.util.AnalyticsUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

public class GoodsConfirmActivity extends NetBaseActivity implements PayResultCallback {
	public static final String TAG=GoodsConfirmActivity.class.getSimpleName();
	@ViewInject(value=R.id.processResultPic)
	private ImageView processResultImage;
	@ViewInject(value=R.id.gif)
	private ImageView gifView;
	@ViewInject(value=R.id.activityFrame)
	private RelativeLayout activityFrame;
	@ViewInject(value=R.id.praiseNum)
	private TextView praiseNumText;
	@ViewInject(value=R.id.willSpendStars)
	TextView willSpendStarsView;
	@ViewInject(value=R.id.praiseUseBtn)
	ImageView praiseUseButton;
	@ViewInject(value=R.id.willSpendStarsText)
	private TextView willSpendStarsLabel;
	@ViewInject(value=R.id.relativeActivityName)
	private TextView activityNameText;
	
	Goods goods;
	private AnimationDrawable processingAnimation;
	String exchangeResult;
	MediaPlayer mediaPlayer;
	@ViewInject(value=R.id.backBtn)
	private ImageButton backButton;
	@ViewInject(value=R.id.title)
	private TextView titleText;
	@ViewInject(value=R.id.name)
	private TextView nameText;
	@ViewInject(value=R.id.needStarNum)
	private TextView starNumText;
	@ViewInject(value=R.id.delivery)
	private TextView deliveryText;
	@ViewInject(value=R.id.addressFrame)
	private RelativeLayout addressFrame;
	@ViewInject(value=R.id.user)
	private TextView userText;
	@ViewInject(value=R.id.phone)
	private TextView phoneText;
	@ViewInject(value=R.id.address)
	private TextView addressText;
	@ViewInject(value=R.id.exchange)
	private TextView exchangeButton;
	
	@ViewInject(value=R.id.cashFrame)
	private RelativeLayout cashFrame;
	@ViewInject(value=R.id.needCashNum)
	private TextView cashNumText;
	@ViewInject(value=R.id.payTip)
	private TextView payTipText;
	@ViewInject(value=R.id.infoPic)
	private ImageView infoPic;
					
	@ViewInject(value=R.id.exchangeStarExplainFrame)
	private LinearLayout starExplainFrame;
			
	@ViewInject(value=R.id.lotteryProcessFrame)
	private RelativeLayout exchangeProcessFrame;
	@ViewInject(value=R.id.lotteryProcessingFrame)
	private LinearLayout exchangeProcessingFrame;
	@ViewInject(value=R.id.lotteryProcessResultFrame)
	private RelativeLayout exchangeProcessResultFrame;
				
	
	/**
	 * Together with animationFinished, this flag gates checkLotteryResult; closeProcessResultFrame
	 * resets both to false.
	 */
	boolean serverResponded=false;
	boolean animationFinished=false;
	/**
	 * Set to true for type 7 goods in bindGoods, and sent as creditFlag "1" or "0" only for that
	 * type.
	 */
	boolean creditFlag=false;
	Handler handler=new Handler();
	/**
	 * Posted on handler with a 6-second delay each time a lottery item is submitted in
	 * submitExchange.
	 */
	Runnable delayedResultTask=new DelayedResultTask(this);
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_confirm);
		ViewUtils.inject(this);
		bindGoods();
	}

	/**
	 * 绑定商品
	 */
	private void bindGoods() {
		setupTitleBar();
		// The intent must carry a Goods under "goods"; every later step in this activity reads
		// this field.
		goods=(Goods)this.getIntent().getSerializableExtra("goods");
		nameText.setText(goods.title);
		starNumText.setText(goods.priceCredit);//所需积分
		deliveryText.setText(goods.deliveryWay);//配送
		// Type 7 goods show the activity price section: the tip text, the final credit price, and
		// a clickable activity title ending in ">>".
		if(goods.type==7){
			creditFlag=true;
			activityFrame.setVisibility(View.VISIBLE);
			willSpendStarsLabel.setVisibility(View.VISIBLE);
			willSpendStarsView.setVisibility(View.VISIBLE);
			praiseNumText.setText(goods.activityPriceTip);
			willSpendStarsView.setText(goods.finalPriceCredit);
			activityNameText.setText(goods.activityTitle+">>");
			String url=goods.sharedUrl;
			activityNameText.setOnClickListener(new ActivityClickListener(this));
			praiseUseButton.setOnClickListener(new PraiseClickListener(this));
		}
		addressFrame.setOnClickListener(new AddressClickListener(this));
		exchangeButton.setOnClickListener(new ExchangeClickListener2(this));
		// Cash is due when pay is non-empty and not "0". The cash frame then shows pay plus the
		// yuan suffix, and the button text mentions cash; when payTipShowFlag is not 1, both the
		// tip and the info icon are hidden.
		if(!TextUtils.isEmpty(goods.pay)&&!goods.pay.equals("0")){
			cashNumText.setText(goods.pay+getString(R.string.home_shop_cash_yuan));
			exchangeButton.setText(getString(R.string.home_shop_sure_exchange_and_pay_cash));
			if(goods.payTipShowFlag==1){
				payTipText.setVisibility(View.VISIBLE);
				payTipText.setText(goods.payTip);
			}else{
				payTipText.setVisibility(View.GONE);
				infoPic.setVisibility(View.GONE);
			}
		}else{
			cashFrame.setVisibility(View.GONE);
		}
		// Types 5 and 6 get the lottery button text; type 6 also shows the star explanation and
		// overwrites the star cost with "0".
		if(goods.type==5||goods.type==6){
			exchangeButton.setText(getString(R.string.home_shop_lottery_now));
			if(goods.type==6){
				starExplainFrame.setVisibility(View.VISIBLE);
				starNumText.setText("0");
			}
		}
		// The background is an animation drawable; it is cast and kept so submitExchange and
		// checkLotteryResult can start and stop it.
		gifView.setBackgroundResource(R.drawable.exchange_processing_gif);
		processingAnimation=(AnimationDrawable)gifView.getBackground();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// These are read on every resume rather than once, so contact details saved while this
		// screen was in the background show on return.
		userText.setText(Prefs.getString("rcvName")+"");
		phoneText.setText(Prefs.getString("rcvPhone")+"");
		addressText.setText(Prefs.getString("rcvCity")+" "+Prefs.getString("rcvAddress"));
	}
	/**
	 * 提交兑换
	 */
	final void  submitExchange() {
		// On the lottery path the overlay is shown, and the button and address frame are made
		// unclickable so no second submission or address change can start while waiting.
		if(goods.type==5||goods.type==6){//显示兑换中弹框
			exchangeProcessFrame.setVisibility(View.VISIBLE);
			// Stopping first makes the animation replay from its first frame when it is started
			// again.
			processingAnimation.stop();
			processingAnimation.start();
			// After 6000 ms, delayedResultTask runs through handler.
			handler.postDelayed(delayedResultTask, 6*1000);
			mediaPlayer=MediaPlayer.create(GoodsConfirmActivity.this, R.raw.lottery_processing);
			mediaPlayer.setLooping(false);
			mediaPlayer.start();
			exchangeButton.setClickable(false);
			addressFrame.setClickable(false);
		}
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		params.put("goodsId", goods.id);
		// creditFlag is sent only for type 7; other types leave the key out.
		if(goods.type==7){
			if(creditFlag)
				params.put("creditFlag", "1");
			else
				params.put("creditFlag", "0");
		}
		String url=AppConfig.serverUrl+"creditShopExchangeConfirm";
		// Lottery types 5 and 6 post to creditShopLuckyConfirm; all other types post to
		// creditShopExchangeConfirm.
		HttpHelper.request(this, goods.type==5||goods.type==6?AppConfig.serverUrl+"creditShopLuckyConfirm":url, new ExchangeCallback(this),params);
	}
	
	/**
	 * 初始化标题栏
	 */
	private void setupTitleBar() {
		// The action bar is hidden and replaced by the layout's own back button and title.
		actionBar.hide();
		backButton.setOnClickListener(new BackClickListener(this));//返回
		titleText.setText(getResources().getString(R.string.home_shop_confirm));//确认兑换
	}

	/**
	 * 调用支付
	 * 
	 * @param goods
	 *            商品
	 * @param order_id
	 *            订单ID
	 */
	public void goPay(Goods goods, String order_id) {
		
            PayManager payManager = new PayManager();
            PayOrder payOrder = new PayOrder();
            payOrder.setSourceType(1);
            
			if(!TextUtils.isEmpty(goods.payTitle))
				payOrder.setTitle(goods.payTitle);
			else
				payOrder.setTitle(goods.title);
            payOrder.setDetail(goods.introduction);
            payOrder.setOrderId(order_id);
            // Price and amount are both parsed from goods.pay, so a non-numeric pay string makes
            // Double.valueOf throw NumberFormatException before pay is reached.
            payOrder.setPrice(Double.valueOf(goods.pay));
            payOrder.setAmount(Double.valueOf(goods.pay));
            payOrder.setPayType(1);
            
           StringBuffer callBackParamsBuffer = new StringBuffer();
           // The callback is the configured Alipay callback URL followed by "?order_id=" and the
           // id; for example, id 42 gives callback?order_id=42.
           StringBuffer urlBuffer = new StringBuffer(PayConfig.getAlipayCallbackUrl()+"?");
           callBackParamsBuffer = callBackParamsBuffer.append(urlBuffer);
           StringBuilder buildr = new StringBuilder();
           buildr.append("order_id=" + order_id);
           String scanCallBackParams = callBackParamsBuffer.append(buildr.toString()).toString();
           payOrder.setCallbackUrl(scanCallBackParams);
            // This activity is passed as the PayResultCallback, so onPaySuccess or onPayFailure
            // receives the outcome.
            payManager.pay(this, payOrder, new PayCallback(this), this);
        }
	
	@Override
	public void onPaySuccess() {
		AnalyticsUtils.log(TAG, "paySuccess");
		// Deducts the item's credit price from the stored star count: 500 stars and a priceCredit
		// of "200" leave 300. priceCredit must be an integer string, or parseInt throws.
		Prefs.putInt("myStar", Prefs.getInt("myStar")-Integer.parseInt(goods.priceCredit));
	}

	@Override
	public void onPayFailure() {
		AnalyticsUtils.log(TAG,"alipay operation failure");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 动画结束且服务器已返回时显示抽奖结果
	 */
	final synchronized void checkLotteryResult(){
		// Nothing happens until both flags are true, so the result appears only once both have
		// been set, in either order.
		if(animationFinished&&serverResponded){
			processingAnimation.stop();
			exchangeProcessingFrame.setVisibility(View.GONE);
			exchangeProcessResultFrame.setVisibility(View.VISIBLE);
			// An exchangeResult of "1" means a win; any other value shows the losing image and
			// plays the losing sound.
			if(exchangeResult.equals("1")){
				processResultImage.setImageResource(R.drawable.exchange_process_result_true);
				// 播放胜利语音
				playResultSound(true);
			}else{
				processResultImage.setImageResource(R.drawable.exchange_process_result_false);
				// 播放失败语音
				playResultSound(false);
			}
		}
	}	
	
	@Override
	public void onBackPressed() {
		// While the lottery overlay is visible, back is ignored, so the overlay has to be left
		// through its close button.
		if(exchangeProcessFrame.getVisibility()!=View.VISIBLE)
			super.onBackPressed();
	}
	
	/**
	 * 关闭弹框
	 * @param view
	 */
	@OnClick(R.id.close)
	public void closeProcessResultFrame(View view){
		// Resetting both flags and the three frames returns the overlay to its initial state
		// before the activity finishes.
		animationFinished=false;
		serverResponded=false;
		exchangeProcessFrame.setVisibility(View.GONE);
		exchangeProcessingFrame.setVisibility(View.VISIBLE);
		exchangeProcessResultFrame.setVisibility(View.GONE);
		exchangeButton.setClickable(true);
		addressFrame.setClickable(true);
		// The player is released only while it is still playing.
		if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer=null;
		}
		finish();
	}
	/**
	 * 播放弹框结果提示语音
	 * @param isWin
	 */
	private void playResultSound(boolean isWin){
		// Defaults to the failure clip; a win switches to the success clip.
		int idRes=R.raw.lottery_failure;
		if(isWin){
			idRes=R.raw.lottery_success;
		}
		// A clip that is still playing, such as the processing sound, is stopped and released
		// before the result clip is created.
		if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer=null;
		}
		mediaPlayer=MediaPlayer.create(this, idRes);
		mediaPlayer.start();
	}
	
}
