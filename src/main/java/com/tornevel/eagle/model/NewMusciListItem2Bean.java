/*
 * Maps one song to the newmuscilistitem2bean table through xUtils column annotations. It covers
 * names, paths, lyric, counters and flags, and the counters are stored as strings.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name="newmuscilistitem2bean")
public class NewMusciListItem2Bean implements Serializable{

	private static final long serialVersionUID = -488941306736049573L;
	@Column(column="id")
	public String id;
	@Column(column="songName")
	public String songName;
	@Column(column="singerId")
	public String singerId;
	@Column(column="singerName")
	public String singerName;
	@Column(column="headIconSmall")
	public String headIconSmall;
	@Column(column="playPath")
	public String playPath;
	@Column(column="songPath")
	public String songPath;
	// 歌曲文件长度
	public int fileLength;
	@Column(column="songDetailPath")
	public String songDetailPath;
	@Column(column="lyric")
	public String lyric;
	/**
	 * Starts as an empty string rather than null, as bendibofang also does.
	 */
	@Column(column="downloadTimes")
	public String downloadTimes="";
	@Column(column="watchedTimes")
	public String watchedTimes;
	@Column(column="praiseTimes")
	public String praiseTimes;
	@Column(column="isChorus")
	public String isChorus;
	@Column(column="birthDate")
	public String birthDate;

//判断是否是本地播放的
	@Column(column="bendibofang")
public String bendibofang="";
	
	@Column(column="pic")
	public String pic;
	/**
	 * Starts as the string 0 rather than empty, so a new bean that has not been saved already has
	 * a value here.
	 */
	@Column(column="shifou")
	public String shifou="0";
	
}
