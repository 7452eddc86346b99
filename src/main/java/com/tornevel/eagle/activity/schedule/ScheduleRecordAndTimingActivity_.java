/*
 * Binds fifteen views of the schedule recording and timing screen, among them labels, an
 * evaluation text field, pictures, a chronometer with its trigger button and a wheel time picker,
 * to fields of its parent activity. It also reads five plan-related values from the starting
 * intent. init_ registers with the notifier and loads those extras before super.onCreate, so the
 * fields are set when the parent's onCreate runs. setContentView triggers onViewChanged, and no
 * click listener is attached here.
 */
package com.tornevel.eagle.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.view.EagleTimePickerByWheelView;
import com.tornevel.eagle.view.PicGridView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleRecordAndTimingActivity_ extends ScheduleRecordAndTimingActivity implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The helper is current only during init_ and super.onCreate; the registration made in
        // init_ stays on injectionHelper after the old notifier returns.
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
        // Back key, code 4, first press only, below level 5: onBackPressed runs, then the default
        // handling.
        if ((SdkVersionHelper.getIntVersion() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews hasViews) {
        // The lookups run on each setContentView call and overwrite all fifteen fields; an id
        // absent from the new layout sets its field to null.
        this.picLayout = ((RelativeLayout)hasViews.findViewById(R.id.getPicLayout));
        this.getPicFromCameraText = ((TextView)hasViews.findViewById(R.id.getPicFromCamera));
        this.scheduleNameText = ((TextView)hasViews.findViewById(R.id.scheduleName));
        this.chronometerLayout = ((LinearLayout)hasViews.findViewById(R.id.chronometerLayout));
        this.timePickerLayout = ((LinearLayout)hasViews.findViewById(R.id.timePickerLayout));
        this.picsGridView = ((PicGridView)hasViews.findViewById(R.id.picsGridView));
        this.getPicFromLocalText = ((TextView)hasViews.findViewById(R.id.getPicFromLocal));
        this.evaluationText = ((EditText)hasViews.findViewById(R.id.evaluation));
        this.scheduleTimeText = ((TextView)hasViews.findViewById(R.id.scheduleTime));
        this.nomalPicView = ((ImageView)hasViews.findViewById(R.id.nomalPic));
        this.counterTriggerButton = ((Button)hasViews.findViewById(R.id.counterTriger));
        this.huaPicView = ((ImageView)hasViews.findViewById(R.id.huaPic));
        this.timeCounter = ((Chronometer)hasViews.findViewById(R.id.timeCounter));
        this.timePicker = ((EagleTimePickerByWheelView)hasViews.findViewById(R.id.timePicker));
        this.spendTimeText = ((TextView)hasViews.findViewById(R.id.spendTime));
    }

    private void loadIntentExtras() {
        Intent intent_ = getIntent();
        // getExtras returns null when the intent carries no extras, and nothing is read then.
        Bundle extras_ = intent_.getExtras();
        if (extras_ != null)
        {
            // The four string extras become null if a key holds a value that is not a string, and
            // fromOther becomes 0 for a value that is not an int. Absent keys leave the fields as
            // they were.
            if (extras_.containsKey("achId"))
                this.achId = extras_.getString("achId");
            if (extras_.containsKey("planName"))
                this.planName = extras_.getString("planName");
            if (extras_.containsKey("type"))
                this.type = extras_.getString("type");
            if (extras_.containsKey("planId"))
                this.planId = extras_.getString("planId");
            if (extras_.containsKey("fromOther"))
                this.fromOther = extras_.getInt("fromOther");
        }
    }

    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Because the extras are reread here, a new intent overrides only the keys it carries.
        loadIntentExtras();
    }
}
