/*
 * Setters only, with no checks; each setter stores its argument unchanged. Unlike PayOrder, price
 * and totalAmount are primitive doubles starting at 0.0, and it adds a quantity and a goods name
 * beside the notify address.
 */
package com.tornevel.eagle.pay.alipay.util;

/**
 * A ticket order handed to PaymentTask.
 */
public class PayOrderInfo {
	private int type;
	private String title;
	private String goodsName;
	private String orderNo;
	private double price;
	private double totalAmount;
	private int quantity;
	private String notifyUrl;

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
