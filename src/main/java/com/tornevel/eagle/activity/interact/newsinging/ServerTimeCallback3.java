/*
 * On a successful response, computes the time left to a deadline and hands the start of the
 * countdown to the activity's handler. The deadline comes from the preference serverTime2 and the
 * current time from the server's currentTime field. For example, a deadline of 1,000,000 and a
 * currentTime of 400,000 give startTimeMillis 600,000.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.StringCallback;

class ServerTimeCallback3 extends StringCallback{
	final NewleveActivity2 activity;
	ServerTimeCallback3( NewleveActivity2 activity, DialogMessageCallback c) {
		super(c); this.activity=activity;}
	@Override
	public void onSuccess2(String response) {
		try {
			JSONObject json = new JSONObject(response);
			activity.deadline= PreferenceUtil.getLong2("serverTime2");
			// optLong returns 0 when currentTime is missing, and then startTimeMillis equals the
			// whole deadline value.
			activity.serverTime=json.optLong("currentTime");
			long now=Calendar.getInstance().getTimeInMillis();
			// The time left until the deadline; the countdown shows it as a GMT clock time.
			activity.startTimeMillis=activity.deadline-activity.serverTime;
			activity.handler.sendEmptyMessage(0);	
		} catch (JSONException e) {		
			// Unparseable JSON shows the busy message and sends no message, so no countdown
			// starts.
			activity.show( "服务器繁忙，请稍后再试！");		
			e.printStackTrace();
		}
	}
	}
