package com.tornevel.base.model;

/**
 * Every field starts as "", so a key missing from the response reads as empty, not null.
 */
public class NewMusciSelf2Bean  {

	// 歌曲id
	public String songId = "";
	// 歌曲名称
	public String songName = "";
	//音乐路径
	public String musicPath = "";
	
	// 视频id
	public String vodId = "";
	// 视频名称
	public String videoName = "";
	//视频路径
	public String videoPath = "";
	
}
