/*
 * Click handler, through BaseClickListener's onClick2 hook, that makes the activity's rules view
 * visible; this class never hides it again.
 */
package com.obsario.program;

import android.view.View;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class ShowViewClickListener extends BaseClickListener {

    final TingjianlaActivity activity;

    public ShowViewClickListener(TingjianlaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick2(View view) {
        TingjianlaActivity.getRulesView(activity).setVisibility(View.VISIBLE);
    }
}
