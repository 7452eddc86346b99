/*
 * Fluent builder for a ContentDialog with an optional title, message, up to three buttons, and
 * either a custom view or a list. Setters only store values. create() inflates a fresh layout,
 * hides parts that have no value, wires buttons through DialogButtonClickListener and the list
 * through ChoiceItemClickListener, then applies the cancel settings. show() calls create(), shows
 * the result and, when showDelay is positive, posts a DismissDialogRunnable on the dialog's
 * content view. Each create() call builds a new dialog from the builder's current state.
 */
package com.obsario.program;

import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class DialogBuilder {
    private Context context;
    /**
     * List data. A set adapter wins; otherwise bindListView wraps items in an ArrayAdapter and
     * stores it back here, so later create() calls reuse that adapter even if items has changed
     * since.
     */
    public ListAdapter adapter;
    public CharSequence[] items;
    public OnClickListener itemClickListener;
    /**
     * Width used in the custom view's layout params; it stays WRAP_CONTENT unless
     * setCustomView(View, int) changes it.
     */
    private int customWidth;
    /**
     * Milliseconds after show() at which a DismissDialogRunnable is posted; zero or less posts
     * nothing.
     */
    private long showDelay;
    private CharSequence title;
    private View customView;
    private boolean cancelable;
    private CharSequence message;
    private OnCancelListener cancelListener;
    private OnDismissListener dismissListener;
    private CharSequence positiveText;
    private CharSequence neutralText;
    private CharSequence negativeText;
    private OnClickListener positiveListener;
    private OnClickListener neutralListener;
    private OnClickListener negativeListener;

    public DialogBuilder(Context context) {
        customWidth = LayoutParams.WRAP_CONTENT;
        cancelable = true;
        this.context = context;
    }

    /**
     * Switches the content area to list mode: it hides one view, shows the ListView, and routes
     * item clicks to a ChoiceItemClickListener holding this builder and the dialog. When no
     * adapter was set, it builds an ArrayAdapter over items with android.R.id.text1 as the text
     * field. create() calls this only when items or adapter is non-null, so items is non-null
     * whenever the adapter is built here.
     */
    private void bindListView(final ContentDialog dialog, View contentView) {
        contentView.findViewById(AppLike.Id.getId(context, "")).setVisibility(View.GONE);
        ListView list = (ListView) contentView.findViewById(AppLike.Id.getId(context, ""));
        list.setVisibility(View.VISIBLE);
        if (adapter == null) {
            int layout = AppLike.Layout.getLayout(context, "");
            adapter = new ArrayAdapter<CharSequence>(context, layout, android.R.id.text1, items);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ChoiceItemClickListener(this, dialog));
    }

    /**
     * Shows and wires the button when buttonText is non-null, and hides it otherwise. The return
     * value tells create() whether the button is shown. which is -1, -3 or -2, the DialogInterface
     * BUTTON_POSITIVE, BUTTON_NEUTRAL and BUTTON_NEGATIVE codes, and is passed on with the click.
     */
    private boolean bindButton(ContentDialog dialog, View contentView, int buttonId, CharSequence buttonText, OnClickListener clickListener, int which) {
        boolean visible;
        View button = contentView.findViewById(buttonId);
        if (buttonText != null) {
            ((Button) button).setText(buttonText);
            visible = true;
            button.setOnClickListener(new DialogButtonClickListener(this, dialog, clickListener, which));
        } else {
            visible = false;
            button.setVisibility(View.GONE);
        }
        return visible;
    }

    public DialogBuilder setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public DialogBuilder setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    /**
     * Also sets the width used when the custom view is added; the width persists for later
     * create() calls.
     */
    public DialogBuilder setCustomView(View customView, int width) {
        this.customView = customView;
        this.customWidth = width;
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence buttonText, OnClickListener listener) {
        this.positiveText = buttonText;
        this.positiveListener = listener;
        return this;
    }

    /**
     * Builds a new dialog from the current fields without showing it; show() is the variant that
     * also displays it.
     */
    public ContentDialog create() {
        ContentDialog dialog = new ContentDialog(context);
        View contentView = ((LayoutInflater) context.getSystemService("")).inflate(AppLike.Layout.getLayout(context, ""), null);
        dialog.setContentView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // When StringUtils.isEmpty reports the message empty, the message view's parent is hidden,
        // so the whole message area collapses instead of leaving a blank text view.
        if (StringUtils.isEmpty(message)) {
            ((View) contentView.findViewById(AppLike.Id.getId(context, "")).getParent()).setVisibility(View.GONE);
        } else {
            ((TextView) contentView.findViewById(AppLike.Id.getId(context, ""))).setText(message);
        }
        boolean positiveShown = bindButton(dialog, contentView, AppLike.Id.getId(context, ""), positiveText, positiveListener, -1);
        boolean neutralShown = bindButton(dialog, contentView, AppLike.Id.getId(context, ""), neutralText, neutralListener, -3);
        boolean negativeShown = bindButton(dialog, contentView, AppLike.Id.getId(context, ""), negativeText, negativeListener, -2);
        // Hides one view when no positive button is shown, or when neither neutral nor negative
        // is. && binds tighter than ||, so positive plus neutral without negative gives false ||
        // (false && true), and the view stays visible.
        if (!positiveShown || !neutralShown && !negativeShown) {
            contentView.findViewById(AppLike.Id.getId(context, "")).setVisibility(View.GONE);
        }
        // Hides another view unless both the negative and the neutral buttons are shown.
        if (!negativeShown || !neutralShown) {
            contentView.findViewById(AppLike.Id.getId(context, "")).setVisibility(View.GONE);
        }
        if (title != null) {
            ((TextView) contentView.findViewById(AppLike.Id.getId(context, ""))).setText(title);
        }
        // A custom view takes precedence: when it is set, items and adapter are ignored. The
        // container's children are replaced by the custom view, customWidth wide and wrapping its
        // height.
        if (customView != null) {
            ((LinearLayout) contentView.findViewById(AppLike.Id.getId(context, ""))).removeAllViews();
            ((LinearLayout) contentView.findViewById(AppLike.Id.getId(context, ""))).addView(customView, new LayoutParams(customWidth, LayoutParams.WRAP_CONTENT));
        } else if (items != null || adapter != null) {
            bindListView(dialog, contentView);
        }
        dialog.setContentView(contentView);
        // The back key follows cancelable, which defaults to true, but touches outside the dialog
        // never cancel it.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence buttonText, OnClickListener listener) {
        this.negativeText = buttonText;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Builds and shows a dialog. With a positive showDelay, a DismissDialogRunnable is posted on
     * the dialog's contentView after that many milliseconds.
     */
    public ContentDialog show() {
        ContentDialog dialog = create();
        dialog.show();
        if (showDelay > 0) {
            dialog.contentView.postDelayed(new DismissDialogRunnable(this, dialog), showDelay);
        }
        return dialog;
    }
}
