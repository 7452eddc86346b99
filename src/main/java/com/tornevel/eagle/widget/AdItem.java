/*
 * Holds one ad's data: url, image URL, outside URL, title, summary, a type number and a position.
 * The URL fields start null and the text fields start empty.
 */
package com.tornevel.eagle.widget;

public class AdItem {
	private String url = null;
	private String imageUrl = null;
	private String outUrl = null;
	private String summary = "";
	private String title = "";
	private int type = 0;

	private int position;

	public AdItem() {
	}

	/**
	 * Sets only the type; all URLs stay null.
	 */
	public AdItem(int type) {
		super();
		this.type = type;
	}

	/**
	 * Sets the URLs, title and position; the type stays 0.
	 */
	public AdItem(String url, String imageUrl, String outUrl, String title, int position) {
		super();
		this.url = url;
		this.imageUrl = imageUrl;
		this.outUrl = outUrl;
		this.title = title;
		setPosition(position);
	}

	public String getUrl() {
		return url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getOutUrl() {
		return outUrl;
	}

	public int getType() {
		return type;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
