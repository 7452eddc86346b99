/*
 * Serializable result of a daily punch submit, holding star counts, a tip text, a credit total and
 * an int double flag.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class DailyPunchSubmitBean implements Serializable {
	private static final long serialVersionUID = -7049379643468431185L;
//	"baseStars":"基础奖励星星数",
//	"continueStars" : "连续奖励星星数",
//	"punchTips" : "打卡奖励提示",
//	"timeDouble":"信誉度双倍","totalStars":"总共获得的星星数"
	public int baseStars;
	public int continueStars;
	public String punchTips;
	public int timeDouble;
	public int totalCredit;//信誉度
	public int totalStars;
}
