package com.tornevel.base.model;

public class SmartmadListBean {
	/**
	 * Wraps one SmartmadBean, giving two levels of nesting around adcode.
	 */
	public SmartmadBean smartmad;
}
