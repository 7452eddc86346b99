/*
 * A click marks the given AtMessageBean as watched by setting isWatched. It changes only the bean
 * and redraws nothing itself.
 */
package com.tornevel.eagle.adapter;

import android.view.View;

import com.tornevel.eagle.model.AtMessageBean;

class AtWatchClickListener implements View.OnClickListener {

    final AtMessageAdapter.AtMessageViewHolder view;

    private final AtMessageBean bean;

    AtWatchClickListener(AtMessageAdapter.AtMessageViewHolder view, AtMessageBean msg) {
        this.view = view;
        bean = msg;
    }

    @Override
    public void onClick(View v) {
        bean.isWatched = true;
    }
}
