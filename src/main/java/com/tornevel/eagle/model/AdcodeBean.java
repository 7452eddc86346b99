/*
 * Holds an ad slot's returned HTML, return code, slot id, type and the thclkurl string list.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class AdcodeBean {
	public String adhtml;
	public String returncode;
	public String adspaceid;
	public String adtype;
	public ArrayList<String> thclkurl;
}
