// Stand-in for the small "ObjectCache" library's com.cache.core.ObjectCache: a named cache, one per
// type and name; the app only looks it up and sets its size limit, and never stores in it.
package com.cache.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ObjectCache {

	private static final Map<String, ObjectCache> caches = new HashMap<String, ObjectCache>();

	public static synchronized ObjectCache get(Context context, int type, String name) {
		String key = type + ":" + name;
		ObjectCache cache = caches.get(key);
		if (cache == null) {
			cache = new ObjectCache();
			caches.put(key, cache);
		}
		return cache;
	}

	public void setMaxSize(long maxSize) {
	}
}
