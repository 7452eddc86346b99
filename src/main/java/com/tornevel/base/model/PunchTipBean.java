package com.tornevel.base.model;

/**
 * 打卡广播时提醒
 * 
 * 
 */

public class PunchTipBean {

	/***
	 * 用户APP播放当期节目开始时的指令详情内容。常规情况均下发 {"action":"1"},具体含义为APP立即检查当期打卡任务，
	 * 未打卡则弹出正常打卡提示框，已打卡则不弹。当指令数据action:12时含义为
	 * 预告，下周新的口号主题为XXXXX(替换对应期口号)
	 */
	public String directions;
}
