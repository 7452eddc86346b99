/*
 * Handles the system-init response for the order screen: Gson parses it into SystemInfoBean. Its
 * payment account block is stored on OrderActivity and copied into PayConfig's partner, seller and
 * key settings.
 */
package com.tornevel.eagle.activity.magicalmusic;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.SystemInfoBean;
import com.tornevel.eagle.model.TaobaoInfoBean;
import com.tornevel.eagle.ui.dialog.PayConfig;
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
        // Only a successful parse updates PayConfig; until then PayConfig keeps its earlier
        // values.
        if (info != null) {
            TaobaoInfoBean config = info.getTaobaoInfo();
            activity.taobaoInfo = config;
            PayConfig.setTaobaoPartner(activity.taobaoInfo.getPartInId());
            PayConfig.setTaobaoSeller(activity.taobaoInfo.getCompanyAlliPayId());
            PayConfig.setTaobaoPrivateKey(activity.taobaoInfo.getCompanyPrivateKey());
            PayConfig.setTaobaoPublicKey(activity.taobaoInfo.getCompanyPublicKey());
        }
    }
}
