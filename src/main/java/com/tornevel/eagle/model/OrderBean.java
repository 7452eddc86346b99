/*
 * One order: its number, id, price, quantity, goods name and payment time.
 */
package com.tornevel.eagle.model;

public class OrderBean {
	public String orderNo;
	public String id;
	public double price;
	public int quantity;
	public String goodName;
	public long payTime;

}
