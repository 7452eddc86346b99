/*
 * Holds a single string field used as a URL prefix.
 */
package com.tornevel.eagle.model;

/**
 * 打卡，答题等页面的h5前缀
 */
public class Html5UrlPrex {
	public String html5UrlPrex;
}
