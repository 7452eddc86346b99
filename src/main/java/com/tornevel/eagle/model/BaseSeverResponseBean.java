/*
 * Base for server JSON replies that subclasses extend: an error code, a message and a success
 * flag.
 */
package com.tornevel.eagle.model;

/**
 * @Title：BaseSeverResponseBean
 * @Description: 服务器接口返回Json实体类的基类。目前用于判断是否成功以及错误原因。
 */
public class BaseSeverResponseBean {
	public int errorcode;
	public String msg;
	public boolean success;
}
