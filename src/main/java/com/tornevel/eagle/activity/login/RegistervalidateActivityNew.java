/*
 * Username and password registration screen. On start it plays a spoken audio tip. Next is gated
 * on the agreement toggle and then on the Saripaar rules for the annotated fields. When the rules
 * pass, register posts the account to the server. goToSetInfo hands the credentials on to
 * RegisterSetinfoActivityNew with loginType "1". The class also holds helpers to download bytes,
 * read a stream fully and save a JPEG to the image directory.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewH5Activity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 用户注册
 */
public class RegistervalidateActivityNew extends NetBaseActivity implements Validator.ValidationListener {
	
	/**
	 * 用户名
	 */
	@ViewInject(R.id.name_tv)
	@Required(order = 1, message = "用户名不能够为空")
	EditText nameEdit;
	
	/**
	 * 密码
	 */
	@ViewInject(R.id.password_edit)
	@Password(order = 2, message = "密码不能够为空")
	@Required(order = 1, message = "密码不能够为空")
	@Regex(pattern = "^[0-9a-zA-Z]{6,12}$", order = 3, message = "密码为6到12位的数字或字母")
	EditText passwordEdit;
	
	/**
	 * Toggles password visibility through RegisterPasswordToggleListener.
	 */
	@ViewInject(R.id.eye)
	TextView eyeView;
	
	// 阅读许可
	boolean agreed = true;
	
	@ViewInject(R.id.xieyitxt)
	private TextView agreementView;
	
	/**
	 * Created in onCreate and bound to this activity as listener, so validate() ends in
	 * onValidationSucceeded or onValidationFailed.
	 */
	private Validator validator;
	
	private static final String imageDir = AppConfig.IMAGE_DIR;

	String photoPath;
	
	String photoName;
	
	@ViewInject(R.id.tixing)
	private RelativeLayout tipLayout;
	/**
	 * Created in onCreate to play the tip audio, and paused when the back key is pressed.
	 */
	MediaPlayer player;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "注册为会员";
		super.onCreate(savedInstanceState);
		actionBar.setLogo(R.drawable.iocn_fanhui);
		setContentView(R.layout.registervalidatenew);
		// Must follow setContentView: injection resolves the @ViewInject ids against the inflated
		// layout, and every view field used below depends on it.
		ViewUtils.inject(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
		// Input starts masked; the eye toggle is what reveals the text.
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		eyeView.setOnClickListener(new RegisterPasswordToggleListener(this));
		tipLayout.setOnClickListener(new TipsAudioClickListener(this));
		agreementView.setText(Html.fromHtml("<font color=#cea972>已阅读并同意</font>"
				+ "<font color=#ac621b><u>快乐家用户使用协议</u></font>"));
		agreementView.setOnClickListener(new PrivacyClickListener(this));
		LogUtils.reportControlEvent(this, "RegistervalidateActivityNew",
				"RegistervalidateActivityNew", "RegistervalidateActivityNew",
				"RegistervalidateActivityNew", "RegistervalidateActivityNew");
		// MediaPlayer.create returns a player that is already prepared. stop moves it to the
		// stopped state, so prepare is needed again before start can play.
		player = MediaPlayer.create(RegistervalidateActivityNew.this, R.raw.pegistrationpage_tips);
		if (player != null) {
			player.stop();
		}
		try {
			player.prepare();
			player.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pauses the tip audio only if it is playing, finishes the screen and returns false.
		// All other keys go to the base class.
		boolean value = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (player != null && player.isPlaying()) {
				player.pause();
			}
			finish();
			value = false;
		} else {
			value = super.onKeyDown(keyCode, event);
		}
		return value;
	}

