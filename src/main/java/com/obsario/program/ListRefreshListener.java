/*
 * A click listener that asks the given YListView to load more entries through its static loadMore
 * helper.
 */
package com.obsario.program;

import android.view.View;

import com.obsario.m.widget.YListView;

public class ListRefreshListener implements View.OnClickListener {

  final YListView listView;

  public ListRefreshListener(YListView listView) {
    this.listView = listView;
  }

  @Override public void onClick(View v) {
    YListView.loadMore(listView);
  }
}
