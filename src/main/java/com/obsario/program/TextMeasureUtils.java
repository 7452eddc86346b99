/*
 * Text helpers: line height and spacing read from a Paint's font metrics, and a way to style a
 * whole string.
 */
package com.obsario.program;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent gives the full height; for example, -20 and
        // 5 give 25.
        return fm.descent - fm.ascent;
    }

    /**
     * 返回文字间距
     * 
     * @param paint
     *            画笔
     * @return 返回文字间距
     */
    public static float measureSpacing(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.leading;
    }


    /**
     * 给整个内容添加文字样式
     */
    public static CharSequence applyStyles(CharSequence s, CharacterStyle ...style)
    {
        SpannableString result = new SpannableString(s);
        for (int i = 0; i < style.length; i++) {
            // Each style covers the whole text; the exclusive bounds keep text inserted at either
            // end unstyled.
            result.setSpan(style[i], 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

}
