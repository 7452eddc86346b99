/*
 * Describes one message entry with its sender, flower count, picture data, read state and send
 * times.
 */
package com.tornevel.base.model;

/**
 * @category 消息列表
 */
public class MessageBean {
	public String rowId;
	public String headIcon;
	public int flowerNum;
	// 系统消息 1
	public int sendType;
	public String nickName;
	// 画廊 消息提示 2 或其他 （云门）
	public long sendFlowerTime;
	public String picId;
	public String activityId;
	public String pic;
	public int width;
	public int height;
	public String picSmall;
	public String picDesc;
	/**
	 * watched defaults to false until set.
	 */
	public boolean watched;
	public String msg;
	public long sendTime;
	
}
