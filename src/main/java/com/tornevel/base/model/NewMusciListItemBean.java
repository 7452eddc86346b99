package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;

/**
 * 
 在老歌新唱歌曲列表基类
 
 */
@Table(name = "newmuscilistitembean")
public class NewMusciListItemBean {

	// 歌曲
	public ArrayList<String> item;//歌曲id

}
