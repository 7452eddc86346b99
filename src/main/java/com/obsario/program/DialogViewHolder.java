/*
 * Caches the views of an inflated progress panel, each found once through AppLike ids using the
 * root view's own context. ProgressDialogBuilder uses this holder to set the message text and to
 * toggle between the loading bar and the content layout without repeating findViewById.
 */
package com.obsario.program;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DialogViewHolder {
    public final TextView countView;
    public final TextView percentView;
    public final TextView titleView;
    public final View rootView;
    public final ProgressBar progressBar;
    public final ProgressBar loadingBar;
    public final LinearLayout statusLayout;
    public final RelativeLayout contentLayout;

    /**
     * A field is null when the layout lacks a matching view, because findViewById returns null. A
     * view of the wrong type makes the cast throw ClassCastException.
     */
    public DialogViewHolder(View rootView) {
        Context context = rootView.getContext();
        loadingBar = (ProgressBar) rootView.findViewById(AppLike.Id.getId(context, ""));
        titleView = (TextView) rootView.findViewById(AppLike.Id.getId(context, ""));
        progressBar = (ProgressBar) rootView.findViewById(AppLike.Id.getId(context, ""));
        countView = (TextView) rootView.findViewById(AppLike.Id.getId(context, ""));
        percentView = (TextView) rootView.findViewById(AppLike.Id.getId(context, ""));
        contentLayout = (RelativeLayout) rootView.findViewById(AppLike.Id.getId(context, ""));
        statusLayout = (LinearLayout) rootView.findViewById(AppLike.Id.getId(context, ""));
        this.rootView = rootView;
    }
}
