package com.tornevel.eagle.model;

/**
 * 
 * @Description:幼儿园首页数据
 */
public class KindergartenHomeBean {
	/**
	 * 是否有新按钮可以显示
	 * 判断是否有新图标显示的依据。任务列表升级之后，如果有新的图标，
	 * 会明显显示在入口的icon上。如果没有新的东西，icon上不显示任何字段
	 */
	public boolean isNewButtonExist;
	/**
	 * 幼儿园首页顶部图片
	 */
	public String kGAdvPic;
	/**
	 * 幼儿园首页底部图片
	 */
	public String kGCheerPic;
	/**
	 * 是否当前显示列表
	 */
	public String tag;
}
