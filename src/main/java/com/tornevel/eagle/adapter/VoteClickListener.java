/*
 * Guards a tap on a vote button: if the adapter's voted flag is already set it shows a long toast
 * saying the user has already voted; otherwise it asks the adapter to send a vote for this option.
 */
package com.tornevel.eagle.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.model.ChooseBean;

class VoteClickListener implements View.OnClickListener {
    final VoteAdapter adapter;

    private final ChooseBean bean;

    VoteClickListener(VoteAdapter adapter, ChooseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.voted) {
            Toast.makeText(this.adapter.activity, "你已经投过票了！", Toast.LENGTH_LONG).show();
        } else {
            this.adapter.vote(this.bean);
        }
    }
}
