/*
 * Binds the calendar screen's calendar view and its month and year labels to fields of its parent
 * activity, and wires click listeners onto the perMonth and nextMonth views. Intent extras
 * carrying the selected days and the per-day selectable flag are read in init_ before
 * super.onCreate and again on every setIntent. onViewChanged runs each time setContentView is
 * called, through the notifier registered during onCreate.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.view.EagleCalendarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleCalendarActivity_ extends ScheduleCalendarActivity implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The registration made in init_ goes to whichever notifier is current, hence the swap;
        // putting the old one back keeps the swap limited to this creation.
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
        // onBackPressed is called from here only on platform levels below 5, and only for a
        // non-repeated press of key code 4, the back key.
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
        // Ids absent from the layout leave their fields null; the two navigation views get
        // listeners only when they are found.
        this.calendarView = ((EagleCalendarView)hasViews.findViewById(R.id.calendarView));
        this.monthText = ((TextView)hasViews.findViewById(R.id.month));
        this.yearText = ((TextView)hasViews.findViewById(R.id.year));
        View view = hasViews.findViewById(R.id.perMonth);
        if (view != null)
            view.setOnClickListener(new PerMonthClickListener(this));
        view = hasViews.findViewById(R.id.nextMonth);
        if (view != null)
            view.setOnClickListener(new NextMonthClickListener(this));
    }

    private void loadIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_ != null)
        {
            // Each field is set only when its key exists, so an absent key keeps the current
            // value. selectedDays is null if the extra is not a string list.
            if (extras_.containsKey("days"))
                this.selectedDays = extras_.getStringArrayList("days");
            // perDaySelectable is a primitive, so getBoolean gives false when the key holds a
            // value that is not a boolean.
            if (extras_.containsKey("perDayCanSelectable"))
                this.perDaySelectable = extras_.getBoolean("perDayCanSelectable");
        }
    }

    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // The extras are reread right after the new intent is stored, so the getIntent call in
        // loadIntentExtras returns the new one.
        loadIntentExtras();
    }
}
