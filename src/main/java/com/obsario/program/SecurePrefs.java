/*
 * Wraps one private SharedPreferences file named by the caller; its typed getters return the given
 * default for a missing key.
 */
package com.obsario.program;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's settings file (user, session and config values).
 */
public class SecurePrefs {
	private final SharedPreferences prefs;

	public SecurePrefs(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean hasKey(String key) {
		return prefs.contains(key);
	}

	public SharedPreferences.Editor edit() {
		// Changes made through the returned editor take effect only after its commit or apply.
		return prefs.edit();
	}
}
