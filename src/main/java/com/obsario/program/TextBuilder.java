/*
 * Accumulates styled text in one SpannableStringBuilder. Plain appends go straight in, while the
 * colour and style variants first wrap the text in spans through TextMeasureUtils.applyStyles.
 * getText hands out the live builder, so later appends show up in text that was already returned.
 */
package com.obsario.program;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class TextBuilder
{

    public TextBuilder()
    {
        builder = new SpannableStringBuilder();
    }

    public TextBuilder(CharSequence text)
    {
        builder = new SpannableStringBuilder(text);
    }

    public SpannableStringBuilder getText()
    {
        return builder;
    }

    public void append(CharSequence text)
    {
        builder.append(text);
    }

    public void appendColored(CharSequence text, int color)
    {
        builder.append(TextMeasureUtils.applyStyles(text, new ForegroundColorSpan(color)));
    }

    /**
     * style takes a Typeface style constant such as Typeface.BOLD, as StyleSpan requires.
     */
    public void appendStyled(CharSequence cs, int color, int style)
    {
        builder.append(TextMeasureUtils.applyStyles(cs, new CharacterStyle[] {
            new ForegroundColorSpan(color), new StyleSpan(style)
        }));
    }

    private SpannableStringBuilder builder;
}
