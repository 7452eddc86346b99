/*
 * Handles the server's reply to a credit update from the free level list. The reply is parsed as
 * JSON. A failed reply shows a toast with the server's message, and a good one saves the returned
 * credit in Prefs. The DialogCallback passed to the superclass handles failures of the request
 * itself.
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

class CreditUpdateCallback extends BaseJsonCallback{
	final FreeLevelslistActivity activity;
	
	CreditUpdateCallback( FreeLevelslistActivity activity, DialogCallback failCallBack ) {
		super( failCallBack );
		this.activity = activity;
	}
	
	@Override
	public void onSuccess( String result ) {
		try {
			JSONObject json = new JSONObject( result );
			// "success" defaults to true, so a reply without that key counts as failed only when
			// "errorMessage" is non-empty.
			boolean isSuccess = json.optBoolean( "success", true );
			String errMsg = json.optString( "errorMessage" );
			if ( !isSuccess
					|| !TextUtils.isEmpty( errMsg ) ) {
				// The built-in text is used only when the reply has no "msg" key.
				String message = json.optString( "msg", "服务器繁忙，请稍后再试！" );
				Toast.makeText( activity.getApplicationContext(),
						message, Toast.LENGTH_SHORT ).show();
				return;
			} else {
				Log.e( "result", result );
				// A reply with no "credit" key stores 0 and overwrites any earlier saved credit.
				int credit = json.optInt( "credit", 0 );// 用户当前积分
				Log.e( "credit", credit + "" );
				Prefs.putInt( "credit", credit );// 记录用户当前积分
				
			}
		}catch ( JSONException e ) {
			e.printStackTrace();
		}
	}
}
