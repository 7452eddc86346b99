/*
 * Shipping reply for one order: tracking number, carrier name and logo, and the list of shipping
 * steps, on top of the base reply fields.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**@info: 当前订单物流状态信息
 * @FileName: ExpressInfoBean.java
 */
public class ExpressInfoBean extends BaseSeverResponseBean {

	public String expressNo;//快递单号
	public String expressCompany;//快递公司名称
	public String expressCompanyLogo;//快递公司logo地址
	public ArrayList<ExpressItemBean> expressInfo;//物流详细状态
}
