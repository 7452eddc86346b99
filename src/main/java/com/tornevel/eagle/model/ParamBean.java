/*
 * Serializable pair of strings pn and pv, both null until set.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class ParamBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public String pn;
	public String pv;
}
