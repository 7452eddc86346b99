package com.tornevel.eagle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的图片网格：按全部内容的高度显示，可放在ScrollView里
 */
public class PicGridView extends GridView {

	public PicGridView(Context context) {
		super(context);
	}

	public PicGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PicGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
