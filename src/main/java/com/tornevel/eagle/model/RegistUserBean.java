/*
 * User account fields, most of them starting empty. The password field is static, so a single
 * value is shared by every instance.
 */
package com.tornevel.eagle.model;

public class RegistUserBean {
	public static String password="";
	public String uid="";
	public String vsn="";
	public String ctype="";
	public String username="";
	public String Userlevel="";
	public String userphone="";
	public String paytype="";
	public String validateDate="";
	public String Msg;
	public Boolean Success;

}
