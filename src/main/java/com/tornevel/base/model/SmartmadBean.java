package com.tornevel.base.model;

public class SmartmadBean {
	/**
	 * Wraps one AdcodeBean, which stays null until assigned.
	 */
	public AdcodeBean adcode;

}
