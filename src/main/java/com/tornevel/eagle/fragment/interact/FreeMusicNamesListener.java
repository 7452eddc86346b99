/*
 * Click handler on the free-music ranking fragment that starts NewMusicSumNamesActivity, using the
 * fragment's host activity as the context of the explicit intent.
 */
package com.tornevel.eagle.fragment.interact;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.interact.newsinging.NewMusicSumNamesActivity;

class FreeMusicNamesListener implements View.OnClickListener {
    final FreeMusicRankingFragment fragment;

    FreeMusicNamesListener(FreeMusicRankingFragment fr) {
        fragment = fr;
    }

    @Override
    public void onClick(View v) {//名单页面跳转

        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), NewMusicSumNamesActivity.class);
        fragment.startActivity(intent);

    }
}
