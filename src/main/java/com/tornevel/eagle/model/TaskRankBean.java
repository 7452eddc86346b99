package com.tornevel.eagle.model;

/**
 * 获得光荣耀小时排行
 * 
 */
public class TaskRankBean {
	/**
	 * Units differ: totalCredit counts hours, todayCredit counts minutes.
	 */
	public int totalCredit; // 累计已获光荣榜总小时数
	public int todayCredit; // 当日已获光荣榜分钟数
	public String msg; // 提示信息
}
