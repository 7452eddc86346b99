/*
 * Silent background prefetch: it refreshes the cached remote configuration when that is invalid or
 * older than twenty minutes, syncs program data, then queues memory and disk caching of images for
 * recent programs and their questions. Config is saved through ConfigManager's shared prefs and
 * read back with loadConfig, which decides validity after a fetch. Errors are wrapped in a
 * TaskResult rather than thrown, and the result, done and cancel hooks here are empty, so nothing
 * is shown to the user.
 */
package com.obsario.program;

import android.content.Context;

import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ConfigPrefetchTask extends AsyncLoadTask {
	final Context context;

	ConfigPrefetchTask(Context context) {
		this.context = context;
	}

	protected TaskResult syncInBackground(Void... params) {
		try {
			ConfigManager.getPrefs(this.context);
			long lastTime = ConfigManager.prefs.getLong("config_time", 0 );
			UiConfig currentConfig = ConfigManager.loadConfig(this.context);
			boolean valid = currentConfig.isValid();
			// Fetch when the stored config is invalid or its save time is more than 20 minutes
			// (1,200,000 ms) from the server-adjusted now; a config saved 25 minutes ago, or a
			// config_time of 0, triggers a fetch.
			if (!valid || Math.abs(ServerClock.currentTime() - lastTime) > 20 * 60 * 1000) {
				try {
					// Request counter sent as a query parameter and stored incremented by one
					// after each successful save.
					long configTimes = ConfigManager.prefs.getLong("config_times", 0 );
					ApiResponse response = HttpClient.request(taskContext, "http://203.0.113.10:8099/lsconfig/configure/getconfigure/jin-ying-ka-tong-2014-10-21?times="+configTimes);
					ConfigManager.prefs.edit().putString("config_module", "jin-ying-ka-tong-2014-10-21").putLong("config_time", ServerClock.currentTime()).putLong("config_times", configTimes+1 ).putString("config_data", response.getJson().toString()).commit();
				} catch (Exception e) {
					// When the server reports no config, the cached data is cleared under the same
					// module key.
					if (e instanceof ConfigUnavailableException) {
						ConfigManager.prefs.edit().putString("config_module", "jin-ying-ka-tong-2014-10-21").putString("config_data", "").commit();
					}
					// The fetch error only aborts the run when there was no valid config before
					// and it is a BaseRuntimeException; otherwise the older cache is kept and
					// checked below.
					if (!valid && e instanceof BaseRuntimeException) {
						throw e;
					}
				}
				// Reload from prefs so the freshly saved data, or the prior cache, decides
				// validity.
				currentConfig = ConfigManager.loadConfig(this.context);
				if (!currentConfig.isValid()) {
					throw new UnexpectedStateException("没有获取到配置信息");
				}
			}
			// A non-empty root URL from the config replaces the global app root for later
			// requests.
			if (StringUtils.isNotEmpty(currentConfig.appRootUrl)) {
				AppConstants.appRootUrl = currentConfig.appRootUrl;
			}
			ProgramDao dao = new ProgramDao(this.context);
			try {
				// Program sync errors are swallowed; the local database is read either way.
				ProgramController.syncProgramData(taskContext);
			} catch (Exception ignored) {
			}
			List programs = dao.listByBroadcastTimeDesc();
			// An empty program table is fatal even when the sync step failed quietly.
			if (programs.size() == 0) {
				throw new UnexpectedStateException("没有获取到节目信息");
			}
			ImageFetcher imageLoader = ImageLoaderHelper.getImageLoader(this.context);
			List urls = new ArrayList();
			// Collects each recent program's images and each question's three picture fields.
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
			if (urls.size() > 0 ) {
				DisplayOptions options = new DisplayOptionsBuilder().cacheInMemory(true).cacheOnDisk(true).build();
				Downloader downloader = new Downloader(16, 16);
				for (Iterator iterator2 = urls.iterator(); iterator2.hasNext(); ) {
					String url = (String) iterator2.next();
					// The cache is checked again in case an image arrived since collection; loads
					// start with no listener and are not awaited.
					if (imageLoader.getCache().get(url) == null) {
						imageLoader.loadImage(url, downloader, options, null);
					}
				}
			}
			return null;
		} catch (Exception e) {
			return new TaskResult(e);
		}
	}

	@Override
	protected void showResultDialog(TaskResult e) {
	}
	@Override
	protected void postResult(Object result) {
		onDone((Void) result);
	}

	protected void onDone(Void result) {
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return syncInBackground((Void[]) params);
	}

	@Override
	protected void onCancelled() {
	}
}
