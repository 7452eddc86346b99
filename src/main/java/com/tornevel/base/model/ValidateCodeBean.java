/*
 * Holds a validation result: a success flag, a message and a code.
 */
package com.tornevel.base.model;

public class ValidateCodeBean {
	public boolean success;
	public String msg;
	public String code;
}
