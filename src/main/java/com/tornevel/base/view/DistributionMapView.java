/*
 * Draws a title line and then a row of 30 equal bars with 5-pixel gaps, all sized from the current
 * view width on each draw. The bars first get one fill colour, then the bars whose indices are in
 * highlightedIndices are drawn again over them in a second colour. Text size, bar bottom and
 * colours come from resources on every draw.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tornevel.eagle.R;

import java.util.ArrayList;

public class DistributionMapView extends View {
	private Context context;
	private Paint paint;
	private int cellWidth;// 小方块的宽度
	/**
	 * Bar positions 0 to 29 to repaint in the highlight colour; the list starts empty, so by
	 * default no bar is highlighted.
	 */
	private ArrayList<Integer> highlightedIndices = new ArrayList<Integer>();
	
	public DistributionMapView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
	}
	
	@Override
	public void draw(Canvas canvas) {
		// The 29 gaps of 5 pixels take 145 pixels and the rest is split over 30 bars; for example,
		// a width of 1045 gives 900 / 30 = 30, so the last bar ends at 29 * 35 + 30 = 1045.
		cellWidth = (getWidth() - 145) / 30;
		paint.setColor(context.getResources().getColor(R.color.base_txt_white));
		float y = context.getResources().getDimension(R.dimen.achievement_statistics_text_size);
		float rectY = context.getResources().getDimension(R.dimen.achievement_statistics_distribution_height);
		paint.setTextSize(y);
		canvas.drawText(context.getResources().getString(R.string.d_class_distribution), 0, y, paint);
		paint.setColor(context.getResources().getColor(R.color.base_txt_class_grow));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < 30; i++) {
			int x = cellWidth * i + 5 * i;
			// Bars start 10 pixels below the title baseline y and end at the fixed height rectY.
			canvas.drawRect(x, y+ 10, x + cellWidth, rectY, paint);
		}
		paint.setColor(context.getResources().getColor(R.color.base_txt_red));
		int size = highlightedIndices.size();
		for(int i = 0; i < size; i++) {
			int index = highlightedIndices.get(i);
			// The same x formula as the base row, so each highlight lies exactly over its bar.
			int x = cellWidth * index + 5 * index;
			canvas.drawRect(x, y+ 10, x + cellWidth, rectY, paint);
		}
		super.draw(canvas);
	}
	
}
