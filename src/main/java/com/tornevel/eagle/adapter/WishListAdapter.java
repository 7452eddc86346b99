/*
 * Shows wishes that can be exchanged and sends exchange requests. The constructor reads the first
 * stored child's id once. Each row gets a WishClickListener holding its wish and position; a tap
 * either redirects to child editing or calls exchange. exchange posts to exchangeMyFlower, and
 * ExchangeCallback removes the row on success. wishes, childId and context are package-visible so
 * those listeners and callbacks can read them.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.WishBean;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class WishListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private BitmapUtils imageLoader;
	/**
	 * Shared with ExchangeCallback, which removes entries from it by index.
	 */
	ArrayList<WishBean> wishes;
	String  childId;
	Context context;
	public WishListAdapter(Context context,ArrayList<WishBean> wishes){
		this.wishes = wishes;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new BitmapUtils(context);
		this.imageLoader.configDefaultLoadingImage(R.drawable.loding_pic);
		this.imageLoader.configDefaultLoadFailedImage(R.drawable.loding_pic);
		this.imageLoader.configThreadPoolSize(5);
		this.context = context;
		final ChildrenDao dao = ChildrenDao.getInstance(context);
		try{
			// Any exception while loading is caught and leaves childId null, which
			// WishClickListener treats as missing.
			this.childId = dao.loadFirstChild().getChildId();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public int getCount() {
		return wishes.size();
	}

	@Override
	public Object getItem(int position) {
		return wishes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WishViewHolder holder = null ;
		if(convertView==null){
			// Inflating with a null parent skips the ListView's layout params for the row root.
			convertView = inflater.inflate(R.layout.item_wish_list, null);
			holder = new WishViewHolder();
			holder.titleTv = (TextView) convertView.findViewById(R.id.wishTv);
			holder.redTv = (TextView) convertView.findViewById(R.id.redTv);
			holder.exchangeTv = (TextView) convertView.findViewById(R.id.exchangeTv);
			holder.wishImg = (ImageView) convertView.findViewById(R.id.wishImg);
			convertView.setTag(holder);
		}else {
			holder = (WishViewHolder) convertView.getTag();
		}
		final WishBean wish = wishes.get(position);
		holder.titleTv.setText(wish.title);
		holder.redTv.setText(wish.needSpendFlower);
		imageLoader.display(holder.wishImg, wish.pic);
		
		// A new listener is made on every bind, so a recycled row always carries the wish and
		// position it now shows.
		holder.exchangeTv.setOnClickListener(new WishClickListener(WishListAdapter.this, wish, position));
		
		return convertView;
	}
	
	/**
	 * Builds the form fields: uid from preferences, the app version, ctype fixed at "1", the wish
	 * id and childId. WishClickListener only calls this after checking that childId is non-empty.
	 */
	final void exchange(String wishId,int pos){
		HashMap<String, String> requestMap = new HashMap<String, String>() ;
		requestMap.put("uid", PreferenceUtil.getString2("uid"));
		requestMap.put("vsn", AppConfig.VERSION_NAME);		
		requestMap.put("ctype", "1");
		requestMap.put("wishId", wishId);
		requestMap.put("childId", childId);
		
		// The context is cast to DialogMessageCallback, so the adapter must be created with an
		// Activity that implements it, or this throws ClassCastException.
		HttpUtil.postRequest(context,AppConfig.BASE_URL+"exchangeMyFlower",new ExchangeCallback(WishListAdapter.this, (DialogMessageCallback)context, pos), requestMap);
	}
	
	/**
	 * Caches a wish row's child views, including the exchange button that receives the click
	 * listener.
	 */
	private class WishViewHolder {
		TextView  titleTv;
		TextView exchangeTv;
		TextView redTv;
		ImageView wishImg;
	}
}
