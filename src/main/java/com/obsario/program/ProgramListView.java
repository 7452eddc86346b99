/*
 * Wires a YListView inside the given view to a PrizeAdapter and serves as the list's refresh and
 * load-more callback. Both callbacks open an indeterminate progress task running a LoadCallback
 * for a page number. Refresh always asks for page 0, and load-more asks for the page field, which
 * reset sets to 0. copyText writes to the clipboard through whichever ClipboardManager the
 * device's API level provides.
 */
package com.obsario.program;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.obsario.m.widget.YListView;

public class ProgramListView implements ActionCallback {
    String tag;
    private View view;
    Activity activity;
    YListView listView;
    int offset;
    int page;
    PrizeAdapter adapter;

    public ProgramListView(Activity activity, View view, String tag) {
        this.view = view;
        this.tag = tag;
        this.listView = (YListView) this.view.findViewById(ResourceIds.id.resolve(activity, ""));
        this.activity = activity;
        this.listView.setupFooter(LayoutInflater.from(this.activity), ResourceIds.string.resolve(activity, ""));
        // The adapter starts with null data; reset later gives it an empty JsonArray.
        this.adapter = new PrizeAdapter(this.activity, null);
        this.listView.setLoadMoreEnabled(true);
        this.listView.setCallback(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @TargetApi(11)
    private void copyToClipboardApi11(String str) {
        ((ClipboardManager) this.activity.getSystemService("clipboard")).setText(str);
    }

    final void copyText(String str) {
        // API 11 and later use android.content.ClipboardManager. Older devices fall back to the
        // android.text one.
        if (Build.VERSION.SDK_INT >= 11) {
            copyToClipboardApi11(str);
        } else {
            ((android.text.ClipboardManager) this.activity.getSystemService("clipboard")).setText(str);
        }
    }

    public void reset() {
        this.page = 0;
        this.offset = 0;
        this.listView.setLoading(false);
        this.adapter.resetData(new JsonArray());
        // Load-more is re-enabled so paging can start again after the list is emptied.
        this.listView.setLoadMoreEnabled(true);
    }

    public void loadPage(int i) {
        ProgressTaskLauncher progressTaskLauncher = new ProgressTaskLauncher(ResourceIds.string.resolve(this.activity, ""), true);
        progressTaskLauncher.setIndeterminate(true);
        progressTaskLauncher.setTask(new LoadCallback(this, progressTaskLauncher, i));
        progressTaskLauncher.show(this.activity, new Void[0]);
    }

    public View getView() {
        return this.view;
    }

    @Override
    public void onRefresh() {
        loadPage(0);
    }

    @Override
    public void onLoadMore() {
        loadPage(this.page);
    }
}
