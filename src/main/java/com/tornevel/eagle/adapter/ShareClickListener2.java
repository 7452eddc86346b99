/*
 * Handles Share in the AllAchievementAdapter popup: it closes the menu and builds a share payload
 * from the selected item's comment and the row snapshot taken when the menu opened. It then opens
 * the share panel, with ShareResultListener reporting the outcome.
 */
package com.tornevel.eagle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.model.AllAchievementBean;
import com.tornevel.eagle.model.SnsBean;
import com.tornevel.eagle.util.ShareUtils;

class ShareClickListener2 implements View.OnClickListener {
	final AllAchievementAdapter owner;

	ShareClickListener2(AllAchievementAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.dialog.cancel();
		final SnsBean snsBean = new SnsBean();
		// The item is looked up by selectedPosition, while edit and delete use selectedBean; the
		// menu click sets both together.
		final AllAchievementBean achievement = this.owner.items.get(this.owner.selectedPosition);
		// A null or empty comment becomes an empty title.
		snsBean.title =  (TextUtils.isEmpty(achievement.comment)? "" : achievement.comment);
		snsBean.bitmap = this.owner.selectedBitmap;
		// The share panel needs an Activity, so the adapter's context must be one or this cast
		// throws.
		final Activity context = (Activity) this.owner.context;
		ShareUtils.shareToAll(context, snsBean).openShare(context, new ShareResultListener(context));
	}
}
