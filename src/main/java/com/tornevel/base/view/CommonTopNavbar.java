/*
 * Top navigation bar that inflates a title layout into itself and sets it up from the TopNavbar
 * XML attributes. The attributes control whether the left back area and the right area show, the
 * title, and either a right text or a right icon. Text wins over an icon, and either one makes the
 * right area visible even when showRight is false.
 */
package com.tornevel.base.view;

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

	public LinearLayout leftLayout, rightLayout;
	public TextView titleText, rightText;
	private RelativeLayout rootLayout;

	private String title;
	private String rightTextValue;
	private int rightIconRes;
	private boolean showLeft, showRight;

	public CommonTopNavbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

		// Attributes are read by position: 0 title, 1 right text, 2 right icon, 3 showRight, 4
		// showLeft, so this order must match the styleable's declaration.
		TypedArray a = context.obtainStyledAttributes(attrs, com.tornevel.base.R.styleable.TopNavbar);
		try {
			showRight = a.getBoolean(3, false);
			showLeft = a.getBoolean(4, true);
			title = a.getString(0);
			rightTextValue = a.getString(1);
			// icon_fenlei_5 is the default and also marks "no icon set", so choosing that drawable
			// in XML leaves the right area as showRight set it.
			rightIconRes = a.getResourceId(2, R.drawable.icon_fenlei_5);

			setRightVisible(showRight);
			if (showLeft) {
				leftLayout.setVisibility(View.VISIBLE);
			} else {
				leftLayout.setVisibility(View.GONE);
			}
			titleText.setText(title);
			// Whitespace-only text counts as empty; the text branch clears the background so no
			// icon shows behind the text.
			if (rightTextValue != null && !"".equals(rightTextValue.trim())) {
				setRightVisible(true);
				rightText.setBackgroundResource(0);
				rightText.setText(rightTextValue);
			} else if (rightIconRes != R.drawable.icon_fenlei_5) {
				setRightVisible(true);
				rightText.setBackgroundResource(rightIconRes);
			}
		} finally {
			// The finally block recycles the array even when reading an attribute throws.
			a.recycle();
		}
	}

	private void initViews() {
		// Inflated with no parent, so the root element's layout params are not applied when
		// addView attaches it.
		rootLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.myhomeitemtt, null);
		addView(rootLayout);
		titleText = (TextView) rootLayout.findViewById(R.id.title_text2);
		leftLayout = (LinearLayout) rootLayout.findViewById(R.id.back_to);
		// BackClickListener receives this bar as its reference.
		leftLayout.setOnClickListener(new BackClickListener(this));
		rightLayout = (LinearLayout) rootLayout.findViewById(R.id.goTop);
		rightText = (TextView) rootLayout.findViewById(R.id.goTopText);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setRightVisible(boolean visible) {
		if (visible) {
			rightLayout.setVisibility(View.VISIBLE);
		} else {
			rightLayout.setVisibility(View.GONE);
		}
	}
}
