/*
 * Shows the user's submitted feedback in a list. onCreate sets the title, inflates the layout, and
 * binds an adapter to an empty list before posting the viewMyFeedback request.
 * FeedbackListCallback later fills feedbackList and refreshes adapter. The list must exist before
 * the request goes out, because the callback writes into it.
 */
package com.tornevel.eagle.activity.other;

import android.os.Bundle;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.FeedbackAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.FeedbackBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyFeedbackActivity extends NetBaseActivity {
    private ListView listView;
    /**
     * This is package-visible so FeedbackListCallback can call notifyDataSetChanged after changing
     * the list.
     */
    FeedbackAdapter adapter;
    /**
     * This is shared with FeedbackListCallback, which clears and refills it in place. It is never
     * reassigned after initList.
     */
    ArrayList<FeedbackBean> feedbackList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "我的反馈";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        initList();
        loadFeedbacks();
    }

    private void initList() {
        listView = (ListView) findViewSafe(R.id.listview);
        feedbackList = new ArrayList<FeedbackBean>();
        adapter = new FeedbackAdapter(this, feedbackList);
        listView.setAdapter(adapter);
    }

    private void loadFeedbacks() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A uid that was never stored is sent as "0".
        params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("deviceno", AppUtils.getDeviceId2(this));
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "viewMyFeedback",
                new FeedbackListCallback(this), params);
    }
}
