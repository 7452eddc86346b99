/*
 * Click handler for one row of the goods list that makes that row's good the only selected one.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.view.View;

import com.tornevel.eagle.model.MagicalGoodsBean;
import com.umeng.socom.Log;

class GoodsClickListener implements android.view.View.OnClickListener {
    final OrderActivity.GoodsAdapter adapter;
    private final int position;

    GoodsClickListener(OrderActivity.GoodsAdapter goodsAdapter, int pos) {
        super();
        adapter = goodsAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        Log.e("MyListViewBase", "你点击了按钮" + position);
        // All flags are cleared before one is set, so at most one good is selected; goPay picks
        // the first flagged good, and notifyDataSetChanged redraws the highlights.
        for (MagicalGoodsBean good : adapter.orderActivity.goods) {
            good.setSelected(0);
        }
        adapter.orderActivity.goods.get(position).setSelected(1);
        adapter.notifyDataSetChanged();
    }
}
