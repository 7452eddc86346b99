/*
 * Draws a two-state slide switch from bitmaps and drives it with its own touch listener. Down
 * inside the background starts a drag, move updates currentX, and up sets checked from which half
 * of the background the finger was released over. Every handled event then invalidates, so onDraw
 * repaints from checked, pressed and currentX. The SwitchListener hears only touch-driven changes,
 * since setChecked does not call it.
 */
package com.tornevel.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.base.listener.SwitchListener;
import com.tornevel.base.util.ScreenUtil;
import com.tornevel.eagle.R;

/**
 * 自定义滑动开关
 */

public class SlipButton extends View implements View.OnTouchListener {

    // 是否开关
    private boolean checked = false;

    // 是否滑动中
    private boolean pressed = false;

    // 打开状态背景图
    private Bitmap onBitmap;

    // 关闭状态背景图
    private Bitmap offBitmap;

    // 滑动按钮背景图
    private Bitmap slideBitmap;

    // 关闭状态时滑动块位置
    private Rect leftRect;

    // 打开状态时滑动块位置
    private Rect rightRect;

    private SwitchListener listener;

    // 是否通知自定义监听器
    private boolean listenEnabled = false;

    // 落点的x坐标
    private float downX;
    // 当前的x坐标
    private float currentX;

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // loadScaledBitmap casts the context to Activity, so construction throws
        // ClassCastException for any other context.
        initBitmaps();
    }

    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
        invalidate();
    }

    public void setOnSwitchListener(SwitchListener listener) {
        this.listener = listener;
        listenEnabled = true;
    }

    @SuppressWarnings("deprecation")
    private void initBitmaps() {
        slideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_bg_orange);
        offBitmap = loadScaledBitmap(R.drawable.newbutton2);
        onBitmap = loadScaledBitmap(R.drawable.newbutton2);
        leftRect = new Rect(0, 0, slideBitmap.getWidth(), slideBitmap.getHeight());
        // rightRect sits flush with the background's right edge: a 200 px background and a 60 px
        // slider give 140 to 200.
        rightRect = new Rect(onBitmap.getWidth() - slideBitmap.getWidth(), 0, onBitmap.getWidth(),
                slideBitmap.getHeight());
        setOnTouchListener(this);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        if (currentX < (offBitmap.getWidth() / 2) && !checked) {
            canvas.drawBitmap(onBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(offBitmap, matrix, paint);
        }

        float x = 0.0F;
        // While dragging, the slider is centred on the finger: with a 60 px slider, currentX 100
        // gives x 70.
        if (pressed) {
            if (currentX >= offBitmap.getWidth())
                x = offBitmap.getWidth() - slideBitmap.getWidth() / 2;
            else
                x = currentX - slideBitmap.getWidth() / 2;

        } else {
            if (checked) {
                x = rightRect.left;
            } else {
                x = leftRect.left;
            }
        }

        // Clamping keeps the slider inside the background: with 200 px and 60 px bitmaps, x stays
        // in 0 to 140, so a drag past the edge (200 - 30 = 170) is drawn at 140.
        if (x < 0) {
            x = 0.0F;
        } else if (x > offBitmap.getWidth() - slideBitmap.getWidth()) {
            x = offBitmap.getWidth() - slideBitmap.getWidth();
        }
        canvas.drawBitmap(slideBitmap, x, 0.0F, paint);
    }

    /**
     * 点击事件
     */
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                break;
            case MotionEvent.ACTION_DOWN:
                // A press to the right of or below the background is not handled here and leaves
                // pressed and currentX unchanged.
                if (event.getX() > offBitmap.getWidth() || event.getY() > offBitmap.getHeight()) {
                    return false;
                }
                pressed = true;
                downX = event.getX();
                currentX = this.downX;
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                // 获取原开关状态
                boolean preChecked = checked;
                // Release at or past half the background width, found by integer division, turns
                // the switch on: with a 200 px background, x 100 is on and x 99 is off.
                if (event.getX() >= offBitmap.getWidth() / 2)
                    checked = true;
                else
                    checked = false;
                if ((listenEnabled) && (preChecked != checked)) {
                    listener.onCheckedChanged(checked);
                }
        }
        invalidate();
        return true;
    }

    private Bitmap loadScaledBitmap(int drawableId) {
        // 获取屏幕分辨率
        DisplayMetrics dm = ScreenUtil.getDisplayMetrics((Activity) getContext());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 这个isjustdecodebounds很重要
        options.inJustDecodeBounds = true;
        // 获取Bitmap分辨率
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId, options);
        // dm.widthPixels为需要的宽度
        int be = (int) (((float) options.outHeight) / ((float) dm.widthPixels - 20));
        // 设置缩放比例
        if (((float) (options.outHeight % (dm.widthPixels - 20))) / ((float) dm.widthPixels - 20) >= 0.5) {
            // be is the image height divided by (screen width - 20), rounded to nearest here. On a
            // 720 px screen, a 1000 px tall image gives 1 with remainder 300, which is under half
            // of 700, so be stays 1; a 1400 px image gives 2.
            be++;
        }
        // A result of 0, from an image shorter than half the divisor, is raised to 1, which
        // decodes at full size.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        options.inJustDecodeBounds = false;
        // 重新读入图片，注意此时已经把options.isJustDecodeBounds设回false了
        bitmap = BitmapFactory.decodeResource(getResources(), drawableId, options);
        return bitmap;
    }
}
