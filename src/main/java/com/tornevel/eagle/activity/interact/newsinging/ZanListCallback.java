/*
 * Parses the like list reply into InfoZan.listBean, stores its cheerNum as the cheerCard
 * preference, then sends message 0 to zanHandler.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.model.NewZanListBean;
import com.google.gson.Gson;

/**
 * 赞的列表
 * 
 *
 */
class ZanListCallback extends BaseJsonCallback {

    ZanListCallback(InfoZan infozan, DialogCallback dialogcallback) {
        super(dialogcallback);
        zan = infozan;
    }

    @Override
    public void onSuccess(String s) {
        Log.e("resultgege", s);
        Gson gson = new Gson();
        zan.listBean = gson.fromJson(s, NewZanListBean.class);
        // cheerNum arrives as a string and is parsed to an int, so a non-numeric value throws
        // before the handler is signalled.
        Prefs.putInt("cheerCard", Integer.parseInt(zan.listBean.cheerNum));
        zan.zanHandler.sendEmptyMessage(0);
    }

    final InfoZan zan;
}
