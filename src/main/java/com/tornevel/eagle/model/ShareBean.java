/*
 * Holds the four share fields (description, image, title, link) as a serializable value, and
 * copyProperties overwrites all of them from another instance.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

/**
 * 分享信息
 * 
 * 
 */
public class ShareBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String shareDesc;// 分享描述
	public String shareImgUrl;// 分享图片
	public String shareTitle;// 分享标题
	public String shareUrl;// 分享链接

	/**
	 * @param src
	 *            执行copy
	 */
	public void copyProperties(ShareBean src) {
		this.shareDesc = src.shareDesc;
		this.shareImgUrl = src.shareImgUrl;
		this.shareTitle = src.shareTitle;
		this.shareUrl = src.shareUrl;
	}

}
