/*
 * Shows one or two levels side by side, each as an icon and a label. Each level's state depends on
 * how its start and end times compare with MyService.startTime. A level that has not started shows
 * a waiting icon and a live countdown through GroupCountdownTimer; when the timer ends, it
 * switches to the open icon and becomes clickable. An open level gets a LevelClickListener at
 * once, and a closed level gets only the closed icon.
 */
package com.tornevel.eagle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.interact.MyService;
import com.tornevel.eagle.model.LevelsBean;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class LevelsItemView extends LinearLayout {
    /**
     * Indexed by state: 0 is waiting, 1 is open, 2 is closed.
     */
    private static int[] stateIcons = {
            R.drawable.levels_waiting, R.drawable.levels_start, R.drawable.levels_close
    };

    private RelativeLayout layout;
    private ImageView icon1;
    private ImageView icon2;
    private TextView label1;
    private TextView label2;

    public LevelsItemView(Context context, LevelsBean level, int position) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.levels_item, this);
        findViews();
        // Hides the second slot, because only one level is given.
        this.layout.setVisibility(View.INVISIBLE);
        bindLevel(level, this.icon1, this.label1, position);
    }

    public LevelsItemView(Context context, LevelsBean level1, LevelsBean level2, int position) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.levels_item, this);
        findViews();
        bindLevel(level1, this.icon1, this.label1, position);
        // The second level takes the next position, so a row built with position 4 launches
        // questions for 4 and 5.
        bindLevel(level2, this.icon2, this.label2, position + 1);
    }

    /**
     * Must run after inflation, because every lookup searches the inflated levels_item layout.
     */
    public void findViews() {
        this.layout = (RelativeLayout) this.findViewById(R.id.levelhorizontaltwo);
        this.icon1 = (ImageView) this.findViewById(R.id.imageView1);
        this.icon2 = (ImageView) this.findViewById(R.id.imageView2);
        this.label1 = (TextView) this.findViewById(R.id.textView1);
        this.label2 = (TextView) this.findViewById(R.id.textView2);
    }

    // Shows the level as waiting (with a countdown), open or closed, relative to the service time
    public void bindLevel(
            LevelsBean bean,
            ImageView icon,
            TextView label,
            int position
    ) {
        label.setText(bean.groupName);

        // The three tests are separate ifs with strict comparisons. If a time equals
        // MyService.startTime exactly, for example a groupStartTime equal to it with the end still
        // ahead, no branch sets an icon or a listener.
        if (bean.groupStartTime > MyService.startTime) {
            icon.setImageResource(stateIcons[0]);
            // The countdown length is the gap between the two times. For example, a start 60000 ms
            // after MyService.startTime gives a 60 s timer that ticks every 1000 ms.
            long sMillis = bean.groupStartTime - MyService.startTime;
            new GroupCountdownTimer(sMillis, 1000L, label, bean, icon, position).start();
        }
        if (bean.groupStartTime < MyService.startTime && bean.groupEndTime > MyService.startTime) {
            icon.setImageResource(stateIcons[1]);
            final String groupType = bean.groupType;
            final Long groupEndTime = bean.groupEndTime;
            icon.setOnClickListener(new LevelClickListener(this, position, groupEndTime, groupType));
        }
        if (bean.groupEndTime < MyService.startTime) {
            icon.setImageResource(stateIcons[2]);
        }
    }

    /**
     * Counts down to a level's start. It redraws the label on each tick and turns the icon into a
     * clickable open level at the end.
     */
    class GroupCountdownTimer extends CountDownTimer {
        // enclosing view, used by the click listener set when the countdown ends
        final LevelsItemView outer = LevelsItemView.this;
        int ticks = 0;
        LevelsBean bean;
        TextView label;
        int position = 0;
        ImageView icon;

        public GroupCountdownTimer(long millisInFuture, long countDownInterval,
                                   TextView label, LevelsBean bean, ImageView icon, int position) {
            super(millisInFuture, countDownInterval);
            System.out.println("");
            this.label = label;
            this.bean = bean;
            this.position = position;
            this.icon = icon;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are wrapped in a java.sql.Date and formatted with
            // SimpleDateFormat before being shown in the label.
            long millis = millisUntilFinished;
            Date date = new Date(millis);
            SimpleDateFormat formatter = new SimpleDateFormat("");
            String dateString = formatter.format(date);
            ticks++;
            label.setText(dateString);
        }

        @Override
        public void onFinish() {
            // Restores the level name and the open icon, then passes this timer to
            // CountdownClickListener, which reads its position and outer view.
            label.setText(bean.groupName);
            icon.setImageResource(stateIcons[1]);
            final String groupType = bean.groupType;
            final Long groupEndTime = bean.groupEndTime;
            icon.setOnClickListener(new CountdownClickListener(this, groupEndTime, groupType));

        }
    }
}
