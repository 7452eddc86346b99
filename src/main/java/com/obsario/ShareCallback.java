/*
 * Reports share success as result 1 and failure as 0 through ShareHelper.notifyShareResult.
 */
package com.obsario;

class ShareCallback implements com.tornevel.eagle.advert.ShareHelper.ShareCallback {
    @Override
    public void onSuccess() {
        ShareHelper.notifyShareResult(1);
    }
    @Override
    public void onFailure() {
        ShareHelper.notifyShareResult(0);
    }
}
