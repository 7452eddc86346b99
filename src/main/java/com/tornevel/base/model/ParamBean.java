/*
 * Holds one serializable pair of the two text values pn and pv.
 */
package com.tornevel.base.model;

import java.io.Serializable;

public class ParamBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String pn;

	public String pv;
}
