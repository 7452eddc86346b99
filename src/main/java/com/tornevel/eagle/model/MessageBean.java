/*
 * Public fields for one message entry: sender nickname and icon, a picture with its size and
 * description, a flower count and send times.
 */
package com.tornevel.eagle.model;

public class MessageBean {
	public String msg;
	public String picId;
	public String rowId;
	public String headIcon;
	public int width;
	public int height;
	public String nickName;
	public int flowerNum;
	public String pic;
	public String picSmall;
	public long sendFlowerTime;
	public long sendTime;
	public String picDesc;
	public boolean watched;
	public String activityId;
	public int sendType;
}
