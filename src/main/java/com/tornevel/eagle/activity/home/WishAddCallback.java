/*
 * After a wish is added in WishAddActivity, builds a WishBean from the response, fills in the
 * title and flower cost from the request and broadcasts it with the WISHADDED action before
 * closing the screen.
 */
package com.tornevel.eagle.activity.home;

import android.content.Intent;

import com.tornevel.eagle.net.RequestCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.WishBean;
import com.google.gson.Gson;

class WishAddCallback extends RequestCallback<String> {

    final WishAddActivity activity;
    /**
     * Title and flower cost captured when the request was made; they replace whatever the response
     * held for those fields.
     */
    private final String wishTitle;
    private final String spendFlower;
    WishAddCallback(WishAddActivity activity, DialogMessageCallback resultCallback, CircleLoadingDialog dialog, String wishTitle, String spendFlower) {
        super(resultCallback, dialog);
        this.activity = activity;
        this.wishTitle = wishTitle;
        this.spendFlower = spendFlower;
    }

    @Override
    public void onJson(String t) {
        WishBean bean = new Gson().fromJson(t, WishBean.class);
        bean.title = wishTitle;
        bean.needSpendFlower = spendFlower;
        Intent intent = new Intent();
        // Receivers of the WISHADDED action read the completed bean from the extra named bean.
        intent.putExtra("bean", bean);
        intent.setAction("com.tornevel.eagle.action.WISHADDED");
        activity.sendBroadcast(intent);
        activity.show("添加成功!");
        activity.finish();
    }
}
