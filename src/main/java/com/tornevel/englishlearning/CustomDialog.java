/*
 * Centered dialog inflated from a layout looked up by name at run time, showing HTML-formatted
 * content and one or two text buttons. The constructor stores the button count before calling
 * initViews, which uses it to either center the confirm button or reveal the cancel button.
 * Callers set the content and the confirm button after construction. The confirm click reaches the
 * caller's DialogClickListener through DialogButtonClickListener.
 */
package com.tornevel.englishlearning;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.util.ResourceIds;

/**
 * 自定义对话框
 *
 */
public class CustomDialog extends Dialog {

    private Context context;
    private TextView titleView;
    private TextView contentView;
    /**
     * While true, onBackPressed ignores the back key, so the dialog stays open.
     */
    private boolean backBlocked;
    /**
     * A value of 1 or less gives a single centered confirm button; anything above also shows the
     * cancel button.
     */
    private int buttonMode = 1;

    public CustomDialog(Context context, int theme, int buttonNum) {
        super(context, theme);
        this.context = context;
        // This must be created before initViews, which resolves the layout and every view id
        // through it.
        resources = new ResourceIds(context);
        this.buttonMode = buttonNum;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(resources.getLayoutId("dialog_home_custom"), null);

        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content view is set on the window before the findViewById calls below, which need
        // the inflated views to be attached.
        win.setContentView(view);

        this.setCanceledOnTouchOutside(true);

        titleView = (TextView) this.findViewById(resources.getId("dialogTitle"));
        contentView = (TextView) this.findViewById(resources.getId("dialogContext"));
        sureButton = (TextView) this.findViewById(resources.getId("dialogSureBtn"));
        cancelButton = (TextView) this.findViewById(resources.getId("dialogCancelBtn"));

        if (buttonMode <= 1) {
            RelativeLayout.LayoutParams sureButtonParam = (RelativeLayout.LayoutParams) sureButton.getLayoutParams();
            sureButtonParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            sureButton.setLayoutParams(sureButtonParam);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    private ResourceIds resources;
    private TextView sureButton;
    private TextView cancelButton;

    public void setContent(String content) {
        this.contentView.setText(Html.fromHtml(content));
    }

    public void setSureButton(String txt, DialogClickListener dialogClickListener) {
        this.sureButton.setText(Html.fromHtml(txt));
        this.sureButton.setOnClickListener(new DialogButtonClickListener(this, dialogClickListener));
    }

    public interface DialogClickListener {

        void onButtonClick(View arg0);

    }

    @Override
    public void onBackPressed() {
        if (!backBlocked) {
            super.onBackPressed();
        }
    }

}
