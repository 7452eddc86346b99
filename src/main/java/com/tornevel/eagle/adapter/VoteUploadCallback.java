/*
 * Passes the server's reply to a vote request on to the adapter's VoteActivity. In
 * VoteAdapter.vote, that same activity is also the dialog callback handed to BaseJsonCallback.
 */
package com.tornevel.eagle.adapter;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

class VoteUploadCallback extends BaseJsonCallback {
    final VoteAdapter adapter;

    VoteUploadCallback(VoteAdapter adapter, DialogCallback dialogCallback) {
        super(dialogCallback);
        this.adapter = adapter;
    }

    @Override
    public void onMessage(String result) {
        VoteUploadCallback.this.adapter.activity.onVoteSuccess(result);
    }
}
