/*
 * Maps one video to the newvideolistitembean table: id, description, picture, full and small video
 * paths, duration text, view count and a pay flag.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="newvideolistitembean")
public class NewVideoListItemBean {

	private static final long serialVersionUID = -488941306736049573L;
	@Column(column="id")
	public String id;
	@Column(column="desc")
	public String desc;
	@Column(column="pic")
	public String pic;
	@Column(column="videoPath")
	public String videoPath;
	@Column(column="smallVideoPath")
	public String smallVideoPath;
	@Column(column="videoTime")
	public String videoTime;
	@Column(column="watchedTimes")
	public String watchedTimes;
	/**
	 * isPay is a boolean column and reads false when it is not set.
	 */
	@Column(column="isPay")
	public boolean isPay;
}
