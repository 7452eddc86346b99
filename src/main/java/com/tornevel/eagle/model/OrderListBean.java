/*
 * Wraps the list of orders; the list stays null until it is assigned.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class OrderListBean {
	public  ArrayList<OrderBean> orders;
}
