/*
 * Reusable top bar with a title, an optional back button and an optional right-hand action. The
 * action shows either a text label or an icon. The constructor inflates the layout first, then
 * reads the TopNavbar styleable attributes and applies them to the child views. A public setter
 * adjusts the title or the action visibility later. The action area is shown automatically when a
 * label or a non-default icon is configured, even if the show-action flag is false.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;

public class CommonTopNavbar extends FrameLayout {
	public TextView titleText;
	public LinearLayout backLayout;
	public LinearLayout doLayout;
	public TextView doText;
    private RelativeLayout navRoot;
    // 显示右侧按钮
    private boolean showDo;
    // 显示返回按钮
    private boolean showBack;
    // 显示标题
    private String title;
    // 显示右侧按钮的文字
    private String doLabel;
    // 右侧按钮的图标
    private int doBackground;

    public CommonTopNavbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // 读取配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopNavbar);
        try {
            // Styleable indices 0 to 4 are read by position, so they must match the attribute
            // order declared for TopNavbar.
            showDo = typedArray.getBoolean(3, false);
            showBack = typedArray.getBoolean(4, true);
            title = typedArray.getString(0);
            doLabel = typedArray.getString(1);
            // R.drawable.hom works as a sentinel meaning no custom icon, and is also the default
            // when the attribute is absent.
            doBackground = typedArray.getResourceId(2, R.drawable.hom);

            setDoVisible(showDo);

            if (showBack) {
                backLayout.setVisibility(View.VISIBLE);
            } else {
                backLayout.setVisibility(View.GONE);
            }

            titleText.setText(title);

            // A blank or whitespace-only label falls back to the icon. The action is forced
            // visible only if the icon differs from the default, e.g. a custom icon with no label
            // shows the icon.
            if (doLabel == null || "".equals(doLabel.trim())) {
                if (doBackground != R.drawable.hom) {
                    setDoVisible(true);
                    doText.setBackgroundResource(doBackground);

                }
            } else {
                setDoVisible(true);
                // A label takes priority. The background is cleared to 0 so that no icon shows
                // behind the text.
                doText.setBackgroundResource(0);
                doText.setText(doLabel);
            }

        } finally {
            // Recycling in finally returns the TypedArray even if applying an attribute throws.
            typedArray.recycle();
        }
    }

    private void initViews() {
        // 加载布局
        this.navRoot = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.sc_top_navbar, null);
        // The layout is inflated without a parent and then added. Its root's XML layout parameters
        // are not applied; the FrameLayout gives it default ones.
        addView(navRoot);
        // 设置主标题
        this.titleText = (TextView) navRoot.findViewById(R.id.tv_title);
        // 设置backLayout
        this.backLayout = (LinearLayout) navRoot.findViewById(R.id.ll_back);
        // The back click goes to NavbarBackListener, which receives this bar.
        this.backLayout.setOnClickListener(new NavbarBackListener(this));
        // 设置doLayout
        this.doLayout = (LinearLayout) navRoot.findViewById(R.id.ll_do);
        this.doText = (TextView) navRoot.findViewById(R.id.tv_do);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setDoVisible(boolean show) {
        if (show) {
            doLayout.setVisibility(VISIBLE);
        } else {
            doLayout.setVisibility(GONE);
        }
    }

}
