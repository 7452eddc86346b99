package com.tornevel.base.model;

/**
 * 推送的基类
 *
 */
public class PushMsgBean {
    /**
     * 就是XML中的Name字段
     */
    public String type ;
}
