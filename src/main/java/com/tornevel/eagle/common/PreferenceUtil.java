/*
 * Static wrappers over the application's default SharedPreferences, reached through
 * EagleApplication.getAppContext(), which must already be available. Each setter writes one key
 * and commits; each getter reads one key with a fixed or given default.
 */
package com.tornevel.eagle.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtil {
	public static void putString(String key, String value) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		SharedPreferences.Editor editor = defaultSharedPreferences.edit();
		editor.putString(key, value);
		// commit() writes synchronously on the calling thread; its success result is ignored.
		editor.commit();
	}

	public static void putLong(String key, long value) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		SharedPreferences.Editor editor = defaultSharedPreferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void putInt(String key, int value) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		SharedPreferences.Editor editor = defaultSharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putBoolean(String key, boolean value) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		SharedPreferences.Editor editor = defaultSharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Returns an empty string when the key is absent.
	 */
	public static String getString2(String key) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		return defaultSharedPreferences.getString(key, "");
	}

	/**
	 * A missing key returns defaultValue.
	 */
	public static String getStringWithDefault(String key, String defaultValue) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		return defaultSharedPreferences.getString(key, defaultValue);
	}

	/**
	 * A missing key reads as 0.
	 */
	public static long getLong2(String key) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		return defaultSharedPreferences.getLong(key, 0);
	}

	/**
	 * A missing key reads as 0.
	 */
	public static int getInt2(String key) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		return defaultSharedPreferences.getInt(key, 0);
	}

	/**
	 * A missing key reads as false.
	 */
	public static boolean getBoolean2(String key) {
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(EagleApplication.getAppContext());
		return defaultSharedPreferences.getBoolean(key, false);
	}

	/**
	 * Same as getString2, with the empty-string default.
	 */
	public static String getString(String key) {
		return getString2(key);
	}

	/**
	 * Delegates to getStringWithDefault.
	 */
	public static String getString(String key, String defaultValue) {
		return getStringWithDefault(key, defaultValue);
	}

	/**
	 * Same as getInt2, with a default of 0.
	 */
	public static int getInt(String key) {
		return getInt2(key);
	}
}
