/*
 * Verification code response with a success flag, the code and a message.
 */
package com.tornevel.eagle.model;

/**
 * 绑定手机 获取验证码
 */
public class ValidateCodeBean {

    public boolean success;
    public String code;
    public String msg;
}
