/*
 * Holds the video payment message text, recipient, command, day interval and price.
 */
package com.tornevel.base.model;

/**
 * 视频充值premessage信息
 */
public class VideoPayBean {
	public String desc;
	public String sendTo;
	public String sendCommand;
	public String dayInteval;
	public String price;
}
