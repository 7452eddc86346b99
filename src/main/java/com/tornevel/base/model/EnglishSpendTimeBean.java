/*
 * Recitation time reply adding a gain flag and a total in seconds to the base reply.
 */
package com.tornevel.base.model;

/**@info: 背诵时长返回
 * @FileName: EnglishSpendTimeBean.java
 */
public class  EnglishSpendTimeBean extends BaseSeverResponseBean {

	public boolean isHasGain;//是否有收获
	public int totalsecond;//总秒数
}
