/*
 * Progress dialog that builds its own layout in onCreate. The main view has an optional title and
 * up to three buttons, and hosts an inflated progress panel; an alternate view can replace it in
 * the window. Title, message, buttons and the two display flags are stored by setters and applied
 * only when buildLayout runs, so they must be set before the dialog is first created. After
 * creation, setAlternateView and setProgressMode take effect at once because the views exist.
 */
package com.obsario.program;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

public class ProgressDialogBuilder extends ContentDialog {
    /**
     * Percent formatter with no fraction digits; for example, 0.456 formats as 46% in an English
     * locale.
     */
    NumberFormat percentFormat;
    /**
     * Null until buildLayout runs; setProgressMode checks for null, so it can be called before
     * onCreate.
     */
    DialogViewHolder viewHolder;
    ProgressTextFormatter helper;
    private View mainView;
    private View alternateView;
    /**
     * Stored so buildLayout can reapply these flags once the views exist.
     */
    private boolean alternateShown;
    private boolean progressMode;
    private Handler handler;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence neutralText;
    private CharSequence negativeText;
    private OnClickListener positiveListener;
    private OnClickListener neutralListener;
    private OnClickListener negativeListener;
    /**
     * True between onStart and onStop.
     */
    private boolean started;

    public ProgressDialogBuilder(Context context) {
        super(context);
        helper = new ProgressTextFormatter();
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(0);
    }

    /**
     * Runs on each onCreate. It inflates the main and alternate layouts, fills or hides the title,
     * creates a ProgressUpdateHandler2 bound to this dialog and wires the buttons. It then
     * inflates the progress panel into the main view's container and uses the message as the
     * panel's title text.
     */
    private void buildLayout() {
        Context context = getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("");
        View contentView = inflater.inflate(AppLike.Layout.getLayout(context, ""), null);
        this.mainView = contentView;
        this.alternateView = inflater.inflate(AppLike.Layout.getLayout(context, ""), null);
        if (title == null) {
            ((View) contentView.findViewById(AppLike.Id.getId(context, "")).getParent()).setVisibility(View.GONE);
        } else {
            ((TextView) contentView.findViewById(AppLike.Id.getId(context, ""))).setText(title);
        }
        handler = new ProgressUpdateHandler2(this);
        boolean positiveShown = bindButton(this, contentView, AppLike.Id.getId(context, ""), positiveText, positiveListener, -1);
        boolean neutralShown = bindButton(this, contentView, AppLike.Id.getId(context, ""), neutralText, neutralListener, -3);
        boolean negativeShown = bindButton(this, contentView, AppLike.Id.getId(context, ""), negativeText, negativeListener, -2);
        // Same rule as in DialogBuilder: one view is hidden unless a positive button and at least
        // one of neutral or negative are shown.
        if (!positiveShown || !neutralShown && !negativeShown) {
            contentView.findViewById(AppLike.Id.getId(context, "")).setVisibility(View.GONE);
        }
        // Hides another view unless both the negative and the neutral buttons are shown.
        if (!negativeShown || !neutralShown) {
            contentView.findViewById(AppLike.Id.getId(context, "")).setVisibility(View.GONE);
        }
        viewHolder = new DialogViewHolder(inflater.inflate(AppLike.Layout.getLayout(context, ""), null));
        LinearLayout customView = (LinearLayout) contentView.findViewById(AppLike.Id.getId(context, ""));
        customView.removeAllViews();
        customView.addView(viewHolder.rootView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        viewHolder.titleView.setText(message);
        // This call, not buildLayout itself, sets the window content by installing the main or
        // alternate view; without it the dialog shows nothing. setProgressMode then applies the
        // stored mode to the new view holder.
        setAlternateView(alternateShown);
        setProgressMode(progressMode);

    }

    /**
     * Same as DialogBuilder.bindButton but returns directly. which carries -1, -3 or -2, the
     * DialogInterface BUTTON_POSITIVE, BUTTON_NEUTRAL and BUTTON_NEGATIVE codes.
     */
    private boolean bindButton(ContentDialog dialog, View contentView, int buttonId, CharSequence buttonText, OnClickListener clickListener, int which) {
        View button = contentView.findViewById(buttonId);
        if (buttonText != null) {
            ((Button) button).setText(buttonText);
            button.setOnClickListener(new ButtonClickListener(this, dialog, clickListener, which));
            return true;
        } else {
            button.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Only stored. buildLayout reads it once, so a call after onCreate does not change the text on
     * screen.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * true shows only the loading bar, false shows the content layout instead; before onCreate
     * only the flag is kept.
     */
    public void setProgressMode(boolean progressMode) {
        this.progressMode = progressMode;
        if (viewHolder != null) {
            if (progressMode) {
                viewHolder.contentLayout.setVisibility(View.GONE);
                viewHolder.loadingBar.setVisibility(View.VISIBLE);
                return;
            }
            viewHolder.loadingBar.setVisibility(View.GONE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the window content between the main and alternate views once both are inflated;
     * earlier calls only record the choice.
     */
    public void setAlternateView(boolean alternateShown) {
        this.alternateShown = alternateShown;
        if (mainView != null && alternateView != null) {
            if (alternateShown) {
                getWindow().setContentView(alternateView);
            } else {
                getWindow().setContentView(mainView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * Both overrides skip super, so the window's own title is not set here; the text goes only to
     * the layout's title view in buildLayout.
     */
    @Override
    public void setTitle(int titleId) {
        title = getContext().getText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
