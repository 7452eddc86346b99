/*
 * Web detail page with sharing. After the base class loads the page, it reads the shareTypes extra
 * and requests share details from getShareDetailInfo, which ShareDetailCallback handles. The share
 * menu item opens the shareService panel only while shareEnabled is true; this class assigns
 * neither field. onActivityResult forwards SSO authorization results to the share service.
 */
package com.tornevel.base.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tornevel.base.callback.HttpHelper;
import com.tornevel.base.common.Constants;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.d.ResourceIds;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;

public class SnsUrlDetailActivity extends UrlDetailActivity{
	
	private ResourceIds resourceHelper;
	protected boolean shareEnabled;
	protected UMSocialService shareService;
	private SocializeListeners.SnsPostListener shareListener;
	String[] shareTypes;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resourceHelper = new ResourceIds(this);
		setContentView(resourceHelper.getLayout("activity_magical_event_detail"));
		
		shareTypes = getIntent().getStringArrayExtra("shareTypes");
		requestShareInfo();
		// Created after the share request is sent. It is used only when the share item is tapped.
		shareListener = new SharePostListener(this);
	}
    
	protected void requestShareInfo(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefUtil.getString("uid", "0"));
        params.put("", Constants.commonParamValue);
        params.put("ctype", "1");
        params.put("jumpType", getIntent().getStringExtra("jumpType"));
        String goodActivityId = getIntent().getStringExtra("goodActivityId");
        if(!TextUtils.isEmpty(goodActivityId)){
        	params.put("goodActivityId", goodActivityId);
        }
        
		final String url = new StringBuilder(String.valueOf(Constants.baseUrl)).append(
                "getShareDetailInfo").toString();
		
		HttpHelper.sendPost(this, url, new ShareDetailCallback(this, this), params);
	}
	
	/**
	 * Each string must exactly match a SHARE_MEDIA constant name, so "QQ" maps to SHARE_MEDIA.QQ.
	 * An unknown name throws IllegalArgumentException, and a null array throws
	 * NullPointerException.
	 */
	protected SHARE_MEDIA[] toShareMedias(String[] shareTypes){
		SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[shareTypes.length];
		for(int i=0; i<shareTypes.length; i++){
			shareMedias[i] = SHARE_MEDIA.valueOf(shareTypes[i]);
		}
		return shareMedias;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		inflater.inflate(resourceHelper.getMenu("share"), menu);

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		// The share item is matched by android.R.id.button1. Taps do nothing until shareEnabled is
		// true.
		case android.R.id.button1:
			if (shareEnabled == true) {
				shareService.openShare(this, shareListener);
			}
			break;
		default:
			return true;
		}
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results that arrive while shareService is unset are ignored.
		if (shareService == null) {
			return;
		}
		// Looks up the SSO handler registered for this request code and forwards the result to it;
		// when no handler matches, nothing is forwarded.
		UMSsoHandler ssoHandler = shareService.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
