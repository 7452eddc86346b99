/*
 * Carries a command string, a long number and an integer money amount.
 */
package com.tornevel.eagle.model;

/**
 * 订购VIP详情
 * 
 * 
 */
public class SubCommandBean {

    public String command;// 指令话务指令
    public String longNum;// 长号
    public int money;
}
