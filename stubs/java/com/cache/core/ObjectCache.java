// Stand-in for the small "ObjectCache" library's com.cache.core.ObjectCache: a named in-memory
// cache, one per type and name, that keeps the most recently used entries within a size limit.
package com.cache.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectCache {

	private static final Map<String, ObjectCache> caches = new HashMap<String, ObjectCache>();

	private final LinkedHashMap<String, Object> entries = new LinkedHashMap<String, Object>(16, 0.75f, true);
	private long maxSize = Long.MAX_VALUE;
	private long size;

	public static synchronized ObjectCache get(Context context, int type, String name) {
		String key = type + ":" + name;
		ObjectCache cache = caches.get(key);
		if (cache == null) {
			cache = new ObjectCache();
			caches.put(key, cache);
		}
		return cache;
	}

	public synchronized void setMaxSize(long maxSize) {
		this.maxSize = maxSize;
		trim();
	}

	public synchronized void put(String key, Object value) {
		remove(key);
		entries.put(key, value);
		size += sizeOf(value);
		trim();
	}

	public synchronized Object get(String key) {
		return entries.get(key);
	}

	public synchronized void remove(String key) {
		Object old = entries.remove(key);
		if (old != null) {
			size -= sizeOf(old);
		}
	}

	private void trim() {
		Iterator<Map.Entry<String, Object>> it = entries.entrySet().iterator();
		while (size > maxSize && it.hasNext()) {
			size -= sizeOf(it.next().getValue());
			it.remove();
		}
	}

	private static long sizeOf(Object value) {
		if (value instanceof byte[]) {
			return ((byte[]) value).length;
		}
		if (value instanceof Bitmap) {
			return ((Bitmap) value).getByteCount();
		}
		if (value instanceof CharSequence) {
			return 2L * ((CharSequence) value).length();
		}
		return 1;
	}
}
