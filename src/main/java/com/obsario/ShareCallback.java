package com.obsario;

import com.tornevel.eagle.share.UmengShareUtils;

class ShareCallback implements UmengShareUtils.ShareListener {
    @Override
    public void onSuccess() {
        ShareHelper.notifyShareResult(1);
    }
    @Override
    public void onFailure() {
        ShareHelper.notifyShareResult(0);
    }
}
