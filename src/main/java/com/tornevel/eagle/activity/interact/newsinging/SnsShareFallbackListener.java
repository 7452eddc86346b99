/*
 * Listens for share results from NewSingSnsActivity. It toasts when sharing starts. On completion,
 * only status code 200 calls shareAskForHelpCard; any other code is logged, with an extra note
 * added when the code is -101.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.widget.Toast;

import com.tornevel.eagle.util.LogUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SnsShareFallbackListener implements SocializeListeners.SnsPostListener {

	final NewSingSnsActivity activity;
	
	SnsShareFallbackListener(NewSingSnsActivity newsingsnsactivity)
	{
		super();
		activity =newsingsnsactivity;
	}
	
	
	@Override
	public void onStart() {
		Toast.makeText(activity, "开始分享.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		// The platform and entity arguments are never read; the status code alone decides the
		// outcome.
		if(eCode == 200) {
	    	 activity.shareAskForHelpCard();
		}else {
			LogUtils.logError("snsEmsg",
					"分享失败[" + eCode + "] "
							+ (eCode == -101 ? "没有授权" : ""));
		}
		

	}

}
