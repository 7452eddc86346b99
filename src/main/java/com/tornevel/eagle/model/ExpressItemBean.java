/*
 * One shipment timeline entry: a context text and its time string.
 */
package com.tornevel.eagle.model;

public class ExpressItemBean {
	public String context;
	public String time;
}
