/*
 * Background task run under a ProgressTask by loadUserInfo: it requests user info for an id,
 * sending nickname and picture, takes one value from the user model and saves it in the shared
 * prefs. Errors become a TaskResult, and showResultDialog then dismisses the progress and offers
 * retry, which calls loadUserInfo again with the same fields, or cancel, which runs cancelAction.
 * Success and cancellation only dismiss the progress dialog.
 */
package com.obsario.program;

import android.app.AlertDialog;
import android.content.Context;

import com.obsario.module.tjl.db.model.MapModel;

final class UserInfoTask extends AsyncLoadTask {
	final ProgressTask loader;
	final  Context context;
	final  String happyFamilyId;
	final  String nickname;
	final  String userPic;
	final  boolean refresh;
	/**
	 * Run only from the error dialog's cancel button.
	 */
	final  Runnable cancelAction;

	UserInfoTask(ProgressTask task,Context context,
						String happyFamilyId,
						String nickname,
						String userPic,
						boolean refresh,
						Runnable cancelAction) {
		this.loader = task;
		this.context = context;
		this.happyFamilyId = happyFamilyId;
		this.nickname =nickname;
		this.userPic = userPic;
		this.refresh = refresh;
		this.cancelAction = cancelAction;
	}

	protected TaskResult fetchUserInfo(Void... voids) {
		try {

			// Extra request arguments are passed as alternating name and value strings.
			ApiResponse response = HttpClient.request(taskContext, "http://203.0.113.10:8090/ndtapp/user/getinfobyhappyfamilyid/"+happyFamilyId,
					"nickname",nickname,
					"userpic",userPic
			);
			MapModel data = (MapModel) response.parseModel(MapModel.class, "user");
			String userInfo = data.value("");
			// An empty value is turned into an error so the retry dialog appears, and nothing is
			// saved.
			if (StringUtils.isEmpty((CharSequence) userInfo)) {
				throw new UnexpectedStateException("没有获取到配置信息");
			} else {
				ConfigManager.getPrefs(taskContext).edit().putString("",userInfo).apply();
			}
			return null;
		} catch (Exception e) {
			return new TaskResult(e);
		}
	}

	@Override
	protected void showResultDialog(TaskResult result) {
		loader.dismiss();
		Throwable cause = result.getError();
		String message;
		// Only UnexpectedStateException puts its message into the text; any other error gets a
		// fixed message.
		if (cause instanceof UnexpectedStateException) {
			message = context.getString(ResourceIds.LayoutIds.getId(taskContext, ""), cause.getMessage());
		} else {
			message = context.getString(ResourceIds.LayoutIds.getId(taskContext, ""));
		}
		// Retry starts a fresh load with a new progress dialog instead of rerunning this task.
		new AlertDialog.Builder(taskContext).setTitle(ResourceIds.LayoutIds.getId(taskContext, "")).setMessage(message).setPositiveButton(ResourceIds.LayoutIds.getId(taskContext, ""), new RetryClickListener(this)).setNegativeButton(ResourceIds.LayoutIds.getId(taskContext, ""), new CancelClickListener(this)).show();
	}

	@Override
	protected void postResult(Object result) {
		onDone((Void) result);
	}

	protected void onDone(Void result) {
		loader.dismiss();
	}

	@Override
	protected Object doInBackground(Object[] args) {
		return fetchUserInfo((Void[]) args);
	}

	@Override
	protected void onCancelled() {
		loader.dismiss();
	}
}
