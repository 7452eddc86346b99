/*
 * Handles the "addfriend" broadcast for AddFriendActivity. It reads the target uid from the adduid
 * extra. It then shows a dialog with an empty input whose hint is a default greeting built from
 * the stored nickName. Confirm hands the input, the greeting and the uid to ConfirmClickListener,
 * and cancel does nothing.
 */
package com.tornevel.eagle.activity.home.friend;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.tornevel.eagle.common.PreferenceUtil;

class AddFriendReceiver extends BroadcastReceiver {

	final AddFriendActivity activity;

	AddFriendReceiver(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String addUid = intent.getStringExtra("adduid");
		final EditText nickNameEt = new EditText(activity);
		nickNameEt.setText("");

		// nickName falls back to an empty string, so the greeting is still built when none is
		// stored. The same text is the hint and the message sent when the input is left blank.
		String defaultAddNickName = "我是" + PreferenceUtil.getStringWithDefault("nickName", "") + "，请和我做朋友吧！";
		nickNameEt.setHint(defaultAddNickName);
		nickNameEt.setMinLines(1);
		new AlertDialog.Builder(activity).setTitle("添加好友").setView(nickNameEt).setPositiveButton("确定", new ConfirmClickListener(this, nickNameEt, defaultAddNickName, addUid)).setNegativeButton("取消", new CancelClickListener(this)).show();
	}
}
