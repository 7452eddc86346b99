/*
 * Describes one advertisement, mapped by xUtils annotations to rows of ad_table keyed by the image
 * address pic. The columns hold the title, link targets, jump settings and display options, while
 * activityDetail stays outside the table. equals compares a fixed subset of the fields.
 */
package com.tornevel.eagle.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * 广告Model
 */
@Table(name = "ad_table")
public class AdvBean implements Serializable {

  @Transient
  private static final long serialVersionUID = 1183962169105610383L;

  // 跳转的位置
  @Column(column = "jumpindex")
  public int      jumpindex;
  // 广告标题
  @Column(column = "desc")
  public String   desc;
  // 广告连接地址（url）
  @Column(column = "action")
  public String   action;
  //应用的页面名称
  @Column(column = "actionactivity")
public String   actionactivity;
  //应用的页面所需参数
  @Column(column = "actionactivityparam")
  public String   actionactivityparam;
  // 广告图片
  @Id(column = "pic")
  public String   pic;
  //外部连接地址
  @Column(column = "outUrl")
  public String   outUrl;
  /**
   * id is a plain column; the primary key is pic.
   */
  @Column(column = "id")
  public String   id;
  @Column(column = "jumpType")
  public String   jumpType;
  @Column(column = "jumpParamOrUrl")
  public String   jumpParamOrUrl;
  @Column(column = "jumpParamOrUrlTitle")
  public String   jumpParamOrUrlTitle;
  @Column(column = "pgId")
  public String   pgId;
  @Column(column = "url")
  public String   url;
  @Column(column = "browseType")
  public String   browseType;
  @Column(column = "html5Title")
  public String   html5Title;
  /**
   * Not stored in ad_table, so objects read back from the table do not get it from there.
   */
  @Transient
  public EventBean activityDetail;

  /**
   * 判断是否相等
   *
   * @return 相等为true 否则为false
   */
  @Override
  public boolean equals(Object o) {
    // 引用相等
    if (this == o) {
      return true;
    }

    // 类型不同
    if (!(o instanceof AdvBean)) {
      // instanceof is false for null, so equals(null) returns false here.
      return false;
    }

    // desc, action, actionactivity, actionactivityparam and pic may be null on either object.
    AdvBean adv = (AdvBean) o;

    // 对象逐一比较
    if (!TextUtils.equals(desc, adv.desc)) {
      return false;
    } else if (!TextUtils.equals(action, adv.action)) {
      return false;
    } else if (!TextUtils.equals(actionactivity, adv.actionactivity)) {
      return false;
    } else if (!TextUtils.equals(actionactivityparam, adv.actionactivityparam)) {
      return false;
    } else if (!TextUtils.equals(pic, adv.pic)) {
      return false;
    } else if (jumpindex != adv.jumpindex) {
      return false;
    } else if (outUrl == null || !outUrl.equals(adv.outUrl)) {
      return false;
    }

    // Reached only when desc, action, actionactivity, actionactivityparam, pic, jumpindex and
    // outUrl all match; id, jumpType, url and the other columns take no part.
    return true;
  }
}
