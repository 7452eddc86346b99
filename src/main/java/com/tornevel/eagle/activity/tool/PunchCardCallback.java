/*
 * Handles the daily punch-card reply. It parses the reply into a DailyPunchBean and stores its
 * directions text in preferences. It sets the header text according to whether the user has
 * already punched in today. It then rebuilds the activity's cards list through buildCardList and
 * notifies cardAdapter. Both branches refill the cards the same way; they differ only in the
 * header text and the saved time.
 */
package com.tornevel.eagle.activity.tool;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.DailyPunchBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * 签到接口回调
 * 
 */
class PunchCardCallback extends StringCallback {

	private final PunchCardActivity punchCardActivity;

	PunchCardCallback(PunchCardActivity punchCardActivity, DialogMessageCallback callback) {
		super(callback);
		this.punchCardActivity = punchCardActivity;
	}

	@Override
	public void onSuccess2(String result) {
		Gson gson = new Gson();
		DailyPunchBean bean = gson.fromJson(result, DailyPunchBean.class);
		PreferenceUtil.putString("punch_directions", bean.directions);
		if (bean.isPunched) {
			// 已打卡
			punchCardActivity.topTextView.setText("今日已打卡");
			// Only the already-punched case records the current time under "punch_card_time".
			PreferenceUtil.putLong("punch_card_time", System.currentTimeMillis());
			// The list is cleared first so the reply replaces any cards from a previous load.
			punchCardActivity.cards.clear();
			punchCardActivity.cards.addAll(punchCardActivity.buildCardList(bean));
			punchCardActivity.cardAdapter.notifyDataSetChanged();
		} else {
			// 未打卡
			punchCardActivity.topTextView.setText("请点击翻开其中的一张卡片");
			punchCardActivity.cards.clear();
			punchCardActivity.cards.addAll(punchCardActivity.buildCardList(bean));
			punchCardActivity.cardAdapter.notifyDataSetChanged();
		}

	}

}
