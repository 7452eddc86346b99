package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 
 老歌新唱新设计关于基类
 
 */

public class NewMusciSelfBean {

	/** 成功标志 */
	public boolean success;

	/** 经过的消息 */
	public String msg;

	/** 新老歌手的信息 */
	public NewMusciSelfItemBean singerInfo;

	/** 新老歌手的单个歌手的所有歌曲的列表 */
	public ArrayList<NewMusciSelf2Bean> songList;

	/** 新老歌手所有视频 */
	public ArrayList<NewMusciSelf3Bean> videosList;
}
