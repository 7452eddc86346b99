/*
 * Shares the selected medal of a RecordAdapter: closes its dialog, builds a SnsBean from that
 * achievement's comment and the adapter's shareBitmap, and opens sharing to all channels with a
 * ShareResultListener.
 */
package com.tornevel.eagle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.util.ShareUtils;

class ShareClickListener implements View.OnClickListener {

	final RecordAdapter holder;

	ShareClickListener(RecordAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.dialog.cancel();
		// 我的勋章界面，分享内容
		SnsBean snsBean = new SnsBean();
		String comment = holder.achievements.get(holder.selectedPosition).comment;
		snsBean.title = TextUtils.isEmpty(comment) ? "" : comment;
		snsBean.bitmap = holder.shareBitmap;
		// holder.context must be an Activity, or this cast throws.
		Activity activity = (Activity) holder.context;
		ShareUtils.shareToAll(activity, snsBean).openShare(activity, new ShareResultListener(activity));
	}
}
