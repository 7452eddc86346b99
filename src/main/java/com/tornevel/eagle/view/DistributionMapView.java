/*
 * Draws a one-row strip of 30 equal cells under a label. Every cell is first painted in a default
 * color, then the marked cells are painted again in a "done" color. markSelectedDays turns date
 * strings into offsets from a start date and stores them in selectedIndexes. It then invalidates
 * the view so draw paints with them.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.DateUtils2;

import java.util.ArrayList;

/**
 * 成就统计中自定义的分布图View，显示30天的完成情况
 */
public class DistributionMapView extends View {
	private Paint paint;
	private int cellWidth;
	/**
	 * Offsets 0–29 from the start date; each markSelectedDays call adds to the offsets already
	 * stored.
	 */
	private ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
	private Context context;

	public DistributionMapView(Context context) {
		super(context);
		this.context=context;
		initPaint();
	}

	public DistributionMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
	}

	@Override
	public void draw(Canvas canvas) {
		// 30 cells have 29 gaps of 5 px, which take 145 px; for example, a 445 px wide view gives
		// (445 - 145) / 30 = 10 px cells.
		cellWidth = (getWidth() - 145) / 30;
		paint.setColor(context.getResources().getColor(R.color.top_bg_color));
		float textSize=context.getResources().getDimension(R.dimen.achievement_statistics_text_size);
		float locationOfText=textSize;
		float bottomHeight=context.getResources().getDimension(R.dimen.achievement_statistics_distribution_height);
		paint.setTextSize(textSize);
		canvas.drawText(context.getResources().getString(R.string.map_label), 0, locationOfText, paint);
		paint.setColor(context.getResources().getColor(R.color.map_view_default));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < 30; i++) {
			// Cell i starts after i cells and i gaps, so with 10 px cells cell 3 spans 45 to 55.
			int cellLeft = i * cellWidth + (i * 5);
			float cellTop=textSize+10;
			int cellRight=cellLeft+cellWidth;
			float cellBottom=bottomHeight;
			canvas.drawRect(cellLeft, cellTop, cellRight, cellBottom, paint);
		}
		paint.setColor(context.getResources().getColor(R.color.map_view_done));
		// Drawn after the default pass so the marked cells cover the default color at the same
		// positions.
		for (int i = 0, m = selectedIndexes.size(); i < m; i++) {
			int index = selectedIndexes.get(i);
			int cellLeft = index * 5 + (index * cellWidth);
			float cellTop=textSize+10;
			int cellRight=cellLeft+cellWidth;
			float cellBottom=bottomHeight;
			canvas.drawRect(cellLeft, cellTop, cellRight, cellBottom, paint);
		}
		super.draw(canvas);
	}

	public void markSelectedDays(ArrayList<String> selectedDays,
			String startDate) {
		for (int i = 0, l = selectedDays.size(); i < l; i++) {
			String currentDate = selectedDays.get(i);
			// Only the first 30 days from startDate are compared, so a date outside that window is
			// not marked; a match ends the search for that date.
			for (int j = 0; j < 30; j++) {
				String d = DateUtils2.addDays(startDate, j);
				if (currentDate.equals(d)) {
					selectedIndexes.add(j);
					break;
				}
			}
		}
		invalidate();
	}
}
