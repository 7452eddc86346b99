/*
 * Describes one list row; isTitle marks heading rows, and the other rows carry audio data.
 */
package com.tornevel.base.model;

/**
 * 唱唱跳跳界面的列表项的数据实体
 */
public class LearnItemVO {

	public String name = "";
	public int allTime;
	public String id;
	public boolean isTitle;
	public String audioUrl = "";
	public long totalLength;
	public int index;
}
