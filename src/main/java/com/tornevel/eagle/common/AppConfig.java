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

	/** Other names of baseUrl and versionName; EagleApplication and the address settings keep them equal. */
	public static String BASE_URL = baseUrl, serverUrl = baseUrl;

	public static String VERSION_NAME = versionName, version = versionName, appVersion = versionName, VERSION = versionName;

	public static String IMAGE_DIR = imageDir;

	/** Where AudioPlayService keeps the downloaded audio. */
	public static String audioCachePath = DeviceUtils.getAppDataDir() + "/audio/";

	public static String TEMP_JPG_PATH = tempImagePath, PHOTO_PATH = tempImagePath;

	/** The camera picture and the three pictures picked for a request. */
	public static String tempPhotoPath = imageDir + "photo.jpg", photoPath1 = imageDir + "photo1.jpg",
			photoPath2 = imageDir + "photo2.jpg", photoPath3 = imageDir + "photo3.jpg";
	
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
