/*
 * Binds the reset-schedule screen's views to fields of its parent activity and reads the schedule
 * id from the starting intent. init_ registers this activity with its own notifier and loads the
 * extras before super.onCreate runs, so scheduleId is already set when the parent's onCreate
 * starts. Each setContentView fires onViewChanged, which fills the fields and wires the click
 * listener of the goToCalendarViewLayout view. setIntent reloads the extras, so the id follows a
 * replaced intent.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tornevel.eagle.R;
import com.tornevel.eagle.view.EagleTimePickerByWheelView;
import com.tornevel.eagle.view.ListViewInScrollView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetScheduleActivity_ extends ResetScheduleActivity implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ goes to whichever notifier is current, hence the
        // swap; restoring the old one afterwards limits the swap to this creation.
        OnViewChangedNotifier previuosInjectionHelper = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previuosInjectionHelper);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadIntentExtras();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // Key code 4 is back; below platform level 5 its first press, with repeat count 0, also
        // calls onBackPressed before the normal handling.
        if ((SdkVersionHelper.getIntVersion() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lookup yields null when the layout lacks that id, and the cast then passes; a
     * ClassCastException occurs only if a view of another type carries the id.
     */
    public void onViewChanged(HasViews hasViews) {
        this.alertTimeText = ((TextView)hasViews.findViewById(R.id.alertTime));
        this.scheduleNameText = ((TextView)hasViews.findViewById(R.id.scheduleName));
        this.kidSelectToggle = ((ToggleButton)hasViews.findViewById(R.id.kidSelectToggleBtn));
        this.timePicker = ((EagleTimePickerByWheelView)hasViews.findViewById(R.id.timePicker));
        this.alertToggle = ((ToggleButton)hasViews.findViewById(R.id.alertToggleBtn));
        this.selectedKidsGrid = ((GridView)hasViews.findViewById(R.id.selectedKidsList));
        this.timePickerLayout = ((LinearLayout)hasViews.findViewById(R.id.timePickerLayout));
        this.kidsSelectFrame = ((LinearLayout)hasViews.findViewById(R.id.kidsSelectFrame));
        this.weekModeText = ((TextView)hasViews.findViewById(R.id.weekMode));
        this.settedDayList = ((ListViewInScrollView)hasViews.findViewById(R.id.settedDayList));
        this.weekSelectorGrid = ((GridView)hasViews.findViewById(R.id.weekSelector));
        this.dayModeText = ((TextView)hasViews.findViewById(R.id.dayMode));
        this.forSelectKidsGrid = ((GridView)hasViews.findViewById(R.id.forSelectKidsList));
        this.dayAddLayout = ((LinearLayout)hasViews.findViewById(R.id.dayAddLayout));
        this.timeSettingLayout = ((LinearLayout)hasViews.findViewById(R.id.timeSettingLayout));
        // This view is looked up only to attach the listener and is not kept in a field.
        View view = hasViews.findViewById(R.id.goToCalendarViewLayout);
        if (view != null)
            view.setOnClickListener(new GoToCalendarClickListener(this));
    }

    private void loadIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // scheduleId changes only when the extras exist and hold "id"; otherwise it keeps its
        // current value. getInt gives 0 when the value stored under "id" is not an int.
        if ((extras_ != null) && 
          (extras_.containsKey("id")))
            this.scheduleId = extras_.getInt("id");
    }

    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        loadIntentExtras();
    }
}
