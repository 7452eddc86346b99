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
        // Position 0 downloads bigPicUrl and 1 reports; other positions do nothing, but the window
        // still closes.
        switch (position) {
        case 0:
            activity.downloadPic(activity.bigPicUrl);
            break;
        case 1:
            activity.reportPic();
            break;
        default:
            break;
        }
        activity.moreWindow.dismiss();
    }
}
