/*
 * Forwards every click on its view to the activity's doCamera method, with no checks of its own.
 */
package com.tornevel.englishlearning;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final DDKeActivity activity;
    CameraClickListener (DDKeActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View view) {

        activity.doCamera();
    }
}
