/*
 * Describes one serializable picture with its pixel size, ids, small and large URLs, plus a head
 * icon, nickname and flower count.
 */
package com.tornevel.base.model;

import java.io.Serializable;

public class PicBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int width;
	public int height;
	public String id;
	public String picId;// 原来的用户编号
	public String picDesc;
	public String picUrl;
	public String bigPicUrl;

	// 新增字段
	public String headIcon;
	public int flowerNum;// 获花
	public String nickname;
}
