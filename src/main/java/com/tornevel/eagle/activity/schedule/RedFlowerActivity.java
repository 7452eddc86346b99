/*
 * Shows four single-character password boxes for the red flower screen and attaches a text watcher
 * to each box and a key listener to the last three. The stored password from Prefs goes only to
 * the fourth box's watcher.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.common.Prefs;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 小红花界面
 */
public class RedFlowerActivity extends BaseActivity {
	// 第一位密码输入框
	@ViewInject(R.id.firstEdit)
	EditText firstEdit;
	// 第二位密码输入框
	@ViewInject(R.id.secondEdit)
	EditText secondEdit;
	// 第三位密码输入框
	@ViewInject(R.id.thirdEdit)
	EditText thirdEdit;
	// 第四位密码输入框
	@ViewInject(R.id.fourthEdit)
	EditText fourthEdit;
	// 验证密码
	@ViewInject(R.id.verifyTv)
	TextView verifyTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the base class already sees it during its own
		// onCreate.
		title = "请输入小红花密码";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_flower);
		// 初始化注解工具类
		ViewUtils.inject(this);
		initListeners();
	}
	
	/**
	 * 初始化监听事件
	 */
	private void initListeners(){
		// Read once when the listeners are attached.
		final String password = Prefs.getString2("redFlowerPW");
		// 第一位输入按钮
		firstEdit.addTextChangedListener(new FirstEditWatcher(this));
		// 第二位输入按钮
		secondEdit.addTextChangedListener(new RedFlowerFirstBoxWatcher(this));
		secondEdit.setOnKeyListener(new RedFlowerFirstBoxKeyListener(this));
		// 第三位输入按钮
		thirdEdit.addTextChangedListener(new RedFlowerSecondBoxWatcher(this));
		thirdEdit.setOnKeyListener(new RedFlowerSecondBoxKeyListener(this));
		// 第四位输入按钮
		fourthEdit.addTextChangedListener(new RedFlowerPasswordWatcher(this,password));
		fourthEdit.setOnKeyListener(new RedFlowerThirdBoxKeyListener(this));
	}
}
