/*
 * Shows the user's star records in a list that loads one page at a time. initViews builds a single
 * ArrayList and gives the same instance to both StarAdapter and the MyStarAdapter page controller,
 * so rows the controller adds to it are the rows the adapter displays. The controller is also the
 * list's XListView listener. loadPage posts the user id, version, page number and page size to the
 * myCredits endpoint, and MyStarCallback receives the reply. The action-bar menu leads to the star
 * shop.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.StarAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.MyStarItemBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.widget.XListView;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的星星
 * 
 */
public class MyStarActivity extends NetBaseActivity {

    TextView starCountView;
    XListView listView;
    PagedListController<MyStarItemBean> pageLoader;
    StarAdapter adapter;
    /**
     * Used both as the pageNum request value and as the controller's page size, so the two always
     * agree on 10 records per page.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        title = getString(R.string.mystar);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mystar);

        initViews();
    }

    private void initViews() {
        starCountView = (TextView) getView(R.id.myStarNumTv);
        listView = (XListView) getView(R.id.listview);
        // Shared list: the adapter reads it and the page controller fills it.
        ArrayList<MyStarItemBean> dataSource = new ArrayList<MyStarItemBean>();
        
        adapter = new StarAdapter(this, dataSource);
        listView.setPullLoadEnable(true);
        pageLoader = new MyStarAdapter(this, dataSource, listView, pageSize);
        listView.setXListViewListener(pageLoader);
        listView.setAdapter(adapter);
        // Runs the footer's click handling once at startup, while dataSource is still empty.
        listView.getFooterView().performClick();
    }
    
    /**
     * Values are sent as strings; for page 2 the request carries page=2 and pageNum=10.
     */
    final void loadPage(int page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(pageSize));// 每页显示的记录数
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "myCredits",
                new MyStarCallback(this), params);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mystar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            break;
        // Opens the star shop with showBackBtn set to true.
        case R.id.item1:
            Bundle bundle = new Bundle();
            bundle.putBoolean("showBackBtn", true);
            jumpActivity(StarShopActivity.class, bundle);
            break;
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }
    
    @Override
    public void onBackPressed() {
        // 结束该Activity，表示返回
        super.onBackPressed();
    }

}
