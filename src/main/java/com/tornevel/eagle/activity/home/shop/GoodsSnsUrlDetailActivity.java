/*
 * Fills in the share content for a goods item. It builds the share entry from the Goods stored
 * under "goodInfo", appends request parameters to the shared link, registers the share targets,
 * turns sharing on and loads the item's H5 page.
 */
package com.tornevel.eagle.activity.home.shop;

import com.tornevel.eagle.activity.other.SnsUrlDetailActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.Goods;
import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.advert.ShareHelper;

import java.util.HashMap;

public class GoodsSnsUrlDetailActivity extends SnsUrlDetailActivity {
	@Override
	protected void loadShareDetail() {
		Goods info = (Goods) getIntent().getSerializableExtra("goodInfo");
		String[] shareTypes = getIntent().getStringArrayExtra("shareTypes");
		SnsBean sbean = new SnsBean();
		sbean.title = info.sharedTitle;
		sbean.content = info.sharedDesc;
		HashMap<String, String> map = new HashMap<String, String>();
		// uid falls back to "0" when none is stored.
		map.put("uid", Prefs.getStringOrDefault("uid", "0"));
		map.put("vsn", AppConfig.version);
		map.put("ctype", "1");
		// Added last, so any common parameter with the same name as uid, vsn or ctype replaces the
		// value set above.
		map.putAll(AppUtils.buildCommonParams(this));
		String urlStr = HttpHelper.buildUrl(info.sharedUrl,map);
		sbean.url = urlStr;
		sbean.pic = info.shareImgUrl;
		socialService = ShareHelper.share(this, sbean, toShareMedias(shareTypes));
		canShare = true;
		// The page loaded is openh5url, which differs from the sharedUrl placed in the share
		// entry.
		loadUrl(info.openh5url);
	}
}
