/*
 * One shipping step as two strings: when it happened and what it says.
 */
package com.tornevel.base.model;

/**@info: 物流批次列表信息
 * @FileName: ExpressItemBean.java
 */
public class ExpressItemBean {

	public String time;
	public String context;
}
