/*
 * Carries either dataObject, set on success, or msg, set on failure. AppCallbackHandler sets only
 * one of them, so the other stays null.
 */
package com.tornevel.eagle.model;

/**
 * Result handed to AppCallbackHandler: the parsed data, or the message of a failed request.
 */
public class ResultExt {

	private Object dataObject;

	private String msg;

	public Object getDataObject() {
		return dataObject;
	}

	public void setDataObject(Object dataObject) {
		this.dataObject = dataObject;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
