/*
 * One interaction list item, adding public string fields to those of H5Bean: program id, title,
 * description, type and picture, a content link, and an activity id and type. All of them stay
 * null until assigned.
 */
package com.tornevel.eagle.model;

/**
 * One interaction (program) in the lists; its H5 fields serve the H5 and event screens.
 */
public class InteractBean extends H5Bean {
	private static final long serialVersionUID = 1L;
	public String programId;//活动ID 唯一
	public String programTitle;//活动标题
	public String programDesc;
	public String programType;
	public String programPic;//列表图片
	public String htmlLink;//内容链接
	public String activityId;
	public String activityType;
}
