/*
 * Plain ad descriptor with an id, a jump address and a flag choosing the external or in-app
 * browser.
 */
package com.tornevel.base.model;

/**
 * @description 广告信息实体
 */
public class AdvertInfoBean {

    public String id; // 广告id
    public String prefixUrl; // 跳转地址
    public String browseType; //0:外部浏览器, 1:内部浏览器
}
