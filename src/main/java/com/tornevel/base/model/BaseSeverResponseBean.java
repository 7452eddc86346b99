/*
 * Base reply carrying only success, a message and an error code; several reply beans extend it.
 */
package com.tornevel.base.model;

/**@info: 只是返回一个状态的bean
 * @FileName: BaseSeverResponseBean.java
 */
public class BaseSeverResponseBean {

	public boolean success;
	public String msg;
	public int errorcode;
}
