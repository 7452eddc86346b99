/*
 * Tap listener that asks the owning list view to start loading more items.
 */
package com.tornevel.eagle.widget;

import android.view.View;

class XListViewLoadMoreListener implements View.OnClickListener {
        final XListView listView;
        XListViewLoadMoreListener(XListView listView) {
            this.listView = listView;
        }


        @Override
        public void onClick(View v) {
            listView.startLoadMore();
        }
        
    }
