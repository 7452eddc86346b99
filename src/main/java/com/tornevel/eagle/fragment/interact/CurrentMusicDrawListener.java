/*
 * Handles taps on the current-music ranking screen's draw control. It first reports a control
 * event through LogUtils, then asks the owning fragment to open its draw page.
 */
package com.tornevel.eagle.fragment.interact;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class CurrentMusicDrawListener implements View.OnClickListener {
    final CurrentMusicRankingFragment fragment;

    CurrentMusicDrawListener(CurrentMusicRankingFragment fr) {
        fragment = fr;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(fragment.getActivity(), "klj241xsdphb-04go");
        fragment.openDrawPage();
    }
}
