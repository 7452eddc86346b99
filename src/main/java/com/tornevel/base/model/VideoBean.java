/*
 * Describes one video from a video list. The class is bound to the video_table table through
 * xUtils annotations. Four fields name their columns explicitly with @Column.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 视频信息，部分字段保存在本地数据库表video_table中
 */
@Table(name = "video_table")
public class VideoBean {
	public String id;
	@Column(column = "vodTitle")
	public String vodTitle;
	public String watchedTimes;
	public String desc;
	@Column(column = "vodUrl")
	public String vodUrl;
	public String videoUrl;
	public String picUrl;
	@Column(column = "date")
	public String date;
	public String headIcon;
	public String nickname;
	/**
	 * Stored in the isNew column. As a primitive boolean, it is false on a new bean until set.
	 */
	@Column(column = "isNew")
	public boolean isNew;
}
