/*
 * Holds one url string, which stays null until setUrl is called.
 */
package com.tornevel.eagle.model;

/**
 * The help page address in the system settings.
 */
public class HelpUrlbean {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
