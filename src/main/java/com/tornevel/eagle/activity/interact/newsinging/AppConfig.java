/*
 * Holds shared configuration values as mutable static strings, plus one per-instance retry
 * counter.
 */
package com.tornevel.eagle.activity.interact.newsinging;

public class AppConfig {
	public static String token = "";
	public static String platform = "Web";
	public static String channel = "";
	public static String userId = "";
	public static String baseUrl = "";
	public int retryCount = 0;
}
