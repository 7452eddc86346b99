/*
 * Loads an AnimationDrawable resource and replaces each non-null frame in its shared constant
 * state with a DotsDrawable. Frame i is built from colorSets[i], so every frame is painted as
 * concentric dots instead of its resource image.
 */
package com.obsario.program;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

public class AnimationDrawableFactory {
    static int[][] colorSets = new int[][] {};

    public static AnimationDrawable createAnimationDrawable(Context ctx) {
        AnimationDrawable ad = (AnimationDrawable) ViewUtils2.getDrawable(ctx,
                ResourceIds.drawable.getId(ctx, ""));
        DrawableContainer.DrawableContainerState s = (DrawableContainer.DrawableContainerState) ad.getConstantState();
        Drawable[] ary = s.getChildren();
        int[] first = new int[] {
                0, 0, 0
        };
        for (int i = 0, len = ary.length; i < len; i++) {
            if (ary[i] != null) {
                int[] samples;
                // Frames past the end of colorSets get the all-zero triple, a dot with zero alpha.
                // DotsDrawable skips such dots, so these frames draw nothing.
                if (i < colorSets.length) {
                    samples = colorSets[i];
                } else {
                    samples = first;
                }
                ary[i] = new DotsDrawable(samples);
            }
        }
        return ad;
    }
}
