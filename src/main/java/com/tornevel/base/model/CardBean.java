/*
 * One flip card of the daily check-in tab stored in card_table, keyed by no, with punched and
 * selected flags and a star count.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * @info: 打卡tab翻牌对象
 */
@Table(name = "card_table")
public class CardBean {
    @Id(column = "no")
    public int no;//当前牌的信息，以0 1 2 为 分号 辨别是不同月份的卡牌，因此这个字段必须保存
    @Column(column = "isPunched")
    public boolean isPunched;
    @Column(column = "isSelected")
    public boolean isSelected;
    @Column(column = "baseStars")
    public int baseStars;//如果 isPunched 是true，那么 baseStars就是服务器返回的积分
}
