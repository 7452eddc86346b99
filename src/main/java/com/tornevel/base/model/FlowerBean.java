/*
 * Wraps a single flower count as its own object.
 */
package com.tornevel.base.model;

public class FlowerBean {

	public int flowerNum;
	
}
