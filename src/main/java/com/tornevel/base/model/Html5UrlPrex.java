/*
 * Wraps one string field, html5UrlPrex, as its own object.
 */
package com.tornevel.base.model;

public class Html5UrlPrex {
	public String html5UrlPrex;
	
}
