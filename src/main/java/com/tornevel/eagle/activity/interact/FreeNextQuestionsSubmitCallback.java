/*
 * Handles the reply to submitting answers. A good reply sets "shifoutijiao" to 0 in Prefs, and a
 * bad one shows the server's message as a toast. On a network error or failure, the superclass
 * handling runs first, and then the activity's showAlert asks whether to submit again.
 */
package com.tornevel.eagle.activity.interact;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交答案的回调
 */
class FreeNextQuestionsSubmitCallback extends BaseJsonCallback{
	/**
	 * Holds the error text last set by onSuccess. onFailure puts it in front of the resubmit
	 * question, so that prompt shows whatever text was stored before.
	 */
	String message;
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsSubmitCallback( FreeNextQuestionsActivity activity, DialogCallback failCallBack ) {
		super( failCallBack );
		this.activity = activity;
	}
	
	@Override
	public void onSuccess( String result ) {
		try {
			JSONObject json = new JSONObject( result );
			// A reply without "success" is good unless "errorMessage" is non-empty.
			boolean isSuccess = json.optBoolean( "success", true );
			String errMsg = json.optString( "errorMessage" );
			if ( !isSuccess
					|| !TextUtils.isEmpty( errMsg ) ) {
				message = json.optString( "msg", "服务器繁忙，请稍后再试！" );
				Toast.makeText( activity.getApplicationContext(),
						message, Toast.LENGTH_SHORT ).show();
			} else {
				Log.e( "result", result );
				Prefs.putInt( "shifoutijiao", 0 );// 标记成功提交
			}
		} catch ( JSONException e ) {
			// A reply that is not valid JSON sets this text but shows no toast.
			message = "服务器返回数据出错！";
			e.printStackTrace();
		}
	}
	
	@Override
	public void onNetworkError() {
		super.onNetworkError();
		// The network case uses fixed text and does not read the stored message.
		activity.showAlert( "您的网络有问题 ，是否重新提交?" );
	}
	
	@Override
	public void onFailure( String error ) {
		super.onFailure( error );
		activity.showAlert( message + "是否重新提交?" );
	}
}
