/*
 * Inflates a tab row and sets its title and icon background from CustomTabView attributes given in
 * XML, using every__dui when no icon is set. While attached to a window, it keeps a receiver
 * registered for the "eagle.action.MessageCount" broadcast, registering on attach and
 * unregistering on detach.
 */
package com.tornevel.base.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;

/**
 * 主界面上部Tab
 */
public class MainTopTabView extends FrameLayout {

    // 标题
    private TextView titleText;
    // 图片
    private ImageView iconView;
    // 未处理数量
    private TextView countText;

    private MessageReceiver receiver = new MessageReceiver();

    private String title;

    public MainTopTabView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        // initViews must run first, since the attribute values are written straight into the views
        // it finds.
        initViews();
        TypedArray typedArray = paramContext.obtainStyledAttributes(paramAttributeSet, com.tornevel.base.R.styleable.CustomTabView);
        try {
            // Attributes are read by index position within the CustomTabView styleable array
            // rather than by named constant.
            this.title = typedArray.getString(1);
            int drawableId = typedArray.getResourceId(2, R.drawable.every__dui);
            titleText.setText(this.title);
            iconView.setBackgroundResource(drawableId);
        } finally {
            // Recycling in finally returns the TypedArray even when a lookup throws.
            typedArray.recycle();
        }
    }

    private void initViews() {
        // With a null root the inflated view gets no layout params from the layout file; addView
        // then gives it the frame's defaults.
        View paramView = LayoutInflater.from(getContext()).inflate(R.layout.interact_listitem, null);
        addView(paramView);
        this.titleText = ((TextView) paramView.findViewById(R.id.Interactitem_title));
        this.iconView = ((ImageView) paramView.findViewById(R.id.Interactitem_img));
        this.countText = ((TextView) paramView.findViewById(R.id.tv_time));
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("eagle.action.MessageCount");
        getContext().registerReceiver(this.receiver, filter);
    }

    protected void onDetachedFromWindow() {
        // This pairs with the registration in onAttachedToWindow; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getContext().unregisterReceiver(this.receiver);
        super.onDetachedFromWindow();
    }

    public class MessageReceiver extends BroadcastReceiver {

        public MessageReceiver() {
        }

        public void onReceive(Context paramContext, Intent paramIntent) {
        }
    }

}
