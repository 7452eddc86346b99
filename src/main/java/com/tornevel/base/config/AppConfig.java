/*
 * Holds public, mutable static strings for the base URL, image URL, app key and app secret, each
 * initialized to an empty string.
 */
package com.tornevel.base.config;

public class AppConfig {
	public static String baseUrl = "";
	public static String imageUrl = "";
	public static String appKey = "";
	public static String appSecret = "";
}
