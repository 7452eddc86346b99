package com.tornevel.base.model;

/**
 * Same fields as NewMusciSelf2Bean in another order; field order has no effect on parsing.
 */
public class NewMusciSelf3Bean  {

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
