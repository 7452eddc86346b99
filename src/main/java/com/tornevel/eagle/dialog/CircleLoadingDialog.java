/*
 * Centered, wrap-content dialog that shows a looping circle animation. It can't be closed by an
 * outside touch or by the back key while it is showing.
 */
package com.tornevel.eagle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornevel.eagle.R;

/**
 * 功能描述: 自定义加载提示框
 */
public class CircleLoadingDialog extends Dialog {

    /**
     * Instantiates a new circle loading dialog.
     *
     * @param context the context
     * @param theme   the theme
     */
    public CircleLoadingDialog(Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_circle, null);
        ImageView circleImage = (ImageView) view.findViewById(R.id.circle_image);
        circleImage.setImageResource(R.drawable.eagle_circle);
        // The cast needs R.drawable.eagle_circle to be an animation-list drawable, or it throws
        // ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) circleImage.getDrawable();
        drawable.start();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Content is set on the window directly, after gravity and layout, so the dialog stays at
        // wrap-content size.
        getWindow().setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // While showing, the back key is ignored, so only code can dismiss the dialog.
        if (!isShowing())
            super.onBackPressed();
    }

}
