/*
 * Fluent wrapper over TextBuilder: each append method forwards to it and returns this for
 * chaining, and build and toString read its current text.
 */
package com.obsario.program;

import android.text.SpannableStringBuilder;

public class SpannableBuilder
{
    private TextBuilder builder;

    public SpannableBuilder()
    {
        builder = new TextBuilder();
    }

    public SpannableBuilder(CharSequence text)
    {
        builder = new TextBuilder(text);
    }


    public SpannableStringBuilder build()
    {
        return this.builder.getText();
    }

    public SpannableBuilder append(CharSequence text)
    {
        builder.append(text);

        return this;
    }

    /**
     * The style value is passed to TextBuilder.appendColored.
     */
    public SpannableBuilder appendStyled(CharSequence text, int style)
    {
        builder.appendColored(text, style);

        return this;
    }

    public SpannableBuilder appendRange(CharSequence text, int start, int end)
    {
        builder.appendStyled(text, start, end);

        return this;
    }

    @Override
    public String toString()
    {
        // Converts the same text that build returns, so the spans are dropped.
        return builder.getText().toString();
    }
}
