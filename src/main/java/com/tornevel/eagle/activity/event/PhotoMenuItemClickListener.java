package com.tornevel.eagle.activity.event;

import android.view.View;
import android.widget.AdapterView;

class PhotoMenuItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoActivity activity;

    PhotoMenuItemClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 saves the picture and 1 reports; other positions do nothing, but the window
        // still closes.
        switch (position) {
        case 0:
            activity.saveImage();
            break;
        case 1:
            activity.report();
            break;
        default:
            break;
        }
        activity.moreMenu.dismiss();
    }
}
