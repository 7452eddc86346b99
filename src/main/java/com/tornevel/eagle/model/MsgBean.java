/*
 * Two public int counters that read 0 until they are filled.
 */
package com.tornevel.eagle.model;

public class MsgBean {
	public int messgeAtMeCount;//	最新message_at_me中条数，用于显示或跳转用
	public int messageSysCount;//	最新消息总数，用于消息中心显示用，若为0则不显示消息大小格
}
