/*
 * Shows the parent's profile page: name, city and flower count loaded from the userinfoV2
 * endpoint, plus entry points to the child, family, order, message, event and other screens.
 * loadUserInfo keeps the parsed UserBean, which jumpBabyInfo needs. It also passes the children to
 * ChildrenDao, the same store FamilyActivity reads, and decides whether the birthday frame
 * applies. Changing the avatar runs through onActivityResult: a captured or picked image is
 * cropped, made circular, shown and saved by BitmapUtils.saveBitmap. Only then does a confirm
 * dialog let uploadAvatar post the file. After the edit-user screen returns, name and city are
 * read back from Prefs rather than from the result intent.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.CameraDialog;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.net.HttpRequestCallBack;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.model.UserBean;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * @dw 我的首页
 * @name MyHomeActivity
 */
public class MyHomeActivity extends TopBaseActivity {

	// 头像
	@ViewInject(R.id.id_headimage)
	ImageView headImage;
	// 头像背景
	@ViewInject(R.id.id_headimage_bg)
	ImageView headBgImage;
	// 家长姓名
	@ViewInject(R.id.idname)
	TextView nameText;
	// 城市
	@ViewInject(R.id.idcity)
	TextView cityText;
	// 小红花个数
	@ViewInject(R.id.count_tv)
	TextView countText;
	
