/*
 * A ListView with pull-to-refresh at the top and pull-to-load-more at the bottom. While a finger
 * moves, the header's visible height or the footer's bottom margin grows by a damped delta. On
 * release, passing a threshold calls RefreshListener.onRefresh or onLoadMore. A Scroller then
 * animates the header or footer back, advanced from computeScroll on each frame. Callers end a
 * cycle with stopRefresh or stopLoadMore, which clear the busy flags that block repeated triggers.
 */
package com.tornevel.eagle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.tornevel.eagle.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

public class XListView extends ListView implements OnScrollListener {
	private final int defaultState = 0;
	private final int readyState = 1;
	/**
	 * Raw Y of the previous touch event. A value of -1 means no gesture is in progress.
	 */
	private float lastTouchY = -1;
	/**
	 * Selects what the running Scroller animates: 0 for the header height, 1 for the footer bottom
	 * margin.
	 */
	private int scrollTarget;
	/**
	 * Drag damping. A 90 px finger move changes the header or footer by 50 px.
	 */
	private final float pullRatio = 1.8f;
	private final int scrollDuration = 400;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private int totalItemCount;
	private OnScrollListener scrollListener;
	private XListViewHeader header;
	RelativeLayout headerContent;
	private boolean refreshing = false;
	private TextView headerTime;
	private boolean footerAdded = false;
	private SimpleDateFormat dateFormat;
	/**
	 * Visible header height above which a release starts a refresh. It is package-visible and
	 * never written in this class.
	 */
	int refreshHeight;
	private boolean loadingMore;
	/**
	 * Footer bottom margin, in px, above which a release starts loading more.
	 */
	private final int footerThreshold = 50;
	private XListViewFooter footer;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListViewFooter getFooterView() {
		return this.footer;
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registers through super because this class's setOnScrollListener only stores the outer
		// listener. This keeps the view as the real scroll listener.
		super.setOnScrollListener(this);
		header = new XListViewHeader(context);
		headerContent = (RelativeLayout) header
				.findViewById(R.id.xlistview_header_content);
		headerTime = (TextView) header
				.findViewById(R.id.xlistview_header_time);
		addHeaderView(header);
		footer = new XListViewFooter(context);
		header.getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));
		enableOverScroll();
		dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
	}

	public void setAdapter(ListAdapter adapter) {
		// The footer is added once, before the first adapter is set. Later calls only swap the
		// adapter.
		if (footerAdded == false) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) {
			// With refresh off, the header can still be dragged open, but its content is hidden
			// and a release never starts a refresh.
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			footer.hideContent();
			footer.setOnClickListener(null);
		} else {
			// Clears loadingMore so that a new load can start even if stopLoadMore was never
			// called.
			loadingMore = false;
			footer.showContent();
			footer.setState(XListViewFooter.STATE_NORMAL);
			footer.setOnClickListener(new XListViewLoadMoreListener(this));
		}
	}

	public void stopRefresh() {
		if (refreshing == true) {
			refreshing = false;
			// Because refreshing is now false, resetHeaderHeight closes the header fully.
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (loadingMore == true) {
			loadingMore = false;
			footer.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void hideRefreshTime() {
		((View) headerTime.getParent()).setVisibility(GONE);
	}

	private Scroller scroller;

	private void notifyScrollListener() {
		if (scrollListener instanceof ScrollPositionListener) {
			((ScrollPositionListener) scrollListener).onScrollChanged(this);
		}
	}

	private void updateHeaderHeight(float delta) {
		// Adds the damped drag, which may be negative, to the visible height. While no refresh is
		// running, the state follows refreshHeight.
		header.setVisiableHeight((int) delta + header.getVisiableHeight());
		if (pullRefreshEnabled && !refreshing) {
			if (header.getVisiableHeight() > refreshHeight) {
				header.setState(XListViewHeader.STATE_READY);
			} else {
				header.setState(XListViewHeader.STATE_NORMAL);
			}
		}
		// Keeps the list pinned to its first row while the header changes size.
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = header.getVisiableHeight();
		// Does nothing when the header is closed. During a refresh, a header at or below
		// refreshHeight stays put.
		if (height == 0 || (refreshing && height <= refreshHeight))
			return;
		int finalHeight = 0;
		// Example: while refreshing, a height of 300 with a refreshHeight of 120 scrolls from 300
		// by -180 over 400 ms. When not refreshing, the header closes to 0.
		if (refreshing && height > refreshHeight)
			finalHeight = refreshHeight;
		scrollTarget = 0;
		scroller.startScroll(0, height, 0, finalHeight - height, scrollDuration);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// Upward drags arrive as a positive delta and widen the margin. READY is shown above 50 px
		// only while loading is enabled and idle.
		int height = footer.getBottomMargin() + (int) delta;
		if (pullLoadEnabled && !loadingMore) {
			if (height > footerThreshold)
				footer.setState(XListViewFooter.STATE_READY);
			else
				footer.setState(XListViewFooter.STATE_NORMAL);
		}
		footer.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footer.getBottomMargin();
		// Only a positive margin is animated back to 0.
		if (bottomMargin > 0) {
			scrollTarget = 1;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					scrollDuration);
			invalidate();
		}
	}

	final void startLoadMore() {
		// Set before onLoadMore so that later releases do not start another load until
		// stopLoadMore is called.
		loadingMore = true;
		footer.setState(XListViewFooter.STATE_LOADING);
		if (listener != null)
			listener.onLoadMore();
	}

	public boolean onTouchEvent(MotionEvent event) {
		// The first event of a gesture may not be ACTION_DOWN, so the position is seeded here to
		// give a first delta of 0.
		if (lastTouchY == -1) {
			lastTouchY = event.getRawY();
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = event.getRawY() - lastTouchY;
			lastTouchY = event.getRawY();
			// At the top, the header moves if it is already open or the finger moves down. At the
			// last item, the footer moves if it is open or the finger moves up, with the sign
			// flipped.
			if (getFirstVisiblePosition() == 0
					&& (header.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / pullRatio);
				notifyScrollListener();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooterHeight(-deltaY / pullRatio);
			}
			break;
		default:
			// Up, cancel and any other action end the gesture.
			lastTouchY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnabled
						&& header.getVisiableHeight() > refreshHeight) {
					header.setState(XListViewHeader.STATE_REFRESHING);
					// The header shows REFRESHING even without a listener. onRefresh fires once
					// and not again until stopRefresh.
					if (listener != null && !refreshing) {
						refreshing = true;
						listener.onRefresh();
					}
				}
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (pullLoadEnabled && !loadingMore
						&& footer.getBottomMargin() > footerThreshold)
					startLoadMore();
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame applies the Scroller's current value to the header or footer, then posts
			// another redraw until the animation ends.
			if (scrollTarget == 0)
				header.setVisiableHeight(scroller.getCurrY());
			else
				footer.setBottomMargin(scroller.getCurrY());
			postInvalidate();
			notifyScrollListener();
		}
		super.computeScroll();
	}

	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Cached so onTouchEvent can tell when the last item is visible.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	private RefreshListener listener;

	public void setXListViewListener(RefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls setOverScrollMode by reflection. Any failure is printed and otherwise ignored.
	 */
	public void enableOverScroll() {
		Method method;
		try {
			method = AbsListView.class.getMethod("setOverScrollMode", int.class);
			method.invoke(this, 2);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A scroll listener that is also notified while the header is dragged and while either
	 * animation runs.
	 */
	public static interface ScrollPositionListener extends OnScrollListener {
		public void onScrollChanged(View view);
	}

	public static interface RefreshListener {
		/**
		 * onRefresh.
		 */
		public void onRefresh();

		/**
		 * onLoadMore.
		 */
		public void onLoadMore();
	}
}
