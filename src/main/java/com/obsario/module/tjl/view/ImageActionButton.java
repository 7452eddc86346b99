/*
 * An ImageView that installs an ImageActionLongClickListener on itself during construction and is
 * given this view. It carries a label string read and written through static accessors. While the
 * button is disabled, its image is drawn faded.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obsario.program.ImageActionLongClickListener;

public class ImageActionButton extends ImageView {

    private String label;

    public ImageActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLongClickListener(attrs);
    }

    public ImageActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLongClickListener(attrs);
    }

    public ImageActionButton(Context context) {
        super(context);
        initLongClickListener(null);
    }

    public static String getLabel(ImageActionButton button) {
        return button.label;
    }

    public static String setLabel(ImageActionButton button, String label) {
        button.label = label;
        return label;
    }

    private void initLongClickListener(AttributeSet attrs) {
        setOnLongClickListener(new ImageActionLongClickListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When disabled, the drawable is drawn at alpha 0x4c (about 30%) and then set back to
        // 0xff, so later draws while enabled are fully opaque.
        if (!isEnabled()) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                drawable.setAlpha(0x4c);
                super.onDraw(canvas);
                drawable.setAlpha(0xff);
            } else {
                super.onDraw(canvas);
            }
        } else {
            super.onDraw(canvas);
        }
    }

}
