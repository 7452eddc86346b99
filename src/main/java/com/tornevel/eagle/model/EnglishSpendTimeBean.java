/*
 * Base server response extended with two study-time fields.
 */
package com.tornevel.eagle.model;

public class EnglishSpendTimeBean extends BaseSeverResponseBean {
	public boolean isHasGain;// 当天已经获得的星星数量是否已经达到上限
	public int totalsecond;// 学习时长
}
