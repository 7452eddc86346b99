/*
 * Toggles a row's subscription on click. It reads the stored flag, flips the icon and the flag at
 * once, and then sends the matching request. It does not wait for the reply.
 */
package com.tornevel.eagle.view;

import android.util.Log;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

class SubscribeToggleListener implements View.OnClickListener{
	final SubscribeItemView view;
	private final int position;
	SubscribeToggleListener(SubscribeItemView view,int position){
		this.view=view;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// The read uses view.position and the writes use position; both hold the same value,
		// because the row builds this listener with its own position.
		boolean isSubscribe=PreferenceUtil.getBoolean2("Subscribe"+ view.position);
		Log.e("getOneBackRoomQuestionList", view.subscribeBean.orderTimes+""+ isSubscribe);
		if (isSubscribe) {
			view.addIcon.setImageResource(R.drawable.dingyue_tianjia);
			// The icon and flag change before the request is sent; the reply callbacks do not
			// touch either of them.
			PreferenceUtil.putBoolean("Subscribe"+ position, false);
			view.unsubscribe(view.subscribeBean.orderType, "false");
		} else {
			view.addIcon.setImageResource(R.drawable.dingyue_yitianjia);
			PreferenceUtil.putBoolean("Subscribe"+ position, true);
			view.subscribe(view.subscribeBean.orderType, "true");
		}
		
	}
	
}
