/*
 * One feedback entry: problem and answer texts with two long timestamps.
 */
package com.tornevel.eagle.model;

/**
 * 
 * @Description:意见反馈内容
 */
public class FeedbackBean {

	public String answer;
	public long answerTime;
	public long feedbackTime;
	public String problem;
}
