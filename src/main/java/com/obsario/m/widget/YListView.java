/*
 * A list with a pull-down refresh header and a pull-up load-more footer. onTouchEvent turns
 * vertical drags into header height or footer bottom margin, damped by 1.8. On release it starts a
 * refresh when the header is taller than refreshHeight, or a load when the footer margin exceeds
 * 50, and reports either one through ActionCallback. One Scroller then animates the header or
 * footer back, chosen by scrollTarget, and computeScroll applies each frame. The view is its own
 * scroll listener: it records the item count and forwards events to the listener stored by
 * setOnScrollListener.
 */
package com.obsario.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.Scroller;
import android.widget.TextView;

import com.obsario.program.ActionCallback;
import com.obsario.program.ListHeightListener;
import com.obsario.program.ListRefreshListener;
import com.obsario.program.ListScrollListener;
import com.obsario.program.ResourceIds;

public class YListView extends EnhanceListView implements AbsListView.OnScrollListener {
	/**
	 * -1 means no touch position is tracked yet; it is reset at the end of every gesture.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private YListViewHeader header;
	private ViewGroup headerContainer;
	private YListViewFooter footer;

	private TextView headerText;
	/**
	 * Header height beyond which a release starts a refresh, and the height the header settles at
	 * while refreshing.
	 */
	private int refreshHeight;
	private boolean pullRefreshEnabled;
	private boolean refreshing;

	private boolean loadMoreEnabled;
	private boolean loadingMore;
	private boolean footerAdded;
	/**
	 * Item count from the last onScroll callback, used to tell when the last row is visible.
	 */
	private int lastTotalItemCount;

	/**
	 * 0 sends Scroller values to the header's visible height; any other value sends them to the
	 * footer's bottom margin.
	 */
	private int scrollTarget;

	private ActionCallback callback;

	public YListView(Context context) {
		super(context);
		initView(context);
	}

	public YListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public YListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {

        scroller = new Scroller(context, new DecelerateInterpolator());

        // Calls super because the override below only stores the listener, so this view stays
        // registered to receive scroll events.
        super.setOnScrollListener(this);

        header = new YListViewHeader(context);
		headerContainer = (ViewGroup) header.findViewById(ResourceIds.id.get(context, ""));
        headerText = (TextView) header.findViewById(ResourceIds.id.get(context, ""));
		// The header is added in the constructor, ahead of any setAdapter call.
		addHeaderView(header);

		footer = new YListViewFooter(context);

		ViewTreeObserver observer = header.getViewTreeObserver();
		if (observer != null) {
			observer.addOnGlobalLayoutListener(new ListHeightListener(this));
		}
		// Both features start off: the header content is invisible and the footer content is
		// collapsed.
		setPullRefreshEnabled(false);
		setLoadMoreEnabled(false);
	}

	/**
	 * Assigns the threshold and returns the same value.
	 */
	public static int setRefreshHeight(YListView instance, int refreshHeight) {
		instance.refreshHeight = refreshHeight;
		return refreshHeight;
	}

	public static ViewGroup getHeaderContainer(YListView instance) {
		return instance.headerContainer;
	}

	public void setCallback(ActionCallback callback) {
		this.callback = callback;
	}

	/** The footer's text (a string resource) while nothing is loading. */
	public void setupFooter(LayoutInflater inflater, int hintRes) {
		((TextView) footer.findViewById(ResourceIds.id.get(getContext(), ""))).setText(hintRes);
	}

	/**
	 * Sets the footer to loading or normal without calling the callback, unlike startLoadMore.
	 */
	public void setLoading(boolean loading) {
		loadingMore = loading;
		footer.setState(loading ? YListViewFooter.STATE_LOADING : YListViewFooter.STATE_NORMAL);
	}

