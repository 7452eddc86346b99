/*
 * Turns the profile that SelfInfoCallback stored into the page's text rows. It closes the page
 * when there is no profile, stops with a toast when the name is empty, and otherwise builds ten
 * values in the same order as infoLabels.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Message 0 fills the profile: the picture and one label and value row per entry of infoLabels.
 * birthDate holds epoch milliseconds as text.
 */
class SelfInfoHandler extends Handler {
	final SelfInfoActivity1 activity;

	SelfInfoHandler(SelfInfoActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0) {
			return;
		}
		// A null profile means nothing was parsed, so the page closes instead of showing empty
		// rows.
		if (activity.selfItemBean == null) {
			activity.finish();
			return;
		}
		// An empty chineseName is taken as no data: a toast shows and the rows keep their current
		// text.
		if ("".equals(activity.selfItemBean.chineseName)) {
			Toast.makeText(activity, "没有新的数据", Toast.LENGTH_LONG).show();
			return;
		}
		// Long.parseLong throws on text that is not a number. The time is formatted in the
		// device's default time zone, so 0 gives 1970-01-01 under UTC, and that date text feeds
		// calculateAge.
		String birthday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(activity.selfItemBean.birthDate)));
		// Each index matches infoLabels and both id arrays: Chinese name, foreign name, country,
		// constellation, age, height, weight, blood, birthplace, description.
		String[] values = { activity.selfItemBean.chineseName, activity.selfItemBean.forignName,
				activity.selfItemBean.country, activity.selfItemBean.constellation,
				activity.calculateAge(birthday) + "岁", activity.selfItemBean.height + "cm(成长中)",
				activity.selfItemBean.weight + "kg(成长中)", activity.selfItemBean.blood,
				activity.selfItemBean.birthPlace, activity.selfItemBean.desc };
		activity.imageLoader.display(activity.avatarImage, activity.selfItemBean.pic);
		int[] nameIds = { R.id.name, R.id.name1, R.id.name2, R.id.name3, R.id.name4, R.id.name5, R.id.name6, R.id.name7, R.id.name8, R.id.name9 };
		int[] valueIds = { R.id.zhi, R.id.zhi1, R.id.zhi2, R.id.zhi3, R.id.zhi4, R.id.zhi5, R.id.zhi6, R.id.zhi7, R.id.zhi8, R.id.zhi9 };
		// The loop length comes from infoLabels, so it must have at most ten entries, the length
		// of values and of both id arrays.
		for (int i = 0; i < activity.infoLabels.length; i++) {
			((TextView) activity.findViewById(nameIds[i])).setText(activity.infoLabels[i]);
			((TextView) activity.findViewById(valueIds[i])).setText(values[i]);
		}
	}
}
