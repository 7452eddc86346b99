/*
 * Serializable short goods entry with focus, id, small picture, title and a string type code.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class GoodsCollectionBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String focus;
	public String id;
	public String picSmall;
	public String title;
	public String type;// 2 为h5跳转
}
