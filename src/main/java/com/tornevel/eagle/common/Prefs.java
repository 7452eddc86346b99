/*
 * Static wrappers over the application's default SharedPreferences, reached through
 * EagleApplication.getInstance(), so they rely on the application's onCreate having set that
 * instance. Each put opens an editor for one key and commits it. The getters fall back to the
 * empty string, 0 or false for a missing key, and the getters without a suffix just forward to the
 * "2" variants.
 */
package com.tornevel.eagle.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {

	public static void putString(String key, String value) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit() writes synchronously, so each put blocks the calling thread until the
		// preference file is saved.
		editor.commit();
	}
	
	public static void putLong(String key, long value) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	public static void putInt(String key, int value) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static void putBoolean(String key, boolean value) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * A missing key yields the empty string rather than null, which lets AppConfig.loadBaseUrl
	 * call trim() on the result directly.
	 */
	public static String getString2(String key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		return prefs.getString(key, "");
	}
	
	public static String getStringOrDefault(String key, String defValue) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		return prefs.getString(key, defValue);
	}
	
	public static long getLong2(String key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		// A missing key and a stored 0 read the same, and getInt2 and getBoolean2 below behave the
		// same way with their defaults.
		return prefs.getLong(key, 0);
	}
	
	public static int getInt2(String key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		return prefs.getInt(key, 0);
	}
	
	public static boolean getBoolean2(String key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(EagleApplication.getInstance());
		return prefs.getBoolean(key, false);
	}

	public static String getString(String key) {
		return getString2(key);
	}

	/**
	 * This is the only getter that lets callers choose the fallback for a missing key.
	 */
	public static String getString(String key, String defValue) {
		return getStringOrDefault(key, defValue);
	}

	public static long getLong(String key) {
		return getLong2(key);
	}

	public static int getInt(String key) {
		return getInt2(key);
	}

	public static boolean getBoolean(String key) {
		return getBoolean2(key);
	}
}
