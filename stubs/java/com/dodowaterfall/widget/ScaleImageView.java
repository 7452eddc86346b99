// Stand-in for the dodowaterfall sample's com.dodowaterfall.widget.ScaleImageView (a copied widget
// absent from the tree): an ImageView that, once told its image's size, takes the height that keeps
// the image's proportions at the width it is given.
package com.dodowaterfall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

	private int imageWidth;
	private int imageHeight;

	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageWidth(int w) {
		imageWidth = w;
		requestLayout();
	}

	public void setImageHeight(int h) {
		imageHeight = h;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (imageWidth > 0 && imageHeight > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			if (width == 0) {
				width = getMeasuredWidth();
			}
			setMeasuredDimension(width, width * imageHeight / imageWidth);
		}
	}
}
