/*
 * Shows the details of one exchange record passed in under the intent extra "exchange". After the
 * annotated views are injected, fillExchangeData sets up the title bar, then copies the record's
 * fields into the text views. The cash section is hidden when no cash amount applies. Otherwise it
 * shows the amount with a currency suffix and an optional payment tip.
 */
package com.tornevel.eagle.activity.home.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.model.Exchange;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我的兑换详情
 * 
 */
public class MyExchangeDetailActivity extends BaseActivity {
	@ViewInject(R.id.backBtn)
	private ImageButton backButton;

	@ViewInject(R.id.title)
	private TextView titleView;

	/** 兑换时间 */
	@ViewInject(R.id.exchangeTime)
	private TextView exchangeTimeView;

	/** 商品名称 */
	@ViewInject(R.id.name)
	private TextView nameView;
	/** 所需星数 */
	@ViewInject(R.id.needStarNum)
	private TextView priceCreditView;
	/**货运方式  */
	@ViewInject(R.id.delivery)
	private TextView deliveryView;
	/**收货人  */
	@ViewInject(R.id.user)
	private TextView userView;
	/** 联系方式*/
	@ViewInject(R.id.phone)
	private TextView phoneView;
	
	/** 收货地址*/
	@ViewInject(R.id.address)
	private TextView addressView;
	/**现金 */
	@ViewInject(R.id.cashFrame)
	private RelativeLayout cashFrame;
	/** 所需现金额度*/
	@ViewInject(R.id.needCashNum)
	private TextView needCashNumView;
	
	/** 现金补充说明*/
	@ViewInject(R.id.payTip)
	private TextView payTipView;
	
	/**图片说明  */
	@ViewInject(R.id.infoPic)
	private ImageView infoPicView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_exchange_detail);
		// Injection must follow setContentView so the @ViewInject fields resolve against the
		// inflated layout; fillExchangeData reads them right away.
		ViewUtils.inject(this);
		fillExchangeData();
	}
	
	/**
	 * 填充兑换数据
	 */
	private void fillExchangeData() {
		initViews();
		// The caller must put an Exchange under the key "exchange"; every field read below assumes
		// the extra is present.
		Exchange exchange = (Exchange) getIntent().getSerializableExtra("exchange");
		exchangeTimeView.setText(getResources().getString(
				R.string.home_shop_exchange_time)
				+ exchange.exchangeTime);
		nameView.setText(exchange.title);
		priceCreditView.setText(exchange.priceCredit);
		deliveryView.setText(exchange.deliveryWay);
		userView.setText(exchange.receiveUsername);
		phoneView.setText(exchange.receiveUserPhone);
		// Address and postcode are joined with a single space into one line of text.
		addressView.setText(exchange.receiveUserAddress +" "+exchange.receiveUserPost);
		/**
		 * 现金填充
		 */
		if (TextUtils.isEmpty(exchange.pay)||exchange.pay.equals("0")) {
			cashFrame.setVisibility(View.GONE);
		}else{
			needCashNumView.setText(exchange.pay+getString(R.string.home_shop_cash_yuan));
			// Only a flag of exactly 1 shows the tip; any other value hides both the tip and the
			// info picture, while with flag 1 the picture keeps its layout visibility.
			if (exchange.payTipShowFlag==1) {
				payTipView.setVisibility(View.VISIBLE);
				payTipView.setText(exchange.payTip);
			}else{
				payTipView.setVisibility(View.GONE);
				infoPicView.setVisibility(View.GONE);
			}
		}
	
	}

	private void initViews() {
		actionBar.hide();
		backButton.setOnClickListener(new ExchangeBackListener(this));
		titleView.setText(getResources().getString(
				R.string.home_shop_exchange_detail));
	}
}
