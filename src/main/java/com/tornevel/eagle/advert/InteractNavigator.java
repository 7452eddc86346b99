/*
 * Chooses the screen for an InteractBean by its programType and builds the Intent for it.
 * launchInteract starts the Intent when one is built. Type "8" is converted to an EventBean and
 * routed by EventNavigator.
 */
package com.tornevel.eagle.advert;

import android.content.Context;
import android.content.Intent;

import com.tornevel.eagle.activity.interact.EveryQuestionsActivity;
import com.tornevel.eagle.activity.interact.H5InteractActivity;
import com.tornevel.eagle.activity.interact.RushedForwardActivity;
import com.tornevel.eagle.activity.interact.StoneActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewSingingMainActivity;
import com.tornevel.eagle.activity.shake.ShakeActivity;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.model.InteractBean;

public class InteractNavigator {

	public static void launchInteract(Context context, InteractBean data) {
		Intent intent = buildInteractIntent(context, data);
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	/**
	 * Returns null for programType "4", and launchInteract then skips
	 * startActivity. A null programType throws at the first equals, even though the "7" and "8"
	 * checks are null-safe.
	 */
	public static Intent buildInteractIntent(Context context, InteractBean data) {
		Intent intent = null;
		if(data.programType.equals("0")){
			intent = new Intent(context, StoneActivity.class);
			intent.putExtra("id", data.programId);
			intent.putExtra("title", data.programTitle);
		} else if(data.programType.equals("1")){//每日一题
			intent = new Intent(context, EveryQuestionsActivity.class);
			// Type "1" always sends an empty id, unlike the fallback branch, which sends
			// programId.
			intent.putExtra("id", "");
			intent.putExtra("title", data.programTitle);
		} else if(data.programType.equals("2")){//麦歌K歌
			// Types "2", "3" and "7" open their screens with no extras.
			intent = new Intent(context, NewSingingMainActivity.class);
		} else if(data.programType.equals("3")){//抢答
			intent = new Intent(context, RushedForwardActivity.class);
		} else if(data.programType.equals("4")){
			//不跳转，返回 null
		} else if(data.programType.equals("6")){//H5
			intent = new Intent(context, H5InteractActivity.class);
			intent.putExtra("title", data.programTitle);
			intent.putExtra("url", data.html5Url);
			intent.putExtra("id", data.programId);
			// The H5 screen gets title, url and id as separate extras and the whole bean as well.
			intent.putExtra("bean", data);
		} else if("7".equals(data.programType)) {
			intent = new Intent(context, ShakeActivity.class);
		} else if("8".equals(data.programType)) {
			EventBean bean = new EventBean();
			// activityId and activityType are set first, and copyProperties runs last on the new
			// EventBean.
			bean.activityId = data.activityId;
			bean.activityType = data.activityType;
			bean.copyProperties(data);
			intent = EventNavigator.buildEventIntent(context, bean);
		} else{
			// Any unlisted type, e.g. "5" or "9", falls through to EveryQuestionsActivity with
			// programId as its id.
			intent = new Intent(context, EveryQuestionsActivity.class);
			intent.putExtra("id", data.programId);
			intent.putExtra("title", data.programTitle);
		}
		return intent;
	}
}
