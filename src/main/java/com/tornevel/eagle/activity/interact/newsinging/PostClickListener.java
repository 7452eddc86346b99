/*
 * Back button for the H5 page: on the given URL it finishes the activity; on any other page it
 * returns to that URL by POSTing the stored uid, the app version and ctype=1.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

import org.apache.http.util.EncodingUtils;

class PostClickListener implements View.OnClickListener {
	final NewH5Activity activity;
	private final String url;

	PostClickListener(NewH5Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		LogUtils.reportControl(activity, "klj241xsdcj-01bk");
		// Plain string equality, so the same page with a redirect or extra query string counts as
		// a different page.
		if(activity.webView.getUrl().equals(url.toString())){
			activity.finish();
		}else{	
			String  postData = "uid="+PreferenceUtil.getString2("uid")+"&vsn="+AppConfig.VERSION_NAME+"&ctype=1" ;
			activity.webView.postUrl(url.toString(),EncodingUtils.getBytes(postData, "BASE64"));
	 	}	
	}
}
