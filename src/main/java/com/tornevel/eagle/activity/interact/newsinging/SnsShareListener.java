/*
 * Behaves the same as SnsShareFallbackListener for NewSingSnsActivity: a toast on start,
 * shareAskForHelpCard on status 200, and otherwise an error log carrying the code, with a note
 * added for -101.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.widget.Toast;

import com.tornevel.eagle.util.LogUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SnsShareListener implements SocializeListeners.SnsPostListener{

	final NewSingSnsActivity activity;
	
	SnsShareListener(NewSingSnsActivity newsingsnsactivity)
	{
		super();
		activity = newsingsnsactivity;
	}
	
	
	@Override
	public void onStart() {
		Toast.makeText(activity, "开始分享.", Toast.LENGTH_SHORT).show();
	}

	
	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {	
		// Only the status code is checked; platform and entity are ignored, so any platform that
		// reports 200 triggers shareAskForHelpCard.
		if (eCode == 200) {
		    	activity.shareAskForHelpCard();
		} else {
			LogUtils.logError("snsEmsg",
					"分享失败[" + eCode + "] "
							+ (eCode == -101 ? "没有授权" : ""));
		}
	}
}
