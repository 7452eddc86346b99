package com.obsario.program;

import android.graphics.Paint;
import android.text.style.CharacterStyle;

/**
 * Text Utils
 * 
 */
public class TextMeasureUtils {

    /**
     * 返回文字高度
     * 
     * @param paint
     *            画笔
     * @return 返回文字高度
     */
    public static float measureHeight(Paint paint) {
        return TextHelper.measureHeight(paint);
    }

    /**
     * 返回文字间距
     * 
     * @param paint
     *            画笔
     * @return 返回文字间距
     */
    public static float measureSpacing(Paint paint) {
        return TextHelper.measureSpacing(paint);
    }


    /**
     * 给整个内容添加文字样式
     */
    public static CharSequence applyStyles(CharSequence s, CharacterStyle ...style)
    {
        return TextHelper.applyStyles(s, style);
    }

}
