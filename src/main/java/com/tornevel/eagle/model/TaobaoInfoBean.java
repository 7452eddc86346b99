/*
 * Payment setup values as public strings. Getters exist for four of them, while callback is read
 * only as the field.
 */
package com.tornevel.eagle.model;

/**
 * 淘宝SDK所需的bean
 */
public class TaobaoInfoBean {
	/**
	 * All five fields are plain strings with no defaults, so any may be null.
	 */
	public String companyAlliPayId;
	public String companyPrivateKey;
	public String partInId;
	public String companyPublicKey;
	public String callback;


	public String getPartInId() {
		return partInId;
	}

	public String getCompanyAlliPayId() {
		return companyAlliPayId;
	}

	public String getCompanyPrivateKey() {
		return companyPrivateKey;
	}

	public String getCompanyPublicKey() {
		return companyPublicKey;
	}
}
