package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;

/**
 * 
 老歌新唱新设计关于基类
 
 */
@Table(name = "NewMusciSelfItemBean")
public class NewMusciSelfItemBean {

	// 中文名
	public String chineseName = "";
	// 外文名
	public String forignName = "";
	// 国籍
	public String country = "";
	// 星座
	public String constellation = "";
	// 血型
	public String blood = "";
	// 身高
	public String height = "";
	// 体重
	public String weight = "";

	// 出生地点
	public String birthPlace = "";
	// 出生日期
	public String birthDate = "";
	// 主要职业
	public String occupation = "";
	// 歌手图片路径
	public String pic = "";
	// 原裁剪大小，暂时不用
	public String picSmall = "";
	// 别称
	public String aliaseName = "";
	//公司 
	public String brokerageFirm = "";
	//点赞次数
	public String praiseNum = "";
	//描述
	public String desc = "";
	//点赞头像集合
	public ArrayList<String> songpics;
	
}
