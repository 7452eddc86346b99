/*
 * Static entry points for loading user info, syncing remote configuration and program data, and
 * reading the cached UI config from one lazily created shared SecurePrefs. loadUserInfo and
 * syncConfig each build a ProgressTask, attach a background task and a cancel action over a
 * one-slot latch holder, then show it. throttledSync starts a silent ConfigPrefetchTask unless
 * called again too soon. The list helpers serve the sync tasks: they pick recent programs and
 * gather image URLs the cache does not yet hold.
 */
package com.obsario.program;

import android.content.Context;
import android.os.SystemClock;

import com.obsario.module.tjl.db.model.Program;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ConfigManager {
	/**
	 * Shared prefs, null until getPrefs first runs; the sync tasks call getPrefs and then read
	 * this field directly.
	 */
	static SecurePrefs prefs;
	protected static SecurePrefs getPrefs(Context context) {
		if (prefs == null) {
			prefs = new SecurePrefs(context, AppConstants.prefsName);
		}
		return prefs;
	}
	public static void loadUserInfo(Context context, String happyFamilyId, String nickname, String userPic, boolean isRefresh, Runnable cancelAction){
		final ProgressTask loader = new ProgressTask(ResourceIds.LayoutIds.getId(context, ""), true, false);
		final CountDownLatch[] shutdownLatch = new CountDownLatch[1];
		loader.setTask(new UserInfoTask(loader,context,happyFamilyId, nickname, userPic, isRefresh,cancelAction));
		loader.setCancelAction(new LatchDrainer(shutdownLatch));
		loader.show(context, new Void[0]);
	}
	/**
	 *  获取配置信息和节目数据
	 * @param progressive  是否显示图片预加载进度并等待其完成
	 * @return 总是返回true
	 */
	public static boolean syncConfig(final Context context, final boolean progressive, final SyncCallback callback) {
		final ProgressTask loader = new ProgressTask(ResourceIds.LayoutIds.getId(context, ""), true, false);
		final CountDownLatch[] shutdownLatch = new CountDownLatch[1];
		// The task fills slot 0 with a latch sized to the image count, and the drainer given as
		// cancel action counts it to zero so a waiting await returns at once.
		loader.setTask(new ConfigSyncTask(loader, callback, context, progressive, shutdownLatch));
		loader.setCancelAction(new ShutdownLatchDrainer(shutdownLatch));
		loader.show(context, new Void[0]);
		return true;
	}

	// 预加载Program图片时只考虑最近3周的数据
	static List filterRecentPrograms(java.util.List list) {
		// Keeps a program when its broadcast time is less than one day ahead of the
		// server-adjusted now and more than 21 days before it, both bounds exclusive; a program
		// with no time is always kept. Example: with now T, a time of T minus 20 days is kept, T
		// plus 2 days is dropped.
		long timestamp = ServerClock.currentTime();
		List result = new ArrayList();
		Program day;
		long time;
		for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
			day = (Program) iterator.next();
			Date dt = day.getDtProgramBroadcastTime();
			if (dt == null) {
				result.add(day);
			} else {
				time = dt.getTime();
				if (time < timestamp + 24 * 3600 * 1000 && time > timestamp - 21 * 24 * 3600 * 1000) {
					result.add(day);
				}
			}
		}
		return result;
	}

	static void addUncachedUrl(List list, ImageFetcher imageLoader, String url) {
		if (StringUtils.isNotEmpty(url)) {
			// Only non-empty URLs that are neither listed already nor held by the image cache are
			// added, so each image is fetched at most once per run.
			if (!list.contains(url) && imageLoader.getCache().get(url) == null) {
				list.add(url);
			}
		}
	}

	static void addUncachedUrls(List list, ImageFetcher imageLoader, List urls) {

		if (urls != null) {
			String url;
			// The add call sits in the loop's update clause, so it runs right after each element
			// is read; a null urls list adds nothing.
			for (Iterator iterator = urls.iterator(); iterator.hasNext(); ConfigManager.addUncachedUrl(list, imageLoader, url)) {
				url = (String) iterator.next();
			}
		}
	}

	private static long lastSyncTime;
	/**
	 * 获取配置信息和节目数据,避免过于频繁
	 */
	public static boolean throttledSync(Context context) {
		// A call within ten seconds of the previous call is refused and still moves the timestamp,
		// so calls at 100 s, 105 s and 112 s run only the first, because 112 s is just 7 s after
		// 105 s.
		if (Math.abs(SystemClock.elapsedRealtime() - lastSyncTime) < 10 * 1000) {
			lastSyncTime = SystemClock.elapsedRealtime();
			return false;
		}
		lastSyncTime = SystemClock.elapsedRealtime();
		new ConfigPrefetchTask(context).start(context, new Void[0]);
		return true;
	}

	public static UiConfig loadConfig(Context context) {
		boolean isSameModule;
		getPrefs(context);
		// Cached data is used only when it was stored under the same module key the sync tasks
		// write; otherwise an empty UiConfig is returned.
		isSameModule = "jin-ying-ka-tong-2014-10-21".equals(prefs.getString("config_module", ""));
		if (!isSameModule) {
			return new UiConfig();
		}
		return UiConfig.parse(prefs.getString("config_data", ""));
	}
}
