/*
 * Sets up a FrameLayout for paged banner images with dot indicators. The constructor treats the
 * context as an Activity and builds an xUtils BitmapUtils loader. The loader's loading and failure
 * placeholder is the android:src resource from the XML attributes. initView then adds one
 * placeholder image whose height is the screen width divided by aspectRatio. GuidePageAdapter
 * serves the pages held in pageViews, and GuidePageChangeListener clears focus when a drag starts
 * and moves the focused indicator when a page is selected. Both are created lazily by their
 * getters.
 */
package com.tornevel.eagle.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.widget.View3PagerData;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.Timer;

public class ViewPagers extends FrameLayout {
	// 上下文
	protected Context context = null;
	// 界面们
	protected ArrayList<View> pageViews = null;
	// 导航条
	protected LinearLayout indicatorLayout = null;
	// 关键控件
	protected ViewPager viewPager = null;
	// 宽高比
	protected double aspectRatio = 3.2;
	/**
	 * Both dimensions stay 0 until initView computes them from the display width.
	 */
	protected int screenWidth;
	protected int imageHeight;
	protected GuidePageAdapter guidePageAdapter = null;
	private GuidePageChangeListener guidePageChangeListener = null;
	private ArrayList<View3PagerData> pagerDataList = null;
	// 指示器
	protected ImageView[] indicators = null;
	/**
	 * Set to true by onPageSelected once a page change has updated the indicators.
	 */
	boolean pageSelected = false;
	private Timer timer = null;
	private Activity activity;
	protected BitmapUtils imageLoader;
	// 多页数据
	protected ArrayList<View3PagerData> viewDataList;
	private int srcResId;
	private final int defaultCode = 0;

	/**
	 * Nulling the field after cancel makes a second call do nothing.
	 */
	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private Handler handler = new AutoScrollHandler(this);

	public ViewPagers(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The cast throws ClassCastException if the view is inflated with a context that is not an
		// Activity.
		this.activity = (Activity) context;
		this.viewDataList = new ArrayList<View3PagerData>();

		imageLoader = new BitmapUtils(this.context);
		imageLoader.configDefaultBitmapMaxSize(screenWidth, imageHeight);

		TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.View);
		// Reads android:src as a resource id, giving 0 when the attribute is absent. That id then
		// serves as both the loading image and the failure image.
		srcResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
		a.recycle();
		imageLoader.configDefaultLoadFailedImage(srcResId);
		imageLoader.configDefaultLoadingImage(srcResId);
		initView();
	}

	protected void initView() {
		View viewNew = LayoutInflater.from(context).inflate(R.layout.just_use_for_widget_view3pagers_subview, null);
		((ImageView) viewNew.findViewById(R.id.just_use_for_widget_view3pagers_Img))
				.setImageResource(R.drawable.ad);

		// With a 1080-pixel-wide display and aspectRatio 3.2, imageHeight is (int)(1080 / 3.2) =
		// 337.
		screenWidth = DialogUtils.getDisplayMetrics2(context).widthPixels;
		imageHeight = (int) (screenWidth / aspectRatio);
		addView(viewNew, screenWidth, imageHeight);

	}

	protected GuidePageAdapter getGuidePageAdapter() {
		if (guidePageAdapter == null)
			guidePageAdapter = new GuidePageAdapter();
		return guidePageAdapter;
	}

	protected GuidePageChangeListener getGuidePageChangeListener() {
		if (guidePageChangeListener == null)
			guidePageChangeListener = new GuidePageChangeListener();
		return guidePageChangeListener;
	}

	/**
	 * Each page object is the View itself. instantiateItem adds pageViews.get(position) to the
	 * pager and returns it as the key, and isViewFromObject matches keys to views by identity.
	 */
	class GuidePageAdapter extends PagerAdapter {
		private int count = 0;

		@Override
		public int getCount() {
			// Re-reads pageViews on every call, so the count is 0 while the list is null.
			count = pageViews == null ? 0 : pageViews.size();
			return count;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		/**
		 * Removes the view stored at that position. The list must still hold the same view at that
		 * index, or a different one is removed.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews == null ? null : pageViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(pageViews == null ? null : pageViews.get(arg1));
			return pageViews == null ? null : pageViews.get(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		/**
		 * Returning null means the adapter keeps no state across restores, and restoreState
		 * ignores its input.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}

	private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
			// State 1 is ViewPager.SCROLL_STATE_DRAGGING, so focus is cleared only when the user
			// starts dragging. Settling and idle states are ignored.
			if (state != 1) {
				return;
			}
			View focused = activity.getCurrentFocus();
			if (focused != null) {
				focused.clearFocus();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int index) {
			if (indicators == null || indicators.length == 0)
				return;
			pageSelected = true;
			// Each pass marks indicators[index] focused and every other dot plain. With 3 dots and
			// index 1, dots 0 and 2 end plain and dot 1 ends focused. An index at or beyond
			// indicators.length throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < indicators.length; i++) {
				indicators[index].setBackgroundResource(R.drawable.page_indicator_focused);

				if (index != i) {
					indicators[i].setBackgroundResource(R.drawable.page_indicator);
				}
			}
		}
	}

	/**
	 * Cancels the timer when the view is garbage-collected. Finalization has no guaranteed timing.
	 */
	@Override
	protected void finalize() throws Throwable {
		cancelTimer();
	}

}
