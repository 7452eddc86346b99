/*
 * Provides one process-wide CacheManager, built on the first getInstance call. The policy number
 * picks the table prefix that CacheDbHelper receives. Later calls return the same instance and
 * their arguments have no effect.
 */
package com.data.cache;

import android.content.Context;

public class CacheManager {

	private int policy = 1;
	private int maxCount = 20;
	/**
	 * 259200000 ms is 72 hours.
	 */
	private long maxAge = 259200000L;
	private long maxSize = 3145728L; // 最大缓存3M

	private Context context;

	private CacheContextHolder config;
	private CacheDbHelper dbHelper;
	private static CacheManager instance = null;

	private CacheManager(Context c, int policy, String objName) {
		this.policy = policy;
		context = c;
		config = new CacheContextHolder(context);

		// Only 0, 1 and 2 are handled; any other policy leaves dbHelper null.
		if (policy == 0) {
			dbHelper = new CacheDbHelper(this.context,
					"least_recently_used", objName);
		} else if (policy == 1) {
			dbHelper = new CacheDbHelper(this.context,
					"fixed_timed_used", objName);
		} else if (policy == 2) {
			dbHelper = new CacheDbHelper(this.context,
					"fixed_memory_used", objName);
		}
	}

	/**
	 * The method is synchronized on the class, so two threads calling it first cannot both
	 * construct an instance.
	 */
	public static synchronized CacheManager getInstance(Context context,
			int policy, String objName) {
		if (instance == null)
			instance = new CacheManager(context, policy, objName);
		return instance;
	}

	public void setMaxSize(long maxSize) {
		this.maxSize = maxSize;
	}

}
