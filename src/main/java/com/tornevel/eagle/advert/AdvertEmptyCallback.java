/*
 * Network callback that keeps its helper reference and does nothing with successful response data.
 */
package com.tornevel.eagle.advert;

import com.tornevel.eagle.net.DefaultResponseCallback;

class AdvertEmptyCallback extends DefaultResponseCallback {
    final AdHelper owner;

    AdvertEmptyCallback(AdHelper owner) {
        this.owner = owner;
    }

    @Override
    public void handleSuccessData(String data) {
    }

}
