/*
 * Serializable picture record: ids, uploader nickname and icon, small and large urls, width and
 * height, description and flower count.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class PicBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public String picId;
	public String uid;
	public String nickname;

	public String headIcon;
	public String picUrl;
	public String bigPicUrl;
	public int width;
	public int height;
	public String picDesc;
	public int flowerNum;
	public String id;
}
