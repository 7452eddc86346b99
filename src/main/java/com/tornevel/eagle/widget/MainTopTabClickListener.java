/*
 * Handles a click on one top-bar button of the main screen. It maps the button's numeric type to a
 * FeatureType and, from the given activity, opens the matching screen, web page or H5 interaction.
 * Some branches first require a signed-in user. At the end it reports the click with the button
 * id.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.activity.MainBaseActivity;
import com.tornevel.eagle.activity.QRCodeActivity;
import com.tornevel.eagle.activity.auction.AuctionMainActivity;
import com.tornevel.eagle.activity.home.friend.MyOptWallActivity;
import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.activity.todaygifts.TodayGiftsActivity;
import com.tornevel.eagle.activity.tool.PunchCardActivity;
import com.tornevel.eagle.activity.tool.ToolsActivity;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.type.FeatureType;
import com.tornevel.eagle.model.BtnBean;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;

class MainTopTabClickListener implements View.OnClickListener {

	final MainTopTabView tabView;
	private final BtnBean btn;
	private final MainBaseActivity activity;

	MainTopTabClickListener(MainTopTabView tabView, BtnBean btn,
			MainBaseActivity activity) {
		this.tabView = tabView;
		this.btn = btn;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// btnType is a 1-based index into FeatureType
		int tabType = Integer.valueOf(btn.btnType);
		// "1" maps to values()[0]. A type this version does not know opens nothing.
		if (tabType < 1 || tabType > FeatureType.values().length)
			return;
		FeatureType ft = FeatureType.values()[tabType - 1];
		switch (ft) {
		case PUNCHCARD:
			activity.jumpActivity(PunchCardActivity.class);
			break;
		case GIFT:
			// Gifts and the like wall are gated by AppUtils.checkLogin. LOGINH5 below uses
			// isLogined instead.
			if (AppUtils.checkLogin(activity))
				activity.jumpActivity(TodayGiftsActivity.class);
			break;
		case OPTWALL:
			if (AppUtils.checkLogin(activity)) {
				Bundle bundle = new Bundle();
				String m = PreferenceUtil
						.getString2("html5UrlPrex");
				// The page name is appended to the stored HTML5 prefix. The URL is therefore that
				// prefix followed directly by myLikeWall.
				String url = String.format(m + "%s", "myLikeWall");
				bundle.putString("title", "我的点赞墙");
				bundle.putString("url", url);
				activity.jumpActivityWithBundle(
						MyOptWallActivity.class, bundle);
			}
			break;
		case HPPYINFO: {
			String h1 = PreferenceUtil
					.getString2("html5UrlPrex");
			// With no stored prefix, a message is shown and the method returns before the click
			// report at the end.
			if (TextUtils.isEmpty(h1)) {
				activity.show("没有新的资讯");
				return;
			} else {
				String h2 = String.format(h1 + "%s", "goToHappyInformation");
				Intent intent = new Intent(activity,
						UrlDetailActivity.class);
				intent.putExtra("title", "快乐资讯");
				intent.putExtra("url", h2);
				activity.startActivity(intent);
			}
		}
			break;
		case RICHSCAN:
			activity.jumpActivity(QRCodeActivity.class);
			break;
		case ITEMBOX:
			activity.jumpActivity(ToolsActivity.class);
			break;
		case H5:
			tabView.openH5Interaction(btn, activity);
			break;
		case LOGINH5:
			// If the user is not signed in, nothing opens, but the click is still reported.
			if (activity.isLogined()) {
				tabView.openH5Interaction(btn, activity);
			}
			break;
		case AUCTION:
			activity.jumpActivity(AuctionMainActivity.class);
			break;
		default:
			break;
		}
		// This runs for every in-range type, even when a login check stopped the navigation. Only
		// an out-of-range type or an empty HTML5 prefix skips the report.
		LogUtils.reportControl(activity, "klj-28-HP-1-icon-t-Four-" + btn.id);
	}

}
