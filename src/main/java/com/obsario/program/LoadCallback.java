/*
 * Fetches one page of the user's rewards and hands it to the owner's list adapter, then advances
 * the owner's page counter and offset. A failure dismisses the progress launcher and shows the
 * error message as a toast.
 */
package com.obsario.program;

/**
 * Loads one page of the user's prizes into the prize list; an empty page ends loading more. The prize list's
 * address is not in the tree: the path here follows the stone API beside it.
 */
class LoadCallback extends AsyncLoadTask {
	final ProgramListView owner;
	final ProgressTaskLauncher launcher;
	final int page;

	LoadCallback(ProgramListView owner, ProgressTaskLauncher launcher, int page) {
		this.owner = owner;
		this.launcher = launcher;
		this.page = page;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// Any exception from the request or from reading the reply is returned inside a
			// TaskResult instead of being thrown.
			ApiResponse response = HttpClient.get(taskContext, "/user/getrewards/" + owner.tag + "?page=" + page);
			JsonArray rewards = response.getJson().optJsonArray("rewards");
			// A reply without a rewards array counts as an empty page.
			return new TaskResult(rewards != null ? rewards : new JsonArray());
		} catch (Exception e) {
			return new TaskResult(e);
		}
	}

	@Override
	protected void showResultDialog(TaskResult result) {
		launcher.dismiss();
		owner.listView.setLoading(false);
		ToastUtils.showShort(taskContext, result.getErrorMessage(""));
	}

	@Override
	protected void postResult(Object result) {
		launcher.dismiss();
		JsonArray rewards = (JsonArray) result;
		owner.listView.setLoading(false);
		if (page == 0) {
			owner.adapter.resetData(rewards);
		} else {
			owner.adapter.appendData(rewards);
		}
		// Example: page 2 bringing 10 rewards sets owner.page to 3 and adds 10 to offset. An empty
		// page still advances the page but turns load-more off.
		owner.page = page + 1;
		owner.offset += rewards.length();
		if (rewards.length() == 0) {
			owner.listView.setLoadMoreEnabled(false);
		}
	}

	@Override
	protected void onCancelled() {
		launcher.dismiss();
	}
}
