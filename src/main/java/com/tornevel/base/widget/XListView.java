/*
 * A ListView that turns drags past the top into a taller header and drags past the bottom into a
 * larger footer margin. On release it either starts a refresh or load, or animates the extra space
 * away. onTouchEvent feeds movement to updateHeaderHeight and updateFooterHeight;
 * resetHeaderHeight and resetFooterHeight start the shared Scroller, and computeScroll applies its
 * values to the part that scrollTarget names. The refreshing and loadingMore flags block repeat
 * callbacks until stopRefresh or stopLoadMore clears them. The view is its own scroll listener and
 * forwards events to the one given to setOnScrollListener.
 */
package com.tornevel.base.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.tornevel.base.util.ResourceIds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

/**
 * 自定义ListView (支持下拉刷新、上拉加载）
 * 
 */

public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * -1 means no touch position is recorded; onTouchEvent seeds it from the next event and clears
	 * it on release.
	 */
	private float lastY = -1;

	// 是否显示头部
	private boolean pullRefreshEnabled = true;
	// 头部是否正在刷新
	private boolean refreshing = false;

	private boolean pullLoadEnabled;
	// 是否加载中
	private boolean loadingMore;

	// 底部是否已经添加，防止重复添加
	private boolean footerAdded = false;

	// 门限值，大于此值才会刷新列表数据
	int pullThreshold;
	// 门限值，大于此值才会加载更多
	private final int loadThreshold = 50;

	/**
	 * Set in onScroll and compared with getLastVisiblePosition to tell whether the last row,
	 * footer included, is on screen.
	 */
	private int totalItemCount;

	/**
	 * Finger movement is divided by this: a 90 px drag moves the header or footer by 50 px.
	 */
	private final float offsetRatio = 1.8f;

	// 记录列表滚动的目标点
	private int scrollTarget;
	/**
	 * scrollTarget values: stateIdle sends scroller values to the header height, and stateReady
	 * sends them to the footer margin.
	 */
	private final int stateIdle = 0;
	private final int stateReady = 1;

	private final int scrollDuration = 400;
	// 滚动条
	private Scroller scroller;
	// 外部滚动监听
	private OnScrollListener scrollListener;
	// 刷新监听
	private XListViewListener listener;

	private XListViewHeader headerView;
	RelativeLayout headerContent;
	private TextView headerTime;
	private XListViewFooter footerView;

	private ResourceIds resourceUtil;

	private SimpleDateFormat dateFormat;

	/**
	 * 构造函数
	 *
	 * @param context 上下文
	 */
	public XListView(Context context) {
		super(context);
		init(context);// 初始化
	}

	// 构造函数
	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);// 初始化
	}

	// 构造函数
	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public XListViewFooter getFooterView() {
		return footerView;
	}

	/**
	 * 初始化
	 * @param context 上下文
	 */
	private void init(Context context) {
		resourceUtil = new ResourceIds(context);
		// 回弹动画使用的滚动器
		scroller = new Scroller(context,new DecelerateInterpolator());
		// 设置滚动监听器
		super.setOnScrollListener(this);

		// 初始化头部布局
		headerView = new XListViewHeader(context);
		// 头部内容
		headerContent = (RelativeLayout) headerView.findViewById(resourceUtil.getId("xlistview_header_content"));
		// 头部时间
		headerTime = (TextView) headerView.findViewById(resourceUtil.getId("xlistview_header_time"));
		// 添加头部
		addHeaderView(headerView);

		// 初始化底部布局
		footerView = new XListViewFooter(context);

		// 当布局变化，重新定义Header高度
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public void onGlobalLayout() {
						int initialHeight = headerContent.getHeight();// 初始化高度
						if (initialHeight > 0) {
							// The threshold is the header content's height. The listener is
							// removed after its first call either way, so a first height of 0
							// leaves the threshold at 0.
							pullThreshold = initialHeight;// 门限值大体上也就是原始高度吧
							// dateFormat is assigned at the end of init, which returns before any
							// layout pass can run this listener.
							XListView.this.setRefreshTime(dateFormat
									.format(new java.util.Date()));// 设置时间
						}

						// Removing itself makes this a one-time measurement.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
							headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						} else {	// 低版本用removeGlobalOnLayoutListener
							headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						}
					}
				});

		// 禁用OverScroll效果
		disableOverScroll();

		// 定义显示时间的格式
		dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 确保footerview只添加一次
		if (!footerAdded) {
			// Adding the footer before super.setAdapter matters on older platforms, where calling
			// addFooterView after setAdapter throws.
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 顶部下拉刷新是否可用
	 *
	 * @param enable 是否可用
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) {
			headerContent.setVisibility(INVISIBLE);
		} else {
			headerContent.setVisibility(VISIBLE);
		}
	}

	/**
	 * 设置底部可用
	 *
	 * @param enable 是否可用
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			// 隐藏footerview
			footerView.hide();
			// Dropping the click listener stops taps on the hidden footer from starting a load.
			footerView.setOnClickListener(null);
		} else {
			loadingMore = false;
			// 显示footerview
			footerView.show();
			footerView.setState(0);
			// 设置footerview的点击事件
			footerView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/**
	 * 停止刷新，恢复视图
	 */
	public void stopRefresh() {
		// refreshing is cleared first, so resetHeaderHeight animates the header to 0 rather than
		// to pullThreshold.
		if (refreshing) {
			refreshing = false;
			// 重设头部高度
			resetHeaderHeight();
		}
	}

	/**
	 * 停止加载更多
	 */
	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			// 恢复底部状态
			footerView.setState(0);
		}
	}

	/**
	 * 设置刷新时间
	 *
	 * @param time 时间文本
	 */
	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	/**
	 * 隐藏Header时间
	 */
	public void hideHeaderTime() {
		((View) headerTime.getParent()).setVisibility(GONE);
	}

	/**
	 * 发送scrollListener到父类，当滚动时
	 */
	private void notifyListener() {
		if (scrollListener instanceof XListViewScrollListener) {
			((XListViewScrollListener) scrollListener).onScrollTo(this);
		}
	}

	/**
	 * 更新刷新头部，当下拉时
	 *
	 * @param y y
	 */
	private void updateHeaderHeight(float y) {
		// y already includes the offsetRatio division and is added to the visible height, so a
		// negative y shrinks the header.
		headerView.setVisiableHeight((int) y + headerView.getVisiableHeight());

		// 在没有刷新的时候
		if (pullRefreshEnabled && !refreshing) {
			// While not refreshing, heights above pullThreshold give state 1: with threshold 100,
			// a height of 120 gives 1 and a height of 100 gives 0.
			if (headerView.getVisiableHeight() > pullThreshold) {
				headerView.setState(1);
			} else {
				headerView.setState(0);
			}
		}

		// 设置到索引地点
		setSelection(0);
	}

	/**
	 * 重设头部高度，当松手时
	 */
	private void resetHeaderHeight() {
		int height = headerView.getVisiableHeight();

		// A closed header needs no animation, and a refreshing header at or below the threshold
		// stays put. Otherwise it animates to pullThreshold while refreshing, or to 0: for
		// example, refreshing at 150 with threshold 100 moves by -50.
		if (height == 0) {
			return;
		}

		// 刷新并且没有拉高的时候，直接返回
		if (refreshing && height <= pullThreshold) {
			return;
		}

		int finalHeight = 0;// 默认恢复到最初值

		// 正在刷新且超过门限值时，回到门限高度
		if (refreshing && height > pullThreshold) {
			finalHeight = pullThreshold;
		}

		scrollTarget = stateIdle;
		// 开始滚动
		scroller.startScroll(0, height, 0, finalHeight - height,
				scrollDuration);
		// 刷新视图
		invalidate();

	}

	/**
	 * 更新底部高度，当上拉时
	 *
	 * @param y y
	 */
	private void updateFooterHeight(float y) {
		// With loadThreshold 50, a margin of 51 or more gives state 1 while idle; the margin is
		// written either way.
		int height = footerView.getBottomMargin() + (int) y;

		if (pullLoadEnabled && !loadingMore) {
			if (height > loadThreshold) {
				footerView.setState(1);
			} else {
				footerView.setState(0);
			}
		}
		footerView.setBottomMargin(height);
	}

	/**
	 * 重设底部高度，当松手时
	 */
	private void resetFooterHeight() {
		int height = footerView.getBottomMargin();
		// Only a positive margin is animated back to 0.
		if (height > 0) {
			scrollTarget = stateReady;
			scroller.startScroll(0, height, 0, -height, scrollDuration);
			invalidate();
		}
	}

	/**
	 * 开始加载更多
	 */
	final void startLoadMore() {
		// The flag stays set until stopLoadMore or setPullLoadEnable(true), blocking further
		// pull-triggered loads.
		loadingMore = true;
		// 底部显示加载中
		footerView.setState(2);
		if (listener != null) {
			listener.onLoadMore();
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
				// deltaY is positive for downward movement. At the top row, a downward move, or
				// any move while the header is open, resizes the header.
				final float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				// 判断是否可见，可见才能拉动
				if (getFirstVisiblePosition() == 0
						&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
					// 更新头部
					updateHeaderHeight(deltaY / offsetRatio);
					notifyListener();
				} else if (getLastVisiblePosition() == totalItemCount - 1
						&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
					// Upward movement is made positive: a 36 px upward move adds 20 px to the
					// margin.
					updateFooterHeight(-deltaY / offsetRatio);
				}
				break;
			// Any action other than down or move ends the gesture, including cancel.
			default:
				lastY = -1;
				// 第一页，需要下拉
				if (getFirstVisiblePosition() == 0) {
					// 开启了拉动，并且当前高度大于门限值
					if (pullRefreshEnabled
							&& headerView.getVisiableHeight() > pullThreshold) {
						headerView.setState(2);
						// onRefresh fires once per refresh cycle; state 2 is set even without a
						// listener.
						if (listener != null && !refreshing) {
							refreshing = true;
							listener.onRefresh();
						}
					}
					// Runs after refreshing may have been set, so a new refresh settles at
					// pullThreshold.
					resetHeaderHeight();
				} else if (getLastVisiblePosition() == totalItemCount - 1) {
					if (pullLoadEnabled && !loadingMore
							&& footerView.getBottomMargin() > loadThreshold) {
						// 开始加载
						startLoadMore();
					}
					resetFooterHeight();
				}
				break;
		}
		// 交给父类处理
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// 滚动动画尚未结束
		if (scroller.computeScrollOffset()) {
			// postInvalidate below keeps computeScroll running each frame until the scroller
			// finishes. A newer startScroll replaces a running one, and scrollTarget picks its
			// destination.
			if (scrollTarget == stateIdle) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			// 重绘
			postInvalidate();
			notifyListener();
		}
		super.computeScroll();
	}

	/**
	 * 参数赋值
	 *
	 * @param l 监听器
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The caller's listener is only stored; the list's actual scroll listener stays this view,
		// set in init.
		scrollListener = l;
	}

	/**
	 * 滚动状态变化时，转发给外部监听器
	 *
	 * @param view           列表
	 * @param scrollState    滚动状态
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * 赋值当前可见的列表事项
	 *
	 * @param view                 view
	 * @param firstVisibleItem     第一个
	 * @param visibleItemCount     可见列表
	 * @param totalItemCount       所有列表
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	/**
	 * 设置刷新监听器
	 *
	 * @param l l
	 */
	public void setXListViewListener(XListViewListener l) {
		listener = l;
	}

	/**
	 * You can listen ListView.OnScrollListener or this one. it will invoke
	 * onScrollTo while header/footer scroll.
	 *
	 * 扩展的监听类
	 */
	public interface XListViewScrollListener extends OnScrollListener {
		void onScrollTo(View scrollView);
	}

	/**
	 * 刷新监听类
	 *
	 */
	public interface XListViewListener {

		/**
		 * 刷新监听
		 */
		void onRefresh();

		/**
		 * 加载监听
		 */
		void onLoadMore();
	}

	/**
	 * 禁用OverScroll效果，通过反射调用setOverScrollMode
	 */
	public void disableOverScroll() {
		try {
			// getMethod finds the public setOverScrollMode inherited from View, and 2 is
			// View.OVER_SCROLL_NEVER. On any reflection failure the trace is printed and the
			// default mode stays.
			Method ms = AbsListView.class.getMethod("setOverScrollMode", int.class);
			ms.invoke(XListView.this, 2);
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
}
