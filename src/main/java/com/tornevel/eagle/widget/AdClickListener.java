/*
 * Handles a tap on an ad page and logs an "adAction" analytics event before starting anything.
 * With no url it opens one of three in-app activities chosen by type. Otherwise it opens the
 * item's outUrl through an ACTION_VIEW intent.
 */
package com.tornevel.eagle.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.activity.TaskActivity;
import com.tornevel.eagle.activity.event.EventActivity;
import com.tornevel.eagle.activity.interact.InteractActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class AdClickListener implements View.OnClickListener {

	private final String url;
	private final AdItem item;
	private final int type;

	final View3Pagers pagers;

	AdClickListener(View3Pagers _pagers, String _url, int _type, AdItem _item) {
		this.pagers = _pagers;
		url = _url;
		type = _type;
		item = _item;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		Map<String, String> eventMap = new HashMap<String, String>();

		// The constructor's url decides the branch, but the intent target and the logged value
		// come from the item's outUrl.
		if (TextUtils.isEmpty(url)) {
			switch (type) {
			// case 0, 什么都不做;
			case 1:
				i.setClass(pagers.context, InteractActivity.class);
				break;
			case 2:
				i.setClass(pagers.context, EventActivity.class);
				break;
			case 3:
				i.setClass(pagers.context, TaskActivity.class);
				break;
			}

			eventMap.put("index", String.valueOf(type));
		} else {
			Uri uri = Uri.parse(item.getOutUrl());
			i = new Intent(Intent.ACTION_VIEW, uri);

			eventMap.put("outUrl", item.getOutUrl());
		}

		// The item's url is logged in both branches.
		eventMap.put("url", item.getUrl());
		MobclickAgent.onEvent(pagers.context, "adAction", eventMap);

		// With an empty url and a type other than 1, 2 or 3, the Intent has neither component nor
		// action, so nothing starts, though the event is already logged.
		if (i.getComponent() != null || i.getAction() != null) {
			pagers.context.startActivity(i);
		}
	}

}
