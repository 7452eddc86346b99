/*
 * Measures the list header once. On the first global layout it stores the header content height as
 * the list's refresh height, then unregisters itself so later layouts don't overwrite it.
 */
package com.tornevel.eagle.widget;

import android.view.ViewTreeObserver;

class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final XListView listView;
        XListViewLayoutListener(XListView listView) {
            this.listView = listView;
        }
        @Override
        public void onGlobalLayout() {
            listView.refreshHeight = listView.headerContent.getHeight();
            listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

    }
