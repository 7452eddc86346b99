/*
 * Maps a shake result to an Intent by jumpType: 1 routes through EventNavigator, 2 through
 * InteractNavigator, and 3 opens H5EventActivity with the bean.
 */
package com.tornevel.eagle.advert;

import android.content.Context;
import android.content.Intent;

import com.tornevel.eagle.activity.event.H5EventActivity;
import com.tornevel.eagle.model.EventBean;
import com.tornevel.eagle.model.InteractBean;
import com.tornevel.eagle.model.ShakeResponseBean;

public class ShakeNavigator {
	public Intent buildShakeIntent(Context context, ShakeResponseBean bean) {
		Intent intent = new Intent();
		// Any other jumpType returns the bare Intent with no target, and type 2 returns null when
		// programType is "4".
		switch (bean.jumpType) {
		case 1:
			EventBean ebean = new EventBean();
			ebean.activityId = bean.activityId;
			ebean.activityType = bean.activityType;
			ebean.copyProperties(bean);
			intent = EventNavigator.buildEventIntent(context, ebean);
			break;
		case 2:
			InteractBean ibean = new InteractBean();
			// pgId becomes programId, and copyProperties runs after the explicit fields.
			ibean.programId = bean.pgId;
			ibean.programType = bean.programType;
			ibean.programTitle = bean.programTitle;
			ibean.programDesc = bean.programDesc;
			ibean.copyProperties(bean);
			intent = InteractNavigator.buildInteractIntent(context, ibean);
			break;
		case 3:
			intent.setClass(context, H5EventActivity.class);
			intent.putExtra("bean", bean);
			break;
		}
		return intent;
	}
}
