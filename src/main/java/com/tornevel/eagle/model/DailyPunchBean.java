package com.tornevel.eagle.model;

public class DailyPunchBean {
	public int baseStars;//基础奖励
	/**
	 * As an index into starCardsArray, it must stay within 0 to length minus 1.
	 */
	public int cardIndex;//当前在第几张卡片（周打卡情况数组里）
	public String directions;//说明
	public boolean isPunched;//是否已打卡
	public int[] starCardsArray;//周打卡情况数组 在剩卡片的随机星星数，已卡片为0
	public int starCardsArrayIndex;//存放随机星星数的星星卡片数组的当前索引
}
