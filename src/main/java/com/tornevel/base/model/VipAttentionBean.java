/*
 * Holds the description text for the VIP follow feature.
 */
package com.tornevel.base.model;

/**
 * vip关注功能信息
 *
 */
public class VipAttentionBean {
	public String desc;
}
