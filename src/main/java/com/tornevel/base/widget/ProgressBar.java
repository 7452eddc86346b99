/*
 * Inflates a layout containing a text view into this linear layout and lets callers set that text
 * from a string resource.
 */
package com.tornevel.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;

/**
 * 进度条
 */
public class ProgressBar extends LinearLayout {

    // 文本内容
    protected TextView textView;

    public ProgressBar(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.lstjl_qa_3, this);
        this.textView = (TextView) this.findViewById(R.id.progressBarText);
    }

    /**
     * paramInt must be a string resource id; TextView.setText(int) throws
     * Resources.NotFoundException for an unknown one.
     */
    public void setText(int paramInt) {
        this.textView.setText(paramInt);
    }
}
