/*
 * On long press, copies the button's String tag into its label and shows that label as a short
 * toast. The event is always consumed by returning true, even when the tag is not a String.
 */
package com.obsario.program;

import android.view.View;

import com.obsario.module.tjl.view.ImageActionButton;

/** 按钮长按时显示提示文本
 */
public class ImageActionLongClickListener implements View.OnLongClickListener {

    final ImageActionButton button;

    public ImageActionLongClickListener(ImageActionButton button) {
        this.button = button;
    }

    @Override
    public boolean onLongClick(View v) {
        Object tag = this.button.getTag();
        if (tag instanceof String) {
            ImageActionButton.setLabel(button, (String) tag);
            ToastUtils.showShort(this.button.getContext(), ImageActionButton.getLabel(button));
        }
        return true;
    }

}
