/*
 * Pairs a refresh interval in minutes with the list of URLs, and can be serialized.
 */
package com.tornevel.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RefreshBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 刷新间隔时间(分钟） */
    public int inteval;

    /** 地址 */
    public ArrayList<UrlBean> urls;
}
