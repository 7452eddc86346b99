/*
 * Two-image gender picker configured through four drawables from the CustomGenderSelectView
 * styleable. Clicking an image calls selectGender with 1 for the male view or 0 for the female
 * view. That swaps the two images and reports the value to the registered SelectionCallback.
 * setDefaultGender runs the same swap without notifying, so a preset value does not look like a
 * user choice. Missing drawables trigger a toast but not an exception.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.SelectionCallback;

/**
 * Custom gender select View.
 */

public class CustomGenderSelectView extends RelativeLayout implements View.OnClickListener {
    private ImageView maleView = null;
    private ImageView femaleView = null;

    /**
     * Indices 0 to 3 of the styleable fill these in order: male selected, female selected, male,
     * female.
     */
    private Drawable maleSelectedIcon, femaleSelectedIcon, maleIcon, femaleIcon;

    /**
     * Optional. A null listener means selections are applied visually but not reported.
     */
    private SelectionCallback genderListener;

    public CustomGenderSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public CustomGenderSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    public void setOnGenderSelectedListener(SelectionCallback listener) {
        this.genderListener = listener;
    }

    private void init(AttributeSet attrs, Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.custom_gender_select, this, true);
        maleView = (ImageView) this.findViewById(R.id.male);
        femaleView = (ImageView) this.findViewById(R.id.female);
        // 读取自定义属性
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomGenderSelectView);
        // 获取图片
        maleSelectedIcon = typedArray.getDrawable(0);
        femaleSelectedIcon = typedArray.getDrawable(1);
        maleIcon = typedArray.getDrawable(2);
        femaleIcon = typedArray.getDrawable(3);
        // Recycled straight after the four reads, since the drawables stay valid after the array
        // is released.
        typedArray.recycle();

        // 必须设置所有图片参数
        if (maleSelectedIcon == null || femaleSelectedIcon == null || maleIcon == null || femaleIcon == null) {
            // Only warns; construction continues, and bindIcons skips any null drawable.
            Toast.makeText(context, "参数缺失，请设置所有图片参数", Toast.LENGTH_LONG).show();
        }
        bindIcons();
    }

    /**
     * Both views start on their "selected" drawables. A choice then replaces the chosen view's
     * image with its plain drawable, as selectGender shows.
     */
    private void bindIcons() {
        // 设置图片
        if (maleSelectedIcon != null) {
            maleView.setImageDrawable(maleSelectedIcon);
        }
        if (femaleSelectedIcon != null) {
            femaleView.setImageDrawable(femaleSelectedIcon);
        }
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);
    }

    // 设置默认的性别选择
    public void setDefaultGender(int gender) {
        selectGender(gender, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.male:
                // The male image maps to 1 and the female image to 0, matching the cases in
                // selectGender.
                selectGender(1, false);
                break;
            case R.id.female:
                selectGender(0, false);
                break;
        }
    }

    private void selectGender(int genderValue, boolean isDefault) {
        // Values other than 1 and 0 fall through both cases and change nothing, with no callback.
        switch (genderValue) {
            case 1:// 男
                // For 1, the male view takes maleIcon while the female view takes
                // femaleSelectedIcon. Case 0 mirrors this.
                maleView.setImageDrawable(maleIcon);
                femaleView.setImageDrawable(femaleSelectedIcon);
                // When isDefault is true, only the images change and the listener is not called.
                if (!isDefault) {
                    notifyGender(1);
                }
                break;
            case 0: // 女
                maleView.setImageDrawable(maleSelectedIcon);
                femaleView.setImageDrawable(femaleIcon);
                if (!isDefault) {
                    notifyGender(0);
                }
                break;
        }
    }

    private void notifyGender(int gendervalue) {
        if (genderListener != null) {
            genderListener.onSelected(gendervalue);
        }
    }

}
