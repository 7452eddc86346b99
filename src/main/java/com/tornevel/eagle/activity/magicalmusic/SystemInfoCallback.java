package com.tornevel.eagle.activity.magicalmusic;

import com.tornevel.eagle.http.BaseJsonCallback;
import com.tornevel.eagle.model.SystemInfoBean;
import com.tornevel.eagle.model.TaobaoInfoBean;
import com.tornevel.eagle.pay.alipay.util.PayConfig;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

class SystemInfoCallback extends BaseJsonCallback {
    final OrderActivity activity;

    SystemInfoCallback(OrderActivity orderactivity, DialogCallback dialogcallback) {
        super(dialogcallback);
        activity = orderactivity;
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        SystemInfoBean info = gson.fromJson(response, SystemInfoBean.class);
        if (info != null) {
            TaobaoInfoBean config = info.getTaobaoInfo();
            activity.taobaoInfo = config;
            PayConfig.setPartnerId(activity.taobaoInfo.getPartInId());
            PayConfig.setAliPayId(activity.taobaoInfo.getCompanyAlliPayId());
            PayConfig.setPrivateKey(activity.taobaoInfo.getCompanyPrivateKey());
            PayConfig.setPublicKey(activity.taobaoInfo.getCompanyPublicKey());
        }
    }
}
