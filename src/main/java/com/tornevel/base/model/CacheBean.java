/*
 * One cached request result stored in cache_table, keyed by bid with the result text in its own
 * column.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 请求结果缓存
 */
@Table(name = "cache_table")
public class CacheBean {

    @Id
    public String bid;
    @Column(column = "result")
    public String result;

    /**
     * Kept so the database layer can create instances by reflection before filling the fields.
     */
    public CacheBean() {
    }

    public CacheBean(String bid, String result) {
        this.bid = bid;
        this.result = result;
    }

}
