/*
 * Foreground config and program sync run under a ProgressTask. It does the same config refresh,
 * program sync and recent-image collection as the prefetch task, but counts image loads on a latch
 * so it can show percentage progress and wait up to 15 seconds. Slot 0 of the shared latch array
 * is filled here, counted down by this task for already cached images and by ImageProgressListener
 * for each finished, failed or cancelled load, and drained by the cancel action. On error a dialog
 * offers retry, which calls syncConfig again, or skip, which calls the callback's shouldSkip; on
 * success onFinished runs.
 */
package com.obsario.program;

import android.app.AlertDialog;
import android.content.Context;

import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ConfigSyncTask extends AsyncLoadTask {
	final ProgressTask loader;
	final SyncCallback callback;
	final Context context;
	final boolean showProgress;
	/**
	 * Holder shared with the cancel action made in syncConfig; slot 0 stays null until there are
	 * images to load.
	 */
	final CountDownLatch[] latches;

	ConfigSyncTask(ProgressTask task, SyncCallback callback, Context context, boolean showProgress, CountDownLatch[] latches) {
		this.loader = task;
		this.callback = callback;
		this.context = context;
		this.showProgress = showProgress;
		this.latches = latches;
	}

	protected TaskResult syncInBackground(Void... params) {
		try {
			ConfigManager.getPrefs(this.context);
			long lastTime = ConfigManager.prefs.getLong("config_time", 0 );
			UiConfig currentConfig = ConfigManager.loadConfig(this.context);
			boolean valid = currentConfig.isValid();
			// Same refresh rule as the prefetch task: invalid, or saved more than 20 minutes away
			// from the server-adjusted now.
			if (!valid || Math.abs(ServerClock.currentTime() - lastTime) > 20 * 60 * 1000) {
				try {
					long configTimes = ConfigManager.prefs.getLong("config_times", 0 );
					ApiResponse response = HttpClient.request(taskContext, "http://203.0.113.10:8099/lsconfig/configure/getconfigure/jin-ying-ka-tong-2014-10-21?times="+configTimes);
					ConfigManager.prefs.edit().putString("config_module", "jin-ying-ka-tong-2014-10-21").putLong("config_time", ServerClock.currentTime()).putLong("config_times", configTimes+1 ).putString("config_data", response.getJson().toString()).commit();
				} catch (Exception e) {
					if (e instanceof ConfigUnavailableException) {
						ConfigManager.prefs.edit().putString("config_module", "jin-ying-ka-tong-2014-10-21").putString("config_data", "").commit();
					}
					// Only rethrown when there was no valid config to fall back on.
					if (!valid && e instanceof BaseRuntimeException) {
						throw e;
					}
				}
				currentConfig = ConfigManager.loadConfig(this.context);
				if (!currentConfig.isValid()) {
					throw new UnexpectedStateException("没有获取到配置信息");
				}
			}
			if (StringUtils.isNotEmpty(currentConfig.appRootUrl)) {
				AppConstants.appRootUrl = currentConfig.appRootUrl;
			}
			ProgramDao dao = new ProgramDao(this.context);
			try {
				// Failures here are ignored so cached programs can still be used.
				ProgramController.syncProgramData(taskContext);
			} catch (Exception ignored) {
			}
			List programs = dao.listByBroadcastTimeDesc();
			if (programs.size() == 0) {
				throw new UnexpectedStateException("没有获取到节目信息");
			}
			List urls = new ArrayList();
			ImageFetcher imageLoader = ImageLoaderHelper.getImageLoader(this.context);
			for (Iterator iterator = ConfigManager.filterRecentPrograms(programs).iterator(); iterator.hasNext(); ) {
				Program program = (Program) iterator.next();
				ConfigManager.addUncachedUrls(urls, imageLoader, program.getImages());
				ArrayList questions = program.getQuestions();
				int questionSize = questions.size();
				for (int j = 0; j < questionSize; ++j) {
					Question question = (Question) questions.get(j);
					ConfigManager.addUncachedUrl(urls, imageLoader, question.getStPicContent());
					ConfigManager.addUncachedUrl(urls, imageLoader, question.getStPicA());
					ConfigManager.addUncachedUrl(urls, imageLoader, question.getStPicB());
				}
			}
			int count = urls.size();
			if (count > 0) {
				// The latch starts at the URL count; with 5 URLs of which 2 became cached
				// meanwhile, this loop counts down twice and listeners count down the other three.
				this.latches[0] = new CountDownLatch(count);
				if (this.showProgress) {
					int messageRes = ResourceIds.LayoutIds.getId(taskContext, "");
					this.loader.getDialog().setMessageRes(messageRes);
					// The first update with done 0 fixes the dialog's maximum at count, since
					// onProgressUpdate sets max only while it is 0.
					publishProgress(count, 0);
				}
				DisplayOptions options = new DisplayOptionsBuilder().cacheInMemory(true).cacheOnDisk(true).build();
				Downloader downloader = new Downloader(16, 16);
				for (Iterator iterator2 = urls.iterator(); iterator2.hasNext(); ) {
					String url = (String) iterator2.next();
					// An image cached since collection counts as done at once.
					if (imageLoader.getCache().get(url) != null) {
						this.latches[0].countDown();
						if (this.showProgress) {
							publishProgress(count, count - (int) this.latches[0].getCount());
						}
					} else {
						// Each listener counts the latch down once when its load ends in any way.
						imageLoader.loadImage(url, downloader, options, new ImageProgressListener(this, count));
					}
				}
				if (this.showProgress) {
					// Waits for all loads for at most 15 seconds and ignores whether the wait
					// timed out, so a slow download still ends in success; without progress the
					// task returns immediately while loads go on.
					this.latches[0].await(15, TimeUnit.SECONDS);
				}
			}
			return null;
		} catch (Exception e2) {
			return new TaskResult(e2);
		}
	}

	@Override
	protected void showResultDialog(TaskResult result) {
		// The progress dialog goes first so the error dialog is not stacked on it.
		this.loader.dismiss();
		Throwable cause = result.getError();
		String message;
		// Both exception kinds put their message into a formatted text; any other error gets a
		// fixed message.
		if (cause instanceof UnexpectedStateException) {
			message = this.context.getString(ResourceIds.LayoutIds.getId(taskContext, ""), cause.getMessage());
		} else if (cause instanceof BaseRuntimeException) {
			message = this.context.getString(ResourceIds.LayoutIds.getId(taskContext, ""), cause.getMessage());
		} else {
			message = this.context.getString(ResourceIds.LayoutIds.getId(taskContext, ""));
		}
		// Retry builds a new sync with a new progress dialog rather than rerunning this task.
		new AlertDialog.Builder(taskContext).setTitle(ResourceIds.LayoutIds.getId(taskContext, "")).setMessage(message).setPositiveButton(ResourceIds.LayoutIds.getId(taskContext, ""), new SyncRetryListener(this)).setNegativeButton(ResourceIds.LayoutIds.getId(taskContext, ""), new SyncCancelListener(this)).show();
	}

	@Override
	protected void postResult(Object result) {
		onDone((Void) result);
	}

	protected void onDone(Void result) {
		// Success closes the progress dialog before the callback runs.
		this.loader.dismiss();
		if (this.callback != null) {
			this.callback.onFinished();
		}
	}

	@Override
	protected Object doInBackground(Object[] args) {
		return syncInBackground((Void[]) args);
	}

	@Override
	protected void onCancelled() {
		this.loader.dismiss();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
		PercentProgressDialog progressDialog = this.loader.getDialog();
		progressDialog.showLayout();
		// The maximum is set once from the first update; values[1] is the number of images done so
		// far.
		if (progressDialog.getMax() == 0) {
			progressDialog.setMax(((Integer) values[0]).intValue());
		}
		progressDialog.setProgress(((Integer) values[1]).intValue());
	}
}
