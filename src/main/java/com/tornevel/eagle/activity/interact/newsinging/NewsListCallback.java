/*
 * On a successful song list reply, it logs the body, deserializes it with Gson into
 * InfoNews.listBean and sends message 0 to InfoNews's handler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.model.NewMusciListBean;
import com.google.gson.Gson;

/**
 * 获取歌曲列表
 * 
 *
 */
class NewsListCallback extends BaseJsonCallback {

    NewsListCallback(InfoNews infonews, DialogCallback dialogcallback) {
        super(dialogcallback);
        news = infonews;
    }

    @Override
    public void onSuccess(String s) {
        Log.e("resultgege", s);
        Gson gson = new Gson();
        // The field is assigned before the message is sent, so the code handling message 0 sees
        // the new data.
        news.listBean = gson.fromJson(s, NewMusciListBean.class);
        news.handler.sendEmptyMessage(0);
    }

    final InfoNews news;
}
