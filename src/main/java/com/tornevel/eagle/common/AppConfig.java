package com.tornevel.eagle.common;

import com.tornevel.eagle.util.DeviceUtils;

public class AppConfig {

	public static String baseUrl = loadBaseUrl();
	/** 保存图片的目录名 */
	public static String imageDir = DeviceUtils.getAppDataDir() + "/image/";

	/** 将要上传的图片存放路径 */
	public static String uploadImagePath = imageDir + "upload.jpg";
	
	public static String avatarImagePath = imageDir + "avatar.jpg";

	public static String tempImagePath = imageDir + "temp.jpg";

	public static String versionName = "2.0.1";
	
	public static int defaultSampleSize = 1;
	
	/**
	 * A blank or whitespace-only stored value falls back to the built-in address; any other value
	 * is returned as stored, untrimmed.
	 */
	public static String loadBaseUrl(){
		if(Prefs.getString2("baselo").trim().toString().equals("")){
			return "http://203.0.113.10:8080/jykt/";
		}else{
			return Prefs.getString2("baselo");
		}
	}

}
