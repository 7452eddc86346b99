/*
 * Holds registration result data as text fields that start empty, plus a result message and flag.
 */
package com.tornevel.base.model;

 public class RegistUserBean {
     /**
	 * uid
	 */
    public	String uid = "";
     /**
 	 * vsn
 	 */
    public	String vsn = "";
     /**
 	 * ctype
 	 */
    public	String ctype = "";
     /**
 	 * username
 	 */
    public	String username = "";
     /**
 	 * Userlevel
 	 */
    public	String Userlevel = "";
     /**
 	 * userphone
 	 */
    public	String userphone = "";
     /**
 	 * 支付方式
 	 */
    public	String paytype = "";
     /**
 	 * 有效期（单位：苹果）
 	 */
    public	String validateDate = "";
    /**
	 * 保存密码
	 */
    public static String password = "";
    /**
     * Msg and Success have no initial value, so Success stays null, not false, until set.
     */
    public String Msg;
    public Boolean Success;

}
