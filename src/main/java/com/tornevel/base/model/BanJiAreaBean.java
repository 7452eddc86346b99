/*
 * Middle level of the region tree: a dict list of BanJiOtherBean nodes.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**@info: 服务器返回的原始地区json解析 
 * @FileName: BanJiAreaBean.java
 */
public class BanJiAreaBean{
	public ArrayList<BanJiOtherBean> dict;
}
