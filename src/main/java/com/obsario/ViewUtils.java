/*
 * findView wraps Activity.findViewById. hideKeyboard closes the soft keyboard for the focused
 * view, doing nothing without an input service or focus and discarding exceptions.
 */
package com.obsario;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {
    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static void hideKeyboard (Activity activity){
        try{
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm!=null) {
                View focus = activity.getCurrentFocus();
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                if (focus!=null)
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch(Exception e) {}
    }

}
