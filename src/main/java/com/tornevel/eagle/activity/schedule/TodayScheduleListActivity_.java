/*
 * Binds the today's-schedule list screen's title text, right-hand title image, empty-list layout
 * and swipeable list view to fields of its parent activity. Registration with a per-activity
 * notifier happens in onCreate, and each setContentView then fires onViewChanged to do the
 * lookups. No intent extras are read and no listeners are attached.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.view.SwipeLeftListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TodayScheduleListActivity_ extends TodayScheduleListActivity implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // A listener registered while this notifier is current, as init_ does, is notified by
        // setContentView on this activity.
        OnViewChangedNotifier previuosInjectionHelper = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previuosInjectionHelper);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets the lookups in onViewChanged search the new
        // content.
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.notifyViewChanged(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 with repeat count 0 on levels below 5 calls onBackPressed; super.onKeyDown
        // runs regardless.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    // HasViews declares the non-generic findViewById; the framework's own is generic, so it is
    // restated here in HasViews' form.
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        // These assignments happen only after content is set, and an id the layout lacks gives
        // null.
        this.rightBtn = ((ImageView)hasViews.findViewById(R.id.scheduleTitleRightBtn));
        this.noListLayout = ((RelativeLayout)hasViews.findViewById(R.id.noScheduleLayout));
        this.titleView = ((TextView)hasViews.findViewById(R.id.scheduleTitleName));
        this.listView = ((SwipeLeftListView)hasViews.findViewById(R.id.scheduleListView));
    }
}
