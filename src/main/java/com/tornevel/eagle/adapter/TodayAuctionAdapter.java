/*
 * Lists today's auction goods, each row showing a picture, title, star price and a state that
 * depends on status. getView reuses rows by their tag holder and hands binding to bindGoods.
 * bindGoods sets the label, mask and timer for the status and attaches a click listener that opens
 * the goods detail.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.AuctionGoodsBriefBean;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TodayAuctionAdapter extends BaseAdapter {
	Context context;
	/**
	 * The empty list is replaced by the constructor argument, so getCount depends on that argument
	 * being non-null.
	 */
	private ArrayList<AuctionGoodsBriefBean> goods = new ArrayList<AuctionGoodsBriefBean>();
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;

	class TodayGoodsHolder {
		@ViewInject(R.id.frame)
		RelativeLayout frameLayout;
		@ViewInject(R.id.goodsPic)
		ImageView goodsPic;
		@ViewInject(R.id.starPrice)
		TextView starPrice;
		@ViewInject(R.id.goodsName)
		TextView goodsName;// 商店商品名称
		@ViewInject(R.id.auctionLabel)
		ImageView auctionLabel; 
		@ViewInject(R.id.timer)
		TextView timerView;// 倒计时
		@ViewInject(R.id.goodsMask)
		ImageView maskImage;// 访问前为已上锁的拍卖品
	}

	public TodayAuctionAdapter(Context context, ArrayList<AuctionGoodsBriefBean> goodsData) {
		this.context = context;
		this.goods = goodsData;
		inflater = LayoutInflater.from(this.context);
		// The loader runs three loading threads with disk and memory caching. It shows the default
		// goods picture both while loading and when a load fails.
		imageLoader = new BitmapUtils(this.context);
		imageLoader.configThreadPoolSize(3);
		imageLoader.configDiskCacheEnabled(true);
		imageLoader.configMemoryCacheEnabled(true);
		imageLoader.configDefaultLoadFailedImage(R.drawable.goods_default_pic);
		imageLoader.configDefaultLoadingImage(R.drawable.goods_default_pic);
	}

	@Override
	public int getCount() {
		return this.goods.size();
	}

	@Override
	public Object getItem(int position) {
		return this.goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TodayGoodsHolder holder;
		AuctionGoodsBriefBean goodsData = goods.get(position);
		if (convertView == null) {
			holder = new TodayGoodsHolder();
			convertView = inflater.inflate(R.layout.item_today_auction_good, null);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (TodayGoodsHolder) convertView.getTag();
		}
		bindGoods(holder, goodsData);
		return convertView;
	}

	private void bindGoods(TodayGoodsHolder holder, AuctionGoodsBriefBean goodsData) {
		imageLoader.display(holder.goodsPic, goodsData.picLarge);
		holder.goodsName.setText(goodsData.title);
		holder.starPrice.setText(String.format(context.getResources().getString(R.string.StarsNum), goodsData.priceCredit));
		// Status 1 means not yet open: the label is hidden and the lock mask and opening-time text
		// are shown. Status -1 shows the finished label and status 0 the going-on label, and both
		// hide the mask and timer. Any other status changes none of these three views, so a
		// recycled row keeps what its previous goods set.
		if (goodsData.status == 1) {
			// 未达到拍卖时间,显示倒计时
			holder.auctionLabel.setVisibility(View.GONE);// 开始拍卖 已拍卖 显示
			holder.maskImage.setVisibility(View.VISIBLE);// 未到指定时间拍卖房显示
			holder.timerView.setVisibility(View.VISIBLE);// 未到指定时间拍卖房显示
			// The timer text is the openTime string followed by openDate formatted by this
			// SimpleDateFormat. DateFormat.format accepts a Date or a Number and throws for any
			// other type.
			SimpleDateFormat sdf = new SimpleDateFormat("");
			String openDate = sdf.format(goodsData.openDate);
			holder.timerView.setText(context.getResources().getString(R.string.openTime) + openDate);
		}
		else if(goodsData.status == -1){
			holder.timerView.setVisibility(View.GONE);// 未到指定时间拍卖房显示
			holder.maskImage.setVisibility(View.GONE);// 未到指定时间拍卖房显示
			holder.auctionLabel.setVisibility(View.VISIBLE);// 开始拍卖 已拍卖 显示
			holder.auctionLabel.setImageResource(R.drawable.auction_today_finished_label);
		}
		else if(goodsData.status == 0){
			holder.timerView.setVisibility(View.GONE);// 未到指定时间拍卖房显示
			holder.maskImage.setVisibility(View.GONE);// 未到指定时间拍卖房显示
			holder.auctionLabel.setVisibility(View.VISIBLE);// 开始拍卖 已拍卖 显示
			holder.auctionLabel.setImageResource(R.drawable.auction_today_going_on_label);
		}
		
		// A new listener on each bind keeps the click tied to the goods now shown in this row.
		holder.frameLayout.setOnClickListener(new TodayGoodsClickListener(this, goodsData));
	}
}
