/*
 * Holds one description string for the member notice.
 */
package com.tornevel.eagle.model;

/**
 * 会员注意事项
 * 
 * 
 */
public class VipAttentionBean {

    public String desc; // 描述
}
