/*
 * Carries a tag, two picture values and a new-button flag.
 */
package com.tornevel.base.model;

/**
 * @category 幼儿园首页实体类
 */
public class KindergartenHomeBean {
	public String tag;
	public String kGAdvPic;
	public String kGCheerPic;
	public boolean isNewButtonExist;
}
