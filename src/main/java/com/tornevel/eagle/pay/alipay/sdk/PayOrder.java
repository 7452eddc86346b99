/*
 * Setters only, with no getters and no checks; each setter stores its argument as given. price and
 * amount are boxed Double and stay null until set, while sourceType and payType start at 0.
 */
package com.tornevel.eagle.pay.alipay.sdk;

/**
 * An order handed to PayManager.
 */
public class PayOrder {
	private String title;
	private String detail;
	private String orderId;
	private Double price;
	private Double amount;
	private int sourceType;
	private int payType;
	private String callbackUrl;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}
}
