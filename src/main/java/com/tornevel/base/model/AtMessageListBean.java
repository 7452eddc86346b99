/*
 * List of @-mention messages with the first record time and the unread count; page and pageNum are
 * carried along but this list is not paged.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * @me messageListBean
 */
public class AtMessageListBean {

    public ArrayList<AtMessageBean> messages;// 非空，至少一条
    public long firstRecTime; // 后台返回的第一条记录时间
    public int unwatchednum; // 登录用户收到，但未被查看，活着阅读的未读@me
    public int page;
    public int pageNum; // 当前接口不存在分页查询，该字段忽略
}