	// 当前父母用户信息
	UserBean userBean;
	// 头像选择弹出框
	private CameraDialog avatarDialog;
	// 是否是生日这天，控制头像框的选择
	boolean isBirthdayBg = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myhome);
		com.lidroid.xutils.ViewUtils.inject(this);
		loadUserInfo();
	}

	/**
	 * 拍照更新家长头像
	 * @param v
	 */
	public void doCamera(View v){
		// 显示头像选择弹出框
		if (avatarDialog == null) {
			// Created on first use and reused for later taps.
			avatarDialog = new CameraDialog(this, R.style.dialog);
		}
		avatarDialog.show();
	}
	
	public void jumpOrderList(View v){
		openActivity(OrderListActivity.class);
	}
	
	/**
	 * 弹出dialog，提示是否修改头像
	 */
	protected void showAvatarDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("修改头像");
		builder.setMessage("是否修改头像？");
		// The upload runs only on confirmation. Cancelling leaves the new circular image shown on
		// screen while nothing is sent.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				uploadAvatar();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}
	
	/**
	 * 上传头像
	 */
	final void uploadAvatar(){
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		// Common device parameters go in first, followed by the same uid, vsn and ctype fields the
		// other requests send.
		DeviceUtils.addCommonParams(this, params);
		params.addBodyParameter("uid", Prefs.getString2("uid"));
		params.addBodyParameter("vsn", AppConfig.versionName);
		params.addBodyParameter("ctype", "1");
		// Uploads the file at AppConfig.tempImagePath. The confirm dialog appears only after the
		// cropped bitmap has been passed to BitmapUtils.saveBitmap.
		params.addBodyParameter("file", new File(AppConfig.tempImagePath));
		HttpUtils http = new HttpUtils();
		StringBuilder sb = new StringBuilder();
		sb.append(AppConfig.baseUrl).append("modifyUserInfoForPic");
		// The callback gets loadingDialog, and on success it only shows a toast; the on-screen
		// avatar was already updated before the upload.
		http.send(HttpRequest.HttpMethod.POST, sb.toString(), params, new HttpRequestCallBack<String>(this, loadingDialog) {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Toast.makeText(MyHomeActivity.this, "更新头像请求完成。", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Any result other than RESULT_OK, such as a cancelled capture or crop, falls through and
		// changes nothing.
		if (RESULT_OK == resultCode) {
			// 拍照完成
			if (requestCode == 11250) {
				// Sends the captured photo at the temp path to cropping. The last argument is the
				// request code that the 2555 branch below handles.
				BitmapUtils.startCrop(this, Uri.fromFile(new File(AppConfig.tempImagePath)), 150, 150, 2555);
			}
			
			// 完成选择图片
			else if (requestCode == 33250) {
				String imgUrl = data.getDataString();
				if(!TextUtils.isEmpty(imgUrl)&&imgUrl.contains("file://")){
					String imgPath = imgUrl.replaceFirst("file://", "");
					BitmapUtils.startCrop(this, Uri.fromFile(new File(imgPath)), DialogUtils.dpToPx(this, 50.0F), DialogUtils.dpToPx(this, 50.0F), 2555);
				}else{
					BitmapUtils.startCrop(this, data.getData(), DialogUtils.dpToPx(this, 50.0F), DialogUtils.dpToPx(this, 50.0F), 2555);
				}
			}
			
			else if(requestCode == 5178){
				//编辑儿童信息完成，无需处理
			}

			// 完成裁剪头像
			else if (requestCode == 2555) {
				// Reads the cropped image from the file at the returned URI first. If there is no
				// URI or the file fails to decode, the bitmap in the data extra is used. With
				// neither, the method returns and nothing changes.
				Bitmap bm = null;
				Uri uri = data.getData();
				if (uri != null) {
					bm = BitmapFactory.decodeFile(uri.getPath());
				}
				if (bm == null) {
					Bundle bundle = data.getExtras();
					if (bundle != null && bundle.get("data") != null) {
						bm = (Bitmap) bundle.get("data");
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					}
				}
				if (bm == null) {
					return;
				}
				Bitmap newbm = BitmapUtils.toCircleBitmap(bm);
				// 为ImageView设置bitmap
				headImage.setImageBitmap(newbm);
				// The frame follows isBirthdayBg, which stays false until loadUserInfo has
				// succeeded.
				headBgImage.setBackgroundResource(isBirthdayBg ? R.drawable.birthday_bg : R.drawable.myh2);
				//将bitmap保存到临时文件夹
				try {
					// The exception is only printed, so the confirm dialog is shown even when
					// saving fails.
					BitmapUtils.saveBitmap(newbm, this);
				} catch (IOException e) {
					e.printStackTrace();
				}
				showAvatarDialog();
			}
			
			// 完成编辑用户信息
			else if(requestCode == 978) {
				//更新用户名称
				nameText.setText(Prefs.getString2("user_name"));
				// The city also comes from Prefs, so the edit screen must have stored both values
				// before returning.
				cityText.setText(Prefs.getString2("user_city"));
			}
		}
	}
	
	/**
	 * 加载用户信息
	 */
	private void loadUserInfo() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("uid", Prefs.getString2("uid"));
		paramMap.put("vsn", AppConfig.versionName);
		paramMap.put("ctype", "1");
		StringBuilder sb = new StringBuilder();
		sb.append(AppConfig.baseUrl).append("userinfoV2");
		HttpHelper.request(this, sb.toString(), new HttpRequestCallBack<String>(this) {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// userBean stays null until this succeeds, and jumpBabyInfo returns early while it
				// is null.
				userBean = JSON.parseObject(responseInfo.result, UserBean.class);
				nameText.setText(userBean.getUserName());
				cityText.setText(userBean.getCityName());
				countText.setText(String.valueOf(userBean.getFlowers()));
				// Credit is stored in Prefs under myStar; the flower count is only displayed.
				Prefs.putInt("myStar", userBean.getCredit());
				isBirthdayBg = isBirthdayToday(userBean.getBirth());
				try {
					// Passes the server's children to ChildrenDao, the store FamilyActivity reads.
					// A database error is only printed, and the fields set above stay in place.
					ChildrenDao.getInstance(MyHomeActivity.this).saveChildren(userBean.getChildren());
				} catch (com.lidroid.xutils.exception.DbException e) {
					e.printStackTrace();
				}
			}
		}, paramMap);
	}
	
	/**
	 * 判断是否是生日
	 * @param birthdade
	 * @return
	 */
	private boolean isBirthdayToday(String birthdade) {
		// Today is formatted as yyyy-MM-dd, so its tail has the "-MM-dd" shape; a birth value with
		// a time appended after the day would not match.
		String currentDate = DateUtils2.formatDate(new Date(), "yyyy-MM-dd");
		// Compares only the part from the first '-' on, i.e. "-MM-dd", so the year is ignored. A
		// null birth string or one without '-' counts as not a birthday.
		if (birthdade == null || birthdade.indexOf('-') < 0) {
			return false;
		}
		return TextUtils.equals(birthdade.substring(birthdade.indexOf('-')), currentDate.substring(currentDate.indexOf('-')));
	}
	
	/**
	 * 增加或编辑儿童信息
	 * @param v
	 */
	public void jumpBabyInfo(View v){
		if (userBean == null) {
			return;
		}
		// Only the first child is checked. With no children, an empty ChildrenBean is used; it has
		// no name, so the user is sent to the add screen.
		ChildrenBean child = (userBean.getChildren().size() > 0) ? userBean.getChildren().get(0) : new ChildrenBean();
		boolean hasCild = !TextUtils.isEmpty(child.getChildName());
		Intent intent = new Intent();
		if(hasCild) {
			intent.setClass(this, BabyInfoActivity.class);
			// The edit screen receives the full children list; the add screen gets only the first
			// child's id.
			intent.putExtra("childrenList", userBean.getChildren());
		} else {
			// 来到这里说明没有儿童资料，那么就要增加
			intent.setClass(this, ToAddBabyInfoActivity.class);
			intent.putExtra("childId", child.getChildId());
		}
		// 5178 falls into the empty branch of onActivityResult, so returning from these screens
		// does not reload the user info.
		startActivityForResult(intent, 5178);
	}
	
	/**
	 * 家庭成员
	 * @param v
	 */
	public void jumpFamilyMember(View v){
		// Shares request code 5178 with jumpBabyInfo, so its return is also ignored.
		openActivityForResult(FamilyActivity.class, 5178);
	}

	/**
	 * 我的活动
	 * @param v
	 */
	public void jumpMyEvent(View v) {
		openActivity(MyEventActivity.class);
	}
	
	/**
	 * 设置
	 * @param v
	 */
	public void jumpSetting(View v) {
		openActivity(SettingActivity.class);
	}

	/**
	 * 编辑用户信息
	 * @param view
	 */
	public void jumpEditUserInfoActivity(View view) {
		// 978 brings control back through onActivityResult, which refreshes name and city from
		// Prefs.
		openActivityForResult(EditUserInfoActivity.class, 978);
	}
	
	/**
	 * 消息通知
	 * @param view
	 */
	public void jumpMessage(View view) {
		// onActivityResult has no branch for 5869, so the return from the message screen is
		// ignored.
		openActivityForResult(MessageActivity.class, 5869);
	}
	
	/**
	 * 全部记录
	 * @param view
	 */
	public void jumpAllRecord(View view) {
		openActivity(AllRecordActivity.class);
	}
	
	/**
	 * 许愿墙
	 * @param view
	 */
	public void jumpWishShop(View view) {
		openActivity(WishShopActivity.class);
	}
	
	/**
	 * 收件地址
	 * @param view
	 */
	public void jumpAddress(View view) {
		openActivity(AddressActivity.class);
	}
	
}
