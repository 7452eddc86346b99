/*
 * Video record stored in the xUtils table video_table, where date, title, URL and the isNew flag
 * map to columns of the same names and id has no @Column annotation.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 视频实体类
 * 
 * 
 */
@Table(name = "video_table")
public class VideoBean {

    public String id;
    @Column(column = "date")
    public String date;
    @Column(column = "vodTitle")
    public String vodTitle;
    @Column(column = "vodUrl")
    public String vodUrl;
    @Column(column = "isNew")
    public boolean isNew;// 是否为最新数据
}
