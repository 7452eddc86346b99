/*
 * Applies a sort choice tapped in the online event screen's option list. It makes the tapped
 * option the only selected one, redraws the options, and asks the activity to reorder by default,
 * by flower count or by time.
 */
package com.tornevel.eagle.activity.event;

import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.adapter.SortAdapter;
import com.tornevel.eagle.model.SortBean;

import java.util.ArrayList;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final OnlineActivity activity;
    private final ArrayList sortItems;
    private final SortAdapter sortAdapter;

    SortItemClickListener(OnlineActivity activity, ArrayList sortItems, SortAdapter sortAdapter) {
        this.activity = activity;
        this.sortItems = sortItems;
        this.sortAdapter = sortAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a sort option; returning early keeps the current selection as it is.
        if (position == 0) {
            return;
        }
        for (Object sb : sortItems) {
            ((SortBean) sb).isSelect = false;
        }
        // List positions are one ahead of sortItems indexes, so position 2 selects item 1 and then
        // calls sortByFlower.
        SortBean sort = (SortBean) sortItems.get(position - 1);
        sort.isSelect = true;
        sortAdapter.notifyDataSetChanged();
        // A position past 3 still updates the selection but starts no sort.
        switch (position) {
        case 1:
            activity.sortByDefault(view);
            break;
        case 2:
            activity.sortByFlower(view);
            break;
        case 3:
            activity.sortByTime(view);
            break;
        }
    }
}
