package com.tornevel.base.model;

import java.io.Serializable;

/**
 * 收藏商品信息
 *
 */
public class GoodsCollectionBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * type is a string here, while Goods.type is an int.
	 */
	public String type;	//活动类型 1 星币 2 抽奖 3 实物
	public String id;	//活动ID
	public String title;	//标题
	public String picSmall;	//图片
	public String focus;
}
