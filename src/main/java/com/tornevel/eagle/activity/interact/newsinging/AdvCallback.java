/*
 * Parses the advert response into the activity's advBean. When a picture is set, it shows the
 * picture in bannerImage and attaches a click listener chosen by jumpType. Both listeners read
 * advBean back through this callback's activity field, so they act on the advert parsed most
 * recently.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.AdvForSingkidsBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.BitmapUtils;

/**
 * 广告
 */
class AdvCallback extends StringCallback {

	final NewSingingMainActivity activity;
	AdvCallback(NewSingingMainActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String responseString) {
		try {
			Gson gson = new GsonBuilder().serializeNulls().create();
			activity.advBean = gson.fromJson(responseString, AdvForSingkidsBean.class);
			BitmapUtils util = new BitmapUtils(activity);
			// An empty pic leaves the banner with no image and no listener. A missing adv or pic
			// throws, and the catch below turns that into the server-busy message.
			if (activity.advBean.adv.pic.equals("")) {
				return;
			} else {
				util.display(activity.bannerImage, activity.advBean.adv.pic.toString());

				// jumpType "1" opens the shop screen. Any other value goes to the advert link
				// listener.
				if (activity.advBean.adv.jumpType.toString().equals("1")) {
					activity.bannerImage.setOnClickListener(new StarShopClickListener(this));
				} else {
					activity.bannerImage.setOnClickListener(new AdvClickListener(this));
				}
			}
		} catch (Exception e) {
			activity.show("服务器繁忙，请稍后再试！");
			e.printStackTrace();
		}
	}
}
