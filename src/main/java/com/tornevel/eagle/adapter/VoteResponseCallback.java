/*
 * Hands a vote request's response string to the VoteAdapter's activity through onVoteSuccess, with
 * the dialog callback passed on to StringCallback.
 */
package com.tornevel.eagle.adapter;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class VoteResponseCallback extends StringCallback {
    final VoteAdapter adapter;

    VoteResponseCallback(VoteAdapter adapter, DialogMessageCallback callback) {
        super(callback);
        this.adapter = adapter;
    }

    @Override
    public void onData(String string) {
        adapter.activity.onVoteSuccess(string);
    }
}
