/*
 * First-page payload: adverts, buttons, two InteractBean program lists and a shake-button flag.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class FirstPageBean {
	public ArrayList<AdvBean> advertisements;
	public ArrayList<BtnBean> btns;// 按钮列表
	public ArrayList<InteractBean> hotRecPrograms;// 热门节目列表
	public ArrayList<InteractBean> programs;
	public boolean showShakeBtun;// 是否显示甩一甩按钮
}
