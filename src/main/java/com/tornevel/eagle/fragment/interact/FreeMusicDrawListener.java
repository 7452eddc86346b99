/*
 * Click handler that asks the owning free-music ranking fragment to open its draw page, without
 * reporting any event.
 */
package com.tornevel.eagle.fragment.interact;

import android.view.View;

class FreeMusicDrawListener implements View.OnClickListener {
    final FreeMusicRankingFragment fragment;

    FreeMusicDrawListener(FreeMusicRankingFragment fr) {
        fragment = fr;
    }

    @Override
    public void onClick(View v) {
        fragment.openDrawPage();
    }
}
