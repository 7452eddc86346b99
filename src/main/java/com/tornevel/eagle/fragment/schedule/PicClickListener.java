/*
 * Click listener that finishes the activity hosting its PicFragment when the view it is attached
 * to is tapped.
 */
package com.tornevel.eagle.fragment.schedule;

import android.view.View;

class PicClickListener implements View.OnClickListener {
    
    PicClickListener(PicFragment f) {
        picFragment = f;
    }
    
    final PicFragment picFragment;


    @Override
    public void onClick(View arg0) {
        picFragment.getActivity().finish();
    }
}
