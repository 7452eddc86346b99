/*
 * Fills an inflated event row from one EventBean: picture, title, date range, and either the
 * address or the detail text. Child views are looked up once in the constructor, so setData can be
 * called again on the same instance; each call overwrites the texts and stores the event's
 * activityId. The activityType string decides whether the arrow and row clicks stay and which
 * extra text is shown.
 */
package com.tornevel.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.model.EventBean;
import com.tornevel.base.util.DateUtil;
import com.tornevel.eagle.R;

/**
 * 封装需要显示的其标题和其内容
 */
public class EventTop extends FrameLayout {

    Context context;
    // View父类
    private View itemView;
    // 图片
    private ImageView picImage;
    // 标题
    private TextView titleText;
    // 时间
    private TextView timeText;
    // 地址
    private TextView addressText;
    // 内容
    TextView detailText;
    // 箭头
    ImageView actionIcon;

    String activityId;

    public EventTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout to this frame, so itemView is the frame
        // itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.event_listitem, this);
        picImage = (ImageView) itemView.findViewById(R.id.iv_event_item_pic);
        actionIcon = (ImageView) itemView.findViewById(R.id.iv_action_icon);
        titleText = (TextView) itemView.findViewById(R.id.tv_event_item_title);
        timeText = (TextView) itemView.findViewById(R.id.tv_event_item_time);
        addressText = (TextView) itemView.findViewById(R.id.tv_event_item_address);
        detailText = (TextView) itemView.findViewById(R.id.tv_event_detail);
        itemView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
    }

    public void setData(EventBean event) {

        activityId = event.activityId;

        com.example.android.bitmapfun.util.d imageLoader =
                new com.example.android.bitmapfun.util.d(context, picImage.getWidth(), picImage.getHeight());
        imageLoader.a(event.activityPicSmall, picImage);
        // 设置标题
        titleText.setText(event.activityTitle);

        // 设置时间
        String time = String.format("%s - %s ", DateUtil.formatDate(event.activityStartdate), DateUtil.formatDate(event.activityEndtime));
        // The text reads "start - end " with a trailing space, and each end is formatted by
        // DateUtil.formatDate.
        timeText.setText(time);

        // Types "3" and "4" both hide the arrow and make the row unclickable; only "3" also shows
        // the address, and only when it is non-empty. Any other type, null included, sets the
        // detail text, since equals is called on the literal.
        if ("3".equals(event.activityType)) {
            actionIcon.setVisibility(View.GONE);
            itemView.setClickable(false);
            if (!TextUtils.isEmpty(event.activityAddress)) {
                addressText.setText(event.activityAddress);
                addressText.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(event.activityType)) {
            actionIcon.setVisibility(View.GONE);
            itemView.setClickable(false);
        } else {
            detailText.setText(event.activityDetail);
        }

    }

}