	@Override
	protected float getOverScrollOffset() {
		return 0;
	}

	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
		if (!pullRefreshEnabled) {
			headerContainer.setVisibility(View.INVISIBLE);
		} else {
			headerContainer.setVisibility(View.VISIBLE);
		}
	}

	public static void loadMore(YListView instance) {
		instance.startLoadMore();
	}

	public void finishRefresh() {
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
		if (!loadMoreEnabled) {
			footer.hideContent();
			footer.setOnClickListener(null);
		} else {
			loadingMore = false;
			footer.showContent();
			footer.setState(YListViewFooter.STATE_NORMAL);
			// Tapping the footer goes through ListRefreshListener, which receives this list.
			footer.setOnClickListener(new ListRefreshListener(this));
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// The same Scroller serves both ends, so the last resetHeader or resetFooter call
			// decides which view moves.
			if (scrollTarget == 0)
				header.setVisibleHeight(scroller.getCurrY());
			else
				footer.setBottomMargin(scroller.getCurrY());
			postInvalidate();
			notifyScrolled();
		}
		super.computeScroll();
	}

	private void notifyScrolled() {
		if (scrollListener instanceof ListScrollListener) {
			((ListScrollListener) scrollListener).onViewReady(this);
		}
	}

	private void updateHeaderHeight(float delta) {
		// Adds the damped delta to the current header height. A negative delta shrinks it, and
		// setVisibleHeight floors the result at 0.
		header.setVisibleHeight((int) delta + header.getContentHeight());
		if (pullRefreshEnabled && !refreshing) {
			// 未处于刷新状态，更新箭头
			if (header.getContentHeight() > refreshHeight) {
				header.setState(YListViewHeader.STATE_DOWN_RELEASE_REFRESH);
			} else {
				header.setState(YListViewHeader.STATE_NORMAL);
			}
		}
		// Keeps the list pinned to its first row while the header is resized.
		setSelection(0); // scroll to top each time
	}

	/**
	 * Animates the header over 400 ms. When refreshing and taller than refreshHeight it shrinks to
	 * refreshHeight: a height of 180 with a threshold of 120 scrolls from 180 by -60. When
	 * refreshing at or below the threshold it is left as is; otherwise it collapses to 0.
	 */
	private void resetHeader() {
		int headerHeight = header.getContentHeight();
		if (headerHeight == 0) {
			return;
		}
		if (headerHeight <= refreshHeight && refreshing) {
			return;
		}
		int finalHeight = refreshing && (headerHeight > refreshHeight) ? refreshHeight : 0;
		scrollTarget = 0;
		scroller.startScroll(0, headerHeight, 0, finalHeight - headerHeight,
				400);
		invalidate();
	}

	private void resetFooter() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollTarget = 1;
			// Animates the margin from its current value down to 0.
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
			invalidate();
		}
	}

	private void startLoadMore() {
		loadingMore = true;
		footer.setState(YListViewFooter.STATE_LOADING);
		if (callback != null) {
			callback.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastTotalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates, so the delta does not depend on the list's own scrolling.
			final float delta = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// At the top, the header takes the drag while it is open or the finger moves down. A
			// 90 px drag changes its height by 50 px.
			if (getFirstVisiblePosition() == 0
					&& (header.getContentHeight() > 0 || delta > 0)) {
				if (pullRefreshEnabled) {
					updateHeaderHeight(delta / 1.8f);
					notifyScrolled();
				}
			} else if (getLastVisiblePosition() == lastTotalItemCount - 1
					&& (footer.getBottomMargin() > 0 || delta < 0)
					&& loadMoreEnabled) {
				// The sign is flipped so that an upward drag (negative delta) grows the footer
				// margin.
				updateFooterHeight(-delta / 1.8f);
			}
			break;
		// Any action other than DOWN or MOVE, such as UP or CANCEL, ends the gesture and settles
		// the header and footer.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnabled
						&& header.getContentHeight() > refreshHeight) {
					refreshing = true;
					header.setState(YListViewHeader.STATE_REFRESHING);
					if (callback != null)
						callback.onRefresh();
				}
				resetHeader();
			}
			if (getLastVisiblePosition() == lastTotalItemCount - 1) {
				if (loadMoreEnabled && footer.getBottomMargin() > 50
						&& !loadingMore) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		// Every event also reaches the base list, so normal scrolling continues alongside the pull
		// handling.
		return super.onTouchEvent(ev);
	}

	private void updateFooterHeight(float delta) {
		int height = footer.getBottomMargin() + (int) delta;
		// Prints each footer update to standard output.
		System.out.println("YListView.updateFooterHeight: " + delta + "@" + height);
		if (loadMoreEnabled && !loadingMore) {
			if (height > 50) {
				footer.setState(YListViewFooter.STATE_READY);
			} else {
				footer.setState(YListViewFooter.STATE_NORMAL);
			}
		}
		footer.setBottomMargin(height);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only on the first setAdapter, so later adapter swaps do not add it
		// twice.
		if (!footerAdded) {
			footerAdded = true;
			if (!loadMoreEnabled) {
				footer.hideContent();
			}
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stores the listener; events reach it through onScroll and onScrollStateChanged
		// above.
		scrollListener = l;
	}

}
