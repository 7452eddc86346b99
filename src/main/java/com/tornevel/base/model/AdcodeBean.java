/*
 * Plain public fields mirroring the ad endpoint's reply, with thclkurl as a list of strings.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 广告接口返回的数据
 */
public class AdcodeBean {
    public String returncode;
    public String adhtml;
    public String adspaceid;
    public String adtype;
    public ArrayList<String> thclkurl;

}
