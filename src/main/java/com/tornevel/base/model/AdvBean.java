/*
 * Stores one image ad both as a row of ad_table through the xUtils database annotations and as a
 * Serializable object. Its equals compares eight string fields in a fixed order with
 * TextUtils.equals and leaves out browseType and activityDetail.
 */
package com.tornevel.base.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * 广告列表
 */
@Table(name = "ad_table")
public class AdvBean implements Serializable {
    /**
     * Marked Transient so the database layer does not map the static version id to a column.
     */
    @Transient
    private static final long serialVersionUID = 1183962169105610383L;
    @Id
    public String id; // 图片广告id
    @Column(column = "desc")
    public String desc; // 广告描述
    @Column(column = "jumpType")
    public String jumpType; // 0:没有 1:跳转 2:app活动
    @Id(column = "pic")
    public String pic; // 广告图片
    @Column(column = "jumpParamOrUrl")
    public String jumpParamOrUrl; // 跳转的参数或URL
    @Column(column = "jumpParamOrUrlTitle")
    public String jumpParamOrUrlTitle; // 跳转URL的后的标题
    @Column(column = "pgId")
    public String pgId; // 友盟需要用到的广告id
    @Column(column = "url")
    public String url; // 最终点的地址
    /**
     * Not compared in equals, and neither is browseType.
     */
    public EventBean activityDetail;//传递过来的实体信息
    @Column(column = "browseType")
    public String browseType; //0:外部浏览器, 1:内部浏览器

    /**
     * Two ads are equal only when id, desc, jumpType, pic, jumpParamOrUrl, jumpParamOrUrlTitle,
     * pgId and url all match; e.g. two ads differing only in browseType count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof AdvBean) {
            AdvBean tempInfo = (AdvBean) o;
            // Each check returns at the first differing field; TextUtils.equals treats two nulls
            // as equal, so an ad with all these fields null equals another such ad.
            if (!TextUtils.equals(id, tempInfo.id)) {
                return false;
            } else if (!TextUtils.equals(desc, tempInfo.desc)) {
                return false;
            } else if (!TextUtils.equals(jumpType, tempInfo.jumpType)) {
                return false;
            } else if (!TextUtils.equals(pic, tempInfo.pic)) {
                return false;
            } else if (!TextUtils.equals(jumpParamOrUrl, tempInfo.jumpParamOrUrl)) {
                return false;
            } else if (!TextUtils.equals(jumpParamOrUrlTitle, tempInfo.jumpParamOrUrlTitle)) {
                return false;
            } else if (!TextUtils.equals(pgId, tempInfo.pgId)) {
                return false;
            } else if (!TextUtils.equals(url, tempInfo.url)) {
                return false;
            }
        } else {
            // Any other type, including null, is never equal.
            return false;
        }
        return true;
    }
}
