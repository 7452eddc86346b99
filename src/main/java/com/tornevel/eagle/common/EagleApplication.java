/*
 * Application object that stores itself in a static field on creation, so static accessors can
 * reach the context and the shared free-question, level-list and system-init data from anywhere.
 * onCreate copies the installed version name into AppConfig and creates the image directory before
 * it initialises the analytics and other SDKs. The class also implements an uncaught-exception
 * handler that starts toast threads, waits three seconds and then kills the process.
 */
package com.tornevel.eagle.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.tornevel.eagle.model.FreeQuestionBean;
import com.tornevel.eagle.model.LevelsListBean;
import com.tornevel.eagle.model.SystemInitInfoBean;
import com.tornevel.eagle.util.Logger;
import com.geniusgithub.mediaplayer.ItatisticsEvent;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.List;

import org.cybergarage.upnp.ControlPoint;

public class EagleApplication extends Application implements ItatisticsEvent, Thread.UncaughtExceptionHandler {

	/**
	 * Assigned in onCreate; the static accessors below dereference it, so they rely on onCreate
	 * having already run.
	 */
	private static EagleApplication instance;
	
	public List<FreeQuestionBean> freeQuestions;
	public LevelsListBean levelsList;

	public SystemInitInfoBean systemInitInfo;
	
	private ControlPoint controlPoint;
	
	private static final String TAG = EagleApplication.class.getSimpleName();
	
	public void setControlPoint(ControlPoint controlPoint) {
		this.controlPoint = controlPoint;
	}
	
	public static EagleApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	public static Context getAppContext() {
		return getContext();
	}

	public static List<FreeQuestionBean> getFreeQuestions() {
		return instance.freeQuestions;
	}

	public static void setFreeQuestions(List<FreeQuestionBean> freeQuestions) {
		instance.freeQuestions = freeQuestions;
	}

	public static LevelsListBean getLevelsList() {
		return instance.levelsList;
	}

	public static LevelsListBean getQuizData() {
		return instance.levelsList;
	}

	public static void setSystemInitInfo(SystemInitInfoBean systemInitInfo) {
		instance.systemInitInfo = systemInitInfo;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before initConfig, because the first touch of AppConfig runs loadBaseUrl,
		// which reads Prefs through getInstance().
		instance = this;
		initConfig();
		//统计初始化
		TCAgent.init(this);
		com.obsario.module.tjl.init.Bootstrap.initSdk(this);
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Logger.log(TAG, "uncaughtException");
		//处理异常
		if(!handleCrash(ex)){
			uncaughtException(thread, ex);
		}
		else{
			new ErrorToastThread(this).start();
			//尝试睡眠以让应用异常处理器显示提示信息
			try {
				// Keeps the process alive for 3000 ms so the toast thread has time to show its
				// message before the kill below.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Logger.log(TAG, "error : " + e);
			}
		}
		
		//退出程序
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}
	
	/**
	 * Returns false only for a null throwable; otherwise it starts an ErrorToastThread and returns
	 * true.
	 */
	private boolean handleCrash(Throwable ex) {
		boolean result = false;
		if (ex == null) {
			result = false;
		} else {
			new ErrorToastThread(this).start();
			result = true;
		}
		return result;
	}

	private void initConfig() {
		try {
			// Replaces the compiled-in default with the version name of the installed package.
			AppConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			AppConfig.versionName = "1.0";
			e.printStackTrace();
		}		
		// The alias fields were copied from the old default when AppConfig was initialised, so
		// they would keep that value without this line.
		AppConfig.VERSION_NAME = AppConfig.version = AppConfig.appVersion = AppConfig.VERSION = AppConfig.versionName;

		// 确保imageDir目录创建成功
		File tempImageDir = new File(AppConfig.tempImagePath);
		// tempImagePath lies directly inside imageDir, so its parent is the image directory
		// itself, and mkdirs also creates any missing parent directories.
		File p = tempImageDir.getParentFile();
		if (!p.exists())
			p.mkdirs();
	}
}
