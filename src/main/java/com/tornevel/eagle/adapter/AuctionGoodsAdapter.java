/*
 * Shows auction goods as list rows, each with a picture, title and star price, plus the winner's
 * avatar, crown, nickname and paid stars when the item has a winner. getView inflates a row once,
 * fills an AuctionViewHolder through xUtils ViewUtils.inject from its @ViewInject ids, and reuses
 * it from the view tag. bindView then sets every field for the current bean. Winner avatars load
 * through AuctionAvatarCallback, which hides the crown again if the avatar fails.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class AuctionGoodsAdapter extends BaseAdapter {

	Context context;
	private ArrayList<AuctionGoodsBriefBean> items;
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;

	public AuctionGoodsAdapter(Context context,
			ArrayList<AuctionGoodsBriefBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.imageLoader = new BitmapUtils(this.context);
		// At most three downloads at once, with memory and disk caching; the default goods picture
		// shows while loading and after a failure.
		imageLoader.configThreadPoolSize(3);
		imageLoader.configDiskCacheEnabled(true);
		imageLoader.configMemoryCacheEnabled(true);
		imageLoader.configDefaultLoadFailedImage(R.drawable.goods_default_pic);
		imageLoader.configDefaultLoadingImage(R.drawable.goods_default_pic);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position returns id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AuctionViewHolder holder;
		AuctionGoodsBriefBean bean = items.get(position);
		if (convertView == null) {
			holder = new AuctionViewHolder();
			convertView = inflater.inflate(
					R.layout.item_befor_today_auction_good, null);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AuctionViewHolder) convertView.getTag();
		}

		bindView(holder, bean);
		return convertView;
	}

	private void bindView(AuctionViewHolder holder,
			AuctionGoodsBriefBean goodsBean) {

		imageLoader.display(holder.picView, goodsBean.picLarge);

		// An empty or null winHeadIcon is the test for "no winner", so a winner with a nickname
		// but no head icon shows no winner fields.
		if (!TextUtils.isEmpty(goodsBean.winHeadIcon)) {
			holder.crownView.setVisibility(View.VISIBLE);
			imageLoader.display(holder.headView, goodsBean.winHeadIcon,
					new AuctionAvatarCallback(this, holder));
			holder.nameView.setText(goodsBean.winNickName);
			// paidStars and StarsNum are format templates, filled with winStar and priceCredit.
			holder.starsView.setText(String.format(context.getResources()
					.getString(R.string.paidStars), goodsBean.winStar));
			holder.headView.setVisibility(View.VISIBLE);
			holder.nameView.setVisibility(View.VISIBLE);
			holder.starsView.setVisibility(View.VISIBLE);
		} else {
			// Both branches set every winner field because rows are recycled; without these resets
			// a row could keep the previous item's winner.
			holder.headView.setImageBitmap(null);
			holder.headView.setVisibility(View.GONE);
			holder.crownView.setVisibility(View.GONE);
			holder.nameView.setVisibility(View.GONE);
			holder.starsView.setVisibility(View.GONE);
		}
		holder.titleView.setText(goodsBean.title);
		holder.priceView.setText(String.format(context.getResources()
				.getString(R.string.StarsNum), goodsBean.priceCredit));
		// A new BeforeGoodsClickListener is set on each bind, so a recycled row's click refers to
		// the bean now shown.
		holder.frameLayout
				.setOnClickListener(new BeforeGoodsClickListener(this, goodsBean));
	}

	class AuctionViewHolder {
		@ViewInject(R.id.frame)
		RelativeLayout frameLayout;
		@ViewInject(R.id.userHead)
		ImageView headView;
		@ViewInject(R.id.userName)
		TextView nameView;
		@ViewInject(R.id.paidStars)
		TextView starsView;
		@ViewInject(R.id.goodsPic)
		ImageView picView;
		@ViewInject(R.id.goodsName)
		TextView titleView;
		@ViewInject(R.id.crown)
		ImageView crownView;
		@ViewInject(R.id.starPrice)
		TextView priceView;
	}

}
