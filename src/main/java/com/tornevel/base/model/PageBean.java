package com.tornevel.base.model;

/**
 * 分页
 * 
 * 
 */
public class PageBean {
    /** 页码 */
    public int page;
    /** 每页显示个数 */
    public int pageNum;
}