	/**
	 * 下一步
	 * @param view
	 */
	public void doNext(View view){
		// The tap is logged before the agreement check, so it is recorded even when validation
		// does not run.
		LogUtils.reportControl(this,"klj-241-reg-0-btn-t-reg");
		// With agreed false, no validation runs and a centred long toast asks the user to accept
		// the agreement first.
		if(agreed)
			validator.validate();
		else{
			Toast toast = Toast.makeText(getApplicationContext(),
					  "请先阅读并同意快乐家使用协议", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * 协议按钮
	 * @param view
	 */
	public void doxieyiimage(View view){
		// Flips agreed and the check image. agreed starts true, so the first tap unchecks it and
		// shows xieyi1.
		if(agreed){
			view.setBackgroundResource(R.drawable.xieyi1);
			agreed = false;
		}else{
			view.setBackgroundResource(R.drawable.xieyi2);
			agreed = true;
		}
	}
	
	/**
	 * 使用协议
	 */
	public void openAgreement() {

		// Opens the agreement page in NewH5Activity, passing the page address, the title and ids
		// "1" as extras.
		Intent intent = new Intent();
		intent.putExtra("url", "http://www.policy.example/privacypolicy_klj.html");
		intent.putExtra("title", "使用协议");
		intent.putExtra("ids", "1");

		intent.setClass(this, NewH5Activity.class);

		startActivity(intent);
	}

	/**
	 * 用户名密码注册
	 */
	private void register() {
		// Posts the stored uid, the app version, ctype "1", the username, an MD5 of the password
		// and a device id to BASE_URL plus "userRegistByUserAndPwd". The plain password is never
		// sent here.
		HashMap<String, String> paramMap = new HashMap<String, String>();		
		String uid = PreferenceUtil.getString2("uid");
		paramMap.put("uid", uid);
		paramMap.put("vsn", AppConfig.VERSION_NAME);
		paramMap.put("ctype", "1");
		paramMap.put("username", nameEdit.getText().toString());
		paramMap.put("pwd", AppUtils.md5(passwordEdit.getText().toString()));
		paramMap.put("deviceno", AppUtils.getDeviceId2(this));	
		
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(AppConfig.BASE_URL);

		urlBuilder.append("userRegistByUserAndPwd");
		HttpUtil.postRequest(this, urlBuilder.toString(),
				new RegisterLoginCallback(this, this, uid), paramMap);
	}
	
	/**
	 * 下载图片
	 * 
	 * @param path 图片地址
	 * @return 响应码为200时返回数据，否则返回null
	 * @throws Exception
	 */
	public byte[] downloadBytes(String path) throws Exception {
		// Allows 5,000 ms to connect. Only status 200 returns the body through readStream; any
		// other status returns null.
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		InputStream inStream = conn.getInputStream();
		if (conn.getResponseCode() == 200) {
			return readStream(inStream);
		}
		return null;
	}

	/**
	 * 读取流中的全部数据并关闭流
	 * 
	 * @param inStream
	 * @return
	 * @throws Exception
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		// Reads in 1,024-byte chunks until read returns -1 and then closes both streams. An empty
		// stream gives a zero-length array.
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.close();
		inStream.close();
		return outSteam.toByteArray();
	}
	
	public void saveBitmap(Bitmap b, String filename) throws IOException {
		// mkdir creates only the last directory level. The file path is imageDir and filename
		// joined by plain concatenation, and the bitmap is written as JPEG at quality 80.
		File file = new File(imageDir);
		if (!file.exists()) {
			file.mkdir();
		}
		File imagefile = new File(imageDir + filename);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(imagefile));
		b.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();
	}
	
	Bitmap avatar;
	
	Handler startHandler = new SaveImageStartHandler(this);
	
	Runnable startRunnable = new SaveImageRunnable(this);
	
	Handler stopHandler = new SaveImageResultHandler(this);
	
	Runnable stopRunnable = new FetchAvatarRunnable(this);
	
	Handler timeoutHandler = new DisplayAvatarHandler(this);
	
	/**
	 * Starts empty; goToSetInfo passes it on as the imagehttp extra.
	 */
	String avatarUrl = "";
	
	String nickname = "";
	
	final void goToSetInfo() {
		// Passes loginType "1", which makes LoginResponseCallback call finishLogin. It also passes
		// the entered username and the unhashed password, then finishes this screen so back does
		// not return to it.
		Intent intent = new Intent();
		intent.setClass(RegistervalidateActivityNew.this,
				RegisterSetinfoActivityNew.class);
		intent.putExtra("name", "");
		intent.putExtra("Modify", false);
		intent.putExtra("imagehttp", avatarUrl);
		intent.putExtra("loginType", "1");
		intent.putExtra("username", nameEdit.getText().toString());
		intent.putExtra("password", passwordEdit.getText().toString());

		startActivity(intent);							
		finish();
	}
	
	
	// 校验通过后注册
	@Override
	public void onValidationSucceeded() {
		register();
	}
	
	@Override
	public void onValidationFailed(View view, Rule<?> rule) {
		// An EditText gets focus and an inline error with the rule's message; any other view shows
		// the message as a short toast.
		String message = rule.getFailureMessage();

		if (view instanceof EditText) {
			view.requestFocus();
			((EditText) view).setError(message); // 显示错误消息
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show(); // 显示Toast
		}
	}

}
