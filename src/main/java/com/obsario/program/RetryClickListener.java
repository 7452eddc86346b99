/*
 * Dialog retry handler that starts a new user-info load with the failed task's context, id,
 * nickname, picture, refresh flag and cancel action.
 */
package com.obsario.program;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final UserInfoTask owner;

	RetryClickListener(UserInfoTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ConfigManager.loadUserInfo(owner.context,owner.happyFamilyId,owner.nickname,owner.userPic,owner.refresh,owner.cancelAction) ;
	}
}
