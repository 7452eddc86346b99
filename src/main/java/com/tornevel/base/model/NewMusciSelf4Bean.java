package com.tornevel.base.model;

/**
 * 
 老歌新唱新设计关于基类
 
 */

public class NewMusciSelf4Bean {

	// 视频id
	public String vodId = "";
	// 视频名称
	public String videoName = "";
	//视频路径
	public String videoPath = "";
	
	// 音频id
	public String songId = "";
	// 音频名称
	public String songName = "";
	//音频路径
	public String musicPath = "";
	
}
