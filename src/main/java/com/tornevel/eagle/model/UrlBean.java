/*
 * Describes one server endpoint as a serializable value: URL, request type, integer weight and a
 * list of ParamBean parameters.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 盒子正式服务器
 * 
 * 
 */
public class UrlBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String url;
	public String requestType;
	public int weight;
	public ArrayList<ParamBean> params;

}
