/*
 * Handles the server reply to a bid request. On success the JSON body is parsed into an auction
 * records list, the activity's records are refreshed with it, and a confirmation dialog is shown.
 * On error the error text is shown in the same kind of dialog. The activity is reached through
 * owner.parent, so that chain must be set before a reply arrives.
 */
package com.tornevel.eagle.activity.auction;

import android.text.Html;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.AuctionRecordsListBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.DialogUtils;
import com.google.gson.Gson;

class BidCallback extends StringCallback {

    final BidConfirmListener owner;

    BidCallback(BidConfirmListener owner, DialogMessageCallback c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public void onSuccess2(final String message) {
        AuctionRecordsListBean bean = new Gson().fromJson(message, AuctionRecordsListBean.class);
        owner.parent.activity.updateRecords(bean);
        // The button label is wrapped in a font tag so Html.fromHtml renders it in #75a6ff.
        DialogUtils.showActionDialog(owner.parent.activity.getResources().getString(R.string.auctionBidSuccess), Html.fromHtml("<font color='#75a6ff'>" + owner.parent.activity.getResources().getString(R.string.sure) + "</font>"), owner.parent.activity,
                new BidSuccessDismissListener(this));
    }

    @Override
    public void onError(final String error) {
        DialogUtils.showActionDialog(error, Html.fromHtml("<font color='#75a6ff'>" + owner.parent.activity.getResources().getString(R.string.sure) + "</font>"), owner.parent.activity,
                new BidErrorDismissListener(this));
    }
}
