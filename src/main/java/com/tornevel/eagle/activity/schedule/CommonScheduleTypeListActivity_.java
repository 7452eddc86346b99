/*
 * Looks up the default-mode and custom-mode views of the schedule type screen, stores them in
 * fields of the parent activity and attaches a click listener to each. onCreate registers this
 * activity with its own notifier, and every setContentView then triggers onViewChanged to do the
 * lookups.
 */
package com.tornevel.eagle.activity.schedule;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.eagle.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonScheduleTypeListActivity_ extends CommonScheduleTypeListActivity implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Swapping in injectionHelper before init_ makes the registration there land on it; the
        // previous notifier is put back once super.onCreate returns.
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
        // Fields are bound only after this call, so a lookup made before it yields null.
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
        // Key code 4 is back; below SDK level 5 a first press, with repeat count 0, calls
        // onBackPressed, and super.onKeyDown still runs afterwards.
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
        // A missing id leaves the field null; the listener below is attached only when the view
        // exists.
        this.defaultModeView = ((TextView)hasViews.findViewById(R.id.defaultMode));
        this.customModeView = ((TextView)hasViews.findViewById(R.id.customMode));
        View view = hasViews.findViewById(R.id.defaultMode);
        if (view != null)
            view.setOnClickListener(new DefaultModeClickListener(this));
        view = hasViews.findViewById(R.id.customMode);
        if (view != null)
            view.setOnClickListener(new CustomModeClickListener(this));
    }
}
