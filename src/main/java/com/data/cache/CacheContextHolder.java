/*
 * Keeps the Context passed to its package-private constructor in a private field.
 */
package com.data.cache;

import android.content.Context;

public class CacheContextHolder {

	@SuppressWarnings("unused")
	private Context context;

	CacheContextHolder(Context c) {
		context = c;
	}

}
