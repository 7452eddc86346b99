/*
 * Server response with a shipment's courier name, logo and tracking number, plus its timeline
 * entries.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class ExpressInfoBean extends BaseSeverResponseBean{
	public String expressCompany;//快递公司
	public String expressCompanyLogo;//快递公司图标
	public String expressNo;//快递单号
	public ArrayList<ExpressItemBean> expressInfo;
}
