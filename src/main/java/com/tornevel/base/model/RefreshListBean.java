package com.tornevel.base.model;

/**
 * 自动刷新
 * 
 * 
 */
public class RefreshListBean {
    /** 地址列表 */
    public RefreshBean refreshs;
}
