/*
 * Describes one video entry saved to the newvideolistitembean table, with each text field and the
 * paid flag mapped to its own column.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "newvideolistitembean")
public class NewVideoListItemBean {

	@Column(column = "id")
	public String id;
	@Column(column = "watchedTimes")
	public String watchedTimes;
	@Column(column = "videoTime")
	public String videoTime;
	@Column(column = "pic")
	public String pic;
	@Column(column = "videoPath")
	public String videoPath;

	@Column(column = "smallVideoPath")
	public String smallVideoPath;
	@Column(column = "desc")
	public String desc;
	
	/**
	 * Stored as a boolean column, and a new bean starts false.
	 */
	@Column(column = "isPay")
	public boolean isPay;
	
	private static final long serialVersionUID = -488941306736049573L;
}
