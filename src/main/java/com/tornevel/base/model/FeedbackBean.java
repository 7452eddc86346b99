/*
 * One feedback entry: the question and answer text with their times as long seconds.
 */
package com.tornevel.base.model;

/**
 * 反馈信息
 */
public class FeedbackBean {
    public String problem; // 问题内容
    public String answer; // 解答内容
    public long feedbackTime; // 反馈时间 单位：秒
    public long answerTime; // 解答时间 单位：秒
}
