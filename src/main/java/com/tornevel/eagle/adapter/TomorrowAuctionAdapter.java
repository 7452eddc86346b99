/*
 * Lists tomorrow's auction goods with picture, title and star price only, with no status-dependent
 * state. Rows are reused through their tag holder and bound by bindGoods. setGoods replaces the
 * list and notifies the view so it redraws.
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

import java.util.ArrayList;

public class TomorrowAuctionAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private ArrayList<AuctionGoodsBriefBean> goods;
	private BitmapUtils imageLoader;

	class TomorrowGoodsHolder {
		@ViewInject(R.id.frame)
		RelativeLayout frameLayout;
		@ViewInject(R.id.goodsPic)
		ImageView goodsPic;
		@ViewInject(R.id.starPrice)
		TextView starPrice;
		@ViewInject(R.id.goodsName)
		TextView goodsName;// 商店商品名称
	}

	public TomorrowAuctionAdapter(Context context, ArrayList<AuctionGoodsBriefBean> goodsData) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		imageLoader = new BitmapUtils(this.context);
		// Three loading threads, disk and memory caching, and the default goods picture while
		// loading and on failure, the same settings as the today list.
		imageLoader.configThreadPoolSize(3);
		imageLoader.configDiskCacheEnabled(true);
		imageLoader.configMemoryCacheEnabled(true);
		imageLoader.configDefaultLoadFailedImage(R.drawable.goods_default_pic);
		imageLoader.configDefaultLoadingImage(R.drawable.goods_default_pic);
		// Only the reference is stored, so later changes to the caller's list appear after the
		// next notifyDataSetChanged.
		this.goods = goodsData;
	}

	/**
	 * The new list must not be null, since getCount calls size on it.
	 */
	public void setGoods(ArrayList<AuctionGoodsBriefBean> goods) {
		this.goods = goods;
		this.notifyDataSetChanged();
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
		TomorrowGoodsHolder holder;
		AuctionGoodsBriefBean goodsData = goods.get(position);
		if (convertView == null) {
			holder = new TomorrowGoodsHolder();
			convertView = inflater.inflate(R.layout.item_tommorrow_auction_good, null);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (TomorrowGoodsHolder) convertView.getTag();
		}
		bindGoods(holder, goodsData);
		return convertView;
	}

	private void bindGoods(TomorrowGoodsHolder holder, AuctionGoodsBriefBean goodsData) {
		imageLoader.display(holder.goodsPic, goodsData.picLarge);
		holder.goodsName.setText(goodsData.title);
		holder.starPrice.setText(String.format(context.getResources().getString(R.string.StarsNum), goodsData.priceCredit));
		// A new listener on each bind ties the click to the goods currently in the row.
		holder.frameLayout.setOnClickListener(new AuctionTomorrowClickListener(this, goodsData));
	}
}
