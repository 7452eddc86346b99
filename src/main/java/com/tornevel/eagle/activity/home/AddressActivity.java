/*
 * Edits the user's delivery address. onCreate fills the fields from values stored in Prefs and
 * starts a voice prompt. The action-bar item registers validation rules and runs the validator,
 * and a passing check opens a confirm dialog whose listeners receive this activity. submitAddress
 * sends the fields to setReceiverInfo and hands the entered values to AddressSubmitCallback. The
 * area field is chosen from a province dialog whose builder is created once and reused, and the
 * single MediaPlayer field is released and set to null in onDestroy, which playSound checks.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.RegionLoader;
import com.tornevel.eagle.util.DialogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

public class AddressActivity extends NetBaseActivity implements com.mobsandgeeks.saripaar.Validator.ValidationListener{
	@ViewInject(R.id.receiving_contacts_edit)
	private TextView contactsEdit;//收货人EditText
	@ViewInject(R.id.receiving_address_edit)
	private TextView addressEdit;//收货人地址
	@ViewInject(R.id.receiving_phone_edit)
	private TextView phoneEdit;//电话
	@ViewInject(R.id.receiving_area_edit)
	TextView areaEdit;//收货地区
	@ViewInject(R.id.receiving_qq_edit)
	private TextView qqEdit;
	private AlertDialog.Builder areaDialogBuilder;
	private com.mobsandgeeks.saripaar.Validator validator;
	RegionLoader areaData;
	private MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// title is set before super.onCreate, so it is already in place while the base class
		// runs its onCreate.
		super.title="收货地址";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		ViewUtils.inject(this);
		// The validator reports back through this activity's onValidationSucceeded and
		// onValidationFailed, so the listener is set here before any validate call can happen.
		validator=new com.mobsandgeeks.saripaar.Validator(this);
		validator.setValidationListener(this);
		areaData=new RegionLoader(this);
		showUserInfo();
		// The player is kept in a field so playSound can replay the same clip and onDestroy can
		// release it.
		player=MediaPlayer.create(this,R.raw.address);
		player.start();
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_address, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		// This item only registers rules and validates; the request is sent only after validation
		// passes and the confirm dialog is answered.
		case R.id.item1:
			setupValidation();
			break;
		}
		return true;
	}
	
	/**
	 * 设置校验规则及错误信息并开始校验
	 */
	private void setupValidation(){
		validator.put(contactsEdit, com.mobsandgeeks.saripaar.Rules.required("请填写收件人", true));
		// Accepts 1 to 10 characters that are Chinese characters in the given range, digits or
		// Latin letters; a name of 11 characters fails with this message.
		validator.put(contactsEdit, com.mobsandgeeks.saripaar.Rules.regex("收件人姓名只能使用10个以内的中文、字母、数字！", "^[一-龥0-9A-Za-z]{1,10}$", true));
		validator.put(addressEdit, com.mobsandgeeks.saripaar.Rules.required("请填写详细地址", true));
		validator.put(phoneEdit, com.mobsandgeeks.saripaar.Rules.required("请填写手机号码", true));
		// Requires exactly 11 digits, starting with 1 and then a digit from 3 to 9, so 13 followed
		// by nine digits passes while 12 followed by nine digits fails.
		validator.put(phoneEdit, com.mobsandgeeks.saripaar.Rules.regex("请填写正确的手机号！", "^1[3-9]{1}[0-9]{9}$",true));
		validator.put(areaEdit,com.mobsandgeeks.saripaar.Rules.required("请填写地址", true));
		validator.validate();
	}
	 /**
	  * 显示本地存储的用户信息
	  */
	private void showUserInfo() {
		contactsEdit.setText(Prefs.getString("rcvName"));
		addressEdit.setText(Prefs.getString("rcvAddress"));
		phoneEdit.setText(Prefs.getString("rcvPhone"));
		areaEdit.setText(Prefs.getString("rcvCity"));
		qqEdit.setText(Prefs.getString("rcvQQ"));
	}
	 /**
	  * 保存收货地址
	  */
	final void submitAddress() {
		//封装基本信息
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		//封装地址信息参数
		String receiver=contactsEdit.getText().toString();
		String detailedAddress=addressEdit.getText().toString();//详细地址
		String phone=phoneEdit.getText().toString();
		params.put("rUName",receiver);
		params.put("rUAddress", detailedAddress);
		params.put("rPhone", phone);
		String address_of_area=areaEdit.getText().toString(); //收货人城市
		// The area text holds space-separated parts, for example "A B" or "A B C".
		String[] item=address_of_area.split(" ");
		// Two parts stand for a directly governed city: "A B" sends province A, city A and area B.
		// Any count other than 2 or 3 sends no province, city or area keys at all.
		if(item.length==2){//直辖市
			params.put("rProvice", item[0]);
			params.put("rCity", item[0]);
			params.put("rArea", item[1]);
		}else if(item.length==3){//除直辖市之外
			params.put("rProvice", item[0]);
			params.put("rCity", item[1]);
			params.put("rArea", item[2]);
		}
		String qqString=qqEdit.getText().toString();
		// rQq is optional and is left out entirely when the field is empty, rather than sent as an
		// empty value.
		if(!TextUtils.isEmpty(qqString))
			params.put("rQq", qqString);
		//请求服务器
		HttpHelper.request(this, AppConfig.serverUrl+ "setReceiverInfo", new AddressSubmitCallback(this,this,receiver,detailedAddress, phone, address_of_area, qqString), params);
	}
	 
	@Override
	public void onValidationSucceeded() {
		//验证成功后 显示确认对话框
		showConfirmDialog();
	}

	@Override
	public void onValidationFailed(View view, com.mobsandgeeks.saripaar.Rule<?> rule) {
		//验证失败
		String message = rule.getFailureMessage();
		// The fields are declared as TextView; only views that really are EditText get focus and
		// an inline error, and every other view falls back to a toast.
		if (view instanceof EditText) {
			view.requestFocus();
			((EditText) view).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}
	 /**
	  * 确认提交
	  */
	protected void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认提交吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",new ConfirmSubmitListener(this));
		builder.setNegativeButton("取消",new CancelSubmitListener(this));
		builder.create().show();
	}
	 /**
	  * 选择城市
	  * @param view
	  */
	@OnClick(R.id.receiving_area_select_layout)
	public void selectCity(View view){
		// Province names are read from RegionLoader and the builder is built only on first use;
		// later taps reuse the cached builder and its listener.
		if(areaDialogBuilder==null){
			String[] items=areaData.provinceNames();
			areaDialogBuilder=new AlertDialog.Builder(this).setTitle("请选择所在省份/直辖市").setItems(items, new ProvinceSelectListener(this));
		}
		areaDialogBuilder.show();
	}
	
	public void playSound(View view){
		// The player is null after onDestroy, and a clip that is already playing is not restarted.
		if(player!=null&&!player.isPlaying()){
			player.start();
		}
	}


	@Override
	public void onBackPressed() {
		// Back, including the home arrow that onOptionsItemSelected routes here, does not close
		// the screen directly; DiscardEditListener acts on the user's answer.
		DialogUtils.showConfirmCancelDialog("确定放弃此次编辑？", this, new DiscardEditListener(this));
	}
	 /**
	  * 停止播放
	  */
	@Override
	protected void onDestroy() {
		if(player!=null){
			player.release();
			player=null;
		}
		super.onDestroy();
	}
}
