/*
 * Describes one request: a URL, its parameter list, a request type and an integer weight. A fixed
 * serialVersionUID keeps the serialized form stable.
 */
package com.tornevel.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 请求BEAN 序列化实现
 */
public class UrlBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url;

	public ArrayList<ParamBean> params;
	public String requestType;

	public int weight;
}
