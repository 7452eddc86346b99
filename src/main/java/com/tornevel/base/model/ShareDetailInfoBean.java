package com.tornevel.base.model;

/**
 * Public-field holder; every field stays null until assigned after construction.
 */
public class ShareDetailInfoBean {

	public ShareDetailInfoBean() {
	}
	//文章标题
	public String title;
	//分享标题
	public String shareTitle;
	//文章分享图片url
	public String shareImgUrl;
	//文章内容
	public String shareDesc;
	//文章链接分享URL
	public String shareUrl;
	//文章URL
	public String openh5url;

}
