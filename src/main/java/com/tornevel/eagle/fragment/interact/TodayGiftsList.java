/*
 * Screen that lists the user's gifts page by page. onCreate inflates the layout, binds the back
 * button and list, then wires a paging listener, a close listener and an adapter over one shared
 * giftList. loadGifts posts one page request to the myPresentAward endpoint and hands the reply to
 * a GiftsCallback bound to this activity.
 */
package com.tornevel.eagle.fragment.interact;

import android.os.Bundle;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.GiftsAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.GiftsInfoBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class TodayGiftsList extends NetBaseActivity {

    ImageView backButton;
    XListView listView;
    PagedListController<GiftsInfoBean> loadListener;
    GiftsAdapter adapter;
    private ArrayList<GiftsInfoBean> giftList = new ArrayList<GiftsInfoBean>();
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.hide();
        // The layout must be set before bindViews, because findViewById searches the content view;
        // bindViews must in turn run before setupList, which uses both views.
        setContentView(R.layout.todaygiftslist);
        bindViews();
        setupList();

    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back);
        listView = (XListView) findViewById(R.id.listview);
    }

    private void setupList() {
        listView.setPullLoadEnable(true);
        loadListener = new GiftsPageLoader(this, giftList, listView, pageSize);
        backButton.setOnClickListener(new GiftsCloseListener(this));
        listView.setXListViewListener(loadListener);
        adapter = new GiftsAdapter(this, giftList);
        listView.setAdapter(adapter);
        // Clicks the footer only after the listener and adapter are attached, so the footer's
        // click handling runs against a fully wired list.
        listView.getFooterView().performClick();
    }

    /**
     * Page size is fixed at 10; for example, page 2 sends page=2 and pageNum=10, with uid read
     * from preferences.
     */
    final void loadGifts(int page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(pageSize));
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "myPresentAward", new GiftsCallback(this), params);
    }


}
