/*
 * Serializable share settings extended with an H5 page title and URL and flags for the nav bar and
 * share button.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class H5Bean extends ShareBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public boolean isShowNavBar;
	public boolean isShowShareBtn;
	public String html5Title;
	public String html5Url;

	/**
	 * Copies the parent ShareBean fields through super first, then these four; the argument must
	 * not be null.
	 */
	public void copyProperties(H5Bean h5Bean) {
		super.copyProperties(h5Bean);
		this.isShowNavBar = h5Bean.isShowNavBar;
		this.isShowShareBtn = h5Bean.isShowShareBtn;
		this.html5Title = h5Bean.html5Title;
		this.html5Url = h5Bean.html5Url;
	}
}
