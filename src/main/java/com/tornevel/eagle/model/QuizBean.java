/*
 * Quiz and bubble status carried in one response: existence flags and ids, update times, message
 * counts, a message and the current time.
 */
package com.tornevel.eagle.model;

public class QuizBean {

	public boolean existQuiz;//	单人答题是否存在
	public int singkidsQuizId;//	卡通歌比赛单人答题的问题id，若为0则不存在该答题
	public int quizId;//	答题id，若为0则不存在该答题，若不存在可隐藏相应展示
	public long updateTime;//	单人答题答案更新时间，如果比最新则更新该设置，表示旧的已无效
	public long freeUpdateTime;//	单人答题答案更新时间，如果比最新则更新该设置，表示旧的已无效
	public long netActivitysBubleTime;//	最新世界杯互动中条数，用于显示或跳转用
	public long spotActivitysBubleTime;//	最新现场活动中条数，用于显示或跳转用
	public int messgeAtMeCount;//	最新message_at_me中条数，用于显示或跳转用
	public int messageSysCount;//	最新消息总数，用于消息中心显示用，若为0则不显示消息大小格
	public String msg;
	public long currentTime;
}
