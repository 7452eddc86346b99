package com.tornevel.eagle.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.tornevel.eagle.callback.WheelChangeListener;
import com.tornevel.eagle.callback.WheelDataProvider;

/**
 * 滚轮控件：上下滑动选择一项，选中项居中显示
 */
public class EagleWheelView extends View {
	/** 可见的行数 */
	private static final int VISIBLE_ITEMS = 5;

	WheelDataProvider adapter;
	int currentIndex;
	int scrollOffset;
	boolean isCyclic;
	boolean touchEnabled = true;
	boolean isScrolling;
	int lastY;
	Scroller scroller;
	WheelScrollHandler scrollHandler;
	private GestureDetector gestureDetector;
	private String label;
	private Paint paint;
	private List<WheelChangeListener> changeListeners = new ArrayList<WheelChangeListener>();

	public int textSize = 24;
	public int selectedTextColor = 0xF0000000;
	public int unselectedTextColor = 0xF0000000;

	public EagleWheelView(Context context) {
		this(context, null);
	}

	public EagleWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new DecelerateInterpolator());
		scrollHandler = new WheelScrollHandler(this);
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public WheelDataProvider getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelDataProvider adapter) {
		this.adapter = adapter;
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentIndex;
	}

	public void setCurrentItem(int index) {
		selectItem(index, false);
	}

	/**
	 * 选中某一项
	 * @param animated 为true且控件已布局时滚动过去，否则直接跳到该项
	 */
	public void selectItem(int index, boolean animated) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		int count = adapter.getCount();
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			index = (index % count + count) % count;
		}
		if (index == currentIndex) {
			return;
		}
		if (animated && getHeight() > 0) {
			scroller.forceFinished(true);
			lastY = 0;
			scroller.startScroll(0, 0, 0, (index - currentIndex) * getItemHeight(), 400);
			beginScroll();
			setNextMessage(0);
		} else {
			scrollOffset = 0;
			int old = currentIndex;
			currentIndex = index;
			for (WheelChangeListener listener : changeListeners) {
				listener.onChanged(this, old, currentIndex);
			}
			invalidate();
		}
	}

	public void addChangeListener(WheelChangeListener listener) {
		changeListeners.add(listener);
	}

	public int getItemHeight() {
		return textSize * 3 / 2;
	}

	void beginScroll() {
		isScrolling = true;
	}

	void finishScroll() {
		isScrolling = false;
		invalidate();
	}

	void setNextMessage(int what) {
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
		scrollHandler.sendEmptyMessage(what);
	}

	void onScrollFinished() {
		justify();
	}

	void onJustifyFinished() {
		finishScroll();
	}

	/** 滚动停止后把选中项对正到中间 */
	private void justify() {
		if (adapter == null) {
			return;
		}
		lastY = 0;
		int offset = scrollOffset;
		int itemHeight = getItemHeight();
		boolean canMove = offset > 0 ? currentIndex > 0 : currentIndex < adapter.getCount() - 1;
		if ((isCyclic || canMove) && Math.abs(offset) > itemHeight / 2) {
			offset += offset < 0 ? itemHeight + 1 : -itemHeight - 1;
		}
		if (Math.abs(offset) > 1) {
			scroller.startScroll(0, 0, 0, offset, 400);
			setNextMessage(1);
		} else {
			finishScroll();
		}
	}

	/** 按像素滚动，正数向下（选中项变小） */
	void scrollBy(int delta) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		int itemsCount = adapter.getCount();
		int itemHeight = getItemHeight();
		scrollOffset += delta;
		int count = scrollOffset / itemHeight;
		int pos = currentIndex - count;
		if (isCyclic) {
			pos = (pos % itemsCount + itemsCount) % itemsCount;
		} else if (isScrolling) {
			if (pos < 0) {
				count = currentIndex;
				pos = 0;
			} else if (pos >= itemsCount) {
				count = currentIndex - itemsCount + 1;
				pos = itemsCount - 1;
			}
		} else {
			pos = Math.max(0, Math.min(pos, itemsCount - 1));
		}
		int offset = scrollOffset;
		if (pos != currentIndex) {
			selectItem(pos, false);
		} else {
			invalidate();
		}
		scrollOffset = offset - count * itemHeight;
		if (getHeight() > 0 && scrollOffset > getHeight()) {
			scrollOffset = scrollOffset % getHeight() + getHeight();
		}
	}

	private String itemText(int index) {
		int count = adapter.getCount();
		if (index < 0 || index >= count) {
			if (!isCyclic || count == 0) {
				return null;
			}
			index = (index % count + count) % count;
		}
		return adapter.getItem(index);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		paint.setTextSize(textSize);
		float width = 0;
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				String text = adapter.getItem(i);
				if (text != null) {
					width = Math.max(width, paint.measureText(text));
				}
			}
		}
		if (label != null) {
			width += paint.measureText(label) + textSize / 3;
		}
		int w = (int) width + textSize + getPaddingLeft() + getPaddingRight();
		int h = VISIBLE_ITEMS * getItemHeight() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		int itemHeight = getItemHeight();
		float centerX = getWidth() / 2f;
		if (label != null) {
			centerX -= (paint.measureText(label) + textSize / 3) / 2f;
		}
		float centerY = getHeight() / 2f + scrollOffset;
		float baseline = -(paint.descent() + paint.ascent()) / 2f;
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			String text = itemText(currentIndex + i);
			if (text == null) {
				continue;
			}
			paint.setColor(i == 0 ? selectedTextColor : unselectedTextColor);
			canvas.drawText(text, centerX, centerY + i * itemHeight + baseline, paint);
			if (i == 0 && label != null) {
				paint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(label, centerX + paint.measureText(text) / 2f + textSize / 3, getHeight() / 2f + baseline, paint);
				paint.setTextAlign(Paint.Align.CENTER);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}
}
