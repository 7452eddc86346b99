/*
 * Runs after the server confirms a credit update. It saves the new credit and starts the next
 * round: FreeQuestionsActivity is opened with the activity's nextId, and this screen closes with a
 * slide transition. A failed reply only shows a toast and leaves the screen open.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新积分后启动新的闯关
 */
class FreeNextQuestionsNextCallback extends BaseJsonCallback{
	final FreeNextQuestionsActivity activity;
	
	FreeNextQuestionsNextCallback( FreeNextQuestionsActivity activity, DialogCallback failCallBack ) {
		super( failCallBack );
		this.activity = activity;
	}
	
	@Override
	public void onSuccess( String result ) {
		try {
			JSONObject json = new JSONObject( result );
			// A reply without a "success" key counts as good unless "errorMessage" is non-empty.
			boolean isSuccess = json.optBoolean( "success", true );
			String errMsg = json.optString( "errorMessage" );
			if ( !isSuccess
					|| !TextUtils.isEmpty( errMsg ) ) {
				String message = json.optString( "msg", "服务器繁忙，请稍后再试！" );
				Toast.makeText( activity.getApplicationContext(),
						message, Toast.LENGTH_SHORT ).show();
				return;
			} else {
				int credit = json.optInt( "credit", 0 );// 用户当前积分
				Log.e( "credit", credit + "" );
				Prefs.putInt( "credit", credit );// 记录用户当前积分
				
				Intent intent = new Intent();
				intent.setClass( activity, FreeQuestionsActivity.class );
				// This is called before nextId is read, so any change it makes to nextId reaches
				// the intent.
				activity.prepareNextQuestions();
				intent.putExtra( "id", activity.nextId );
				activity.startActivity( intent );
				activity.finish();
				// Set right after finish, so the old screen slides out to the left as the new one
				// comes in from the right.
				activity.overridePendingTransition( R.anim.new_dync_in_from_right,
						R.anim.new_dync_out_to_left );
			}
		} catch ( JSONException e ) {
			e.printStackTrace();
		}
	}
}
