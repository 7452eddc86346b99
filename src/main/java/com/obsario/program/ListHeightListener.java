/*
 * One-shot layout listener. After the first global layout, it copies the header container's
 * measured height into the YListView's refresh height, then unregisters itself so later layouts do
 * not repeat the work.
 */
package com.obsario.program;

import android.view.ViewTreeObserver;

import com.obsario.m.widget.YListView;

public class ListHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final YListView listView;

    public ListHeightListener(YListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        YListView.setRefreshHeight(listView, YListView.getHeaderContainer(listView).getHeight());
        ViewTreeObserver observer = listView.getViewTreeObserver();
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(this);
        }
    }
}
