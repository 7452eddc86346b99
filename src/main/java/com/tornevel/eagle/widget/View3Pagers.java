/*
 * An ad banner as wide as the screen and 1/3.2 of that tall. It first shows a fixed placeholder
 * image. Once a non-empty ad list arrives, it replaces the placeholder with a view pager holding
 * one inflated page per ad, plus a row of indicator dots. Each page gets its title and, for known
 * jump types, an image and a click listener chosen by the jump type; the listeners and click
 * tracking are given this instance. Auto-scroll runs on a daemon timer that starts with the pager,
 * restarts on re-attach once a pager exists, and stops on detach.
 */
package com.tornevel.eagle.widget;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class View3Pagers extends FrameLayout {

	Context context = null;

	/**
	 * Set from the screen width: viewWidth is widthPixels and viewHeight is widthPixels / 3.2, so
	 * 1080 gives 337.
	 */
	private int viewWidth;
	private int viewHeight;
	private final int initialPage = 0;

	/**
	 * One view per ad, in list order. It is null until the first non-empty load, and until then
	 * the adapter reports zero pages.
	 */
	ArrayList<View> pageViews = null;

	private LinearLayout pointsLayout = null;

	ViewPager viewPager = null;

	private GuidePageAdapter pagerAdapter = null;

	private GuidePageChangeListener pageChangeListener = null;

	private ImageView[] pointViews = null;

	private Activity activity;

	/**
	 * This class only ever sets it to true, on page selection; it is package-visible.
	 */
	boolean userSelecting = false;

	private com.example.android.bitmapfun.util.ImageFetcher imageLoader;

	private List<AdvBean> advList;

	/**
	 * Null whenever no timer runs. startAutoScroll and stopAutoScroll keep it that way, so at most
	 * one timer exists at a time.
	 */
	private Timer autoScrollTimer = null;

	/**
	 * Built with this instance during field initialisation, before the constructor body runs.
	 */
	Handler autoScrollHandler = new AutoScrollHandler(this);

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int status) {
			// Clears the focused view in the activity as soon as the user starts dragging a page.
			if (status == ViewPager.SCROLL_STATE_DRAGGING) {
				View currnetFocused = activity.getCurrentFocus();
				if (currnetFocused != null) {
					currnetFocused.clearFocus();
				}
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// No dots means no ads have been loaded yet, so there is nothing to highlight.
			if (pointViews == null || pointViews.length == 0) {
				return;
			}
			userSelecting = true;
			// Marks the selected dot as focused and resets every other dot; selecting page 2 of 4
			// leaves only dot 2 focused.
			for (int i = 0; i < pointViews.length; i++) {
				pointViews[arg0]
						.setBackgroundResource(R.drawable.page_indicator_focused);
				if (arg0 != i) {
					pointViews[i]
							.setBackgroundResource(R.drawable.page_indicator);
				}
			}

		}
	}

	class GuidePageAdapter extends PagerAdapter {

		private int pageCount = 0;

		@Override
		public int getCount() {
			// Re-read from pageViews on each call, so replacing the list and calling
			// notifyDataSetChanged is enough to change the page count.
			pageCount = pageViews == null ? 0 : pageViews.size();
			return pageCount;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Page keys are the page views themselves, as returned by instantiateItem.
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews == null ? null : pageViews
					.get(arg1));
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(pageViews == null ? null : pageViews
					.get(arg1));
			return pageViews != null ? pageViews.get(arg1) : null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		/**
		 * No adapter state is saved, so restoreState has nothing to read back.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}

	}

	/**
	 * Shown from construction until ads load, when initViewPager removes it with removeAllViews.
	 */
	private void initPlaceholderView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.just_use_for_widget_view3pagers_subview, null);

		ImageView view3pageImgView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		view3pageImgView.setImageResource(R.drawable.ad);

		// A 720 px wide screen gives a 225 px tall child.
		viewWidth = DialogUtils.getDisplayMetrics2(context).widthPixels;
		viewHeight = (int) (viewWidth / 3.2);
		addView(view, viewWidth, viewHeight);
	}

	private void initViewPager() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.just_use_for_widget_view3pagers, null);

		viewWidth = DialogUtils.getDisplayMetrics2(context).widthPixels;
		viewHeight = (int) (viewWidth / 3.2);
		// Clears the placeholder, or any earlier pager, before the new pager layout is added.
		removeAllViews();

		addView(view, viewWidth, viewHeight);

		pointsLayout = (LinearLayout) view
				.findViewById(R.id.just_view3pagers_PointsLayout);

		viewPager = (ViewPager) view.findViewById(R.id.just_view3pagers_ViewPager);
		// The adapter and page listener are created once and reused on later loads.
		viewPager.setAdapter(getGuidePageAdapter());
		viewPager.setOnPageChangeListener(getGuidePageChangeListener());
		// Starts a timer only if none is running.
		startAutoScroll();
	}

	public View3Pagers(Context context) {
		this(context, null);
	}

	public View3Pagers(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The context must be an Activity; the page listener later reads its current focus.
		this.activity = (Activity) context;
		// Built before initPlaceholderView sets the sizes, so the fetcher receives 0 for both.
		imageLoader = new com.example.android.bitmapfun.util.ImageFetcher(this.context, viewWidth, viewHeight);
		initPlaceholderView();
	}

	private GuidePageAdapter getGuidePageAdapter() {
		if (pagerAdapter == null) {
			pagerAdapter = new GuidePageAdapter();
		}
		return pagerAdapter;
	}

	private GuidePageChangeListener getGuidePageChangeListener() {
		if (pageChangeListener == null) {
			pageChangeListener = new GuidePageChangeListener();
		}
		return pageChangeListener;
	}

	/**
	 * Returns false and changes nothing for a null or empty list. Otherwise it rebuilds the pager,
	 * pages and dots, then returns true.
	 */
	public boolean loadAdvertisements(List<AdvBean> advertisements) {
		if (advertisements == null || advertisements.size() == 0) {
			return false;
		}
		initViewPager();
		pageViews = new ArrayList<View>();

		for (int i = 0; i < advertisements.size(); i++) {
			AdvBean bean = advertisements.get(i);
			View view = LayoutInflater.from(context).inflate(
					R.layout.just_use_for_widget_view3pagers_subview, null);
			TextView titleView = (TextView) view.findViewById(R.id.just_use_for_widget_view3pagers_Title);
			titleView.setText(bean.jumpParamOrUrlTitle);
			String jumpType = bean.jumpType;
			// Listeners and tracking get a 1-based index, so the first ad is 1.
			int index = i + 1;
			// Unknown jump types still get a page with a title, but no image is loaded and no
			// click listener is set here.
			if ("activity".equals(jumpType)) {
				bindActivityItem(bean, view, index);
			} else if ("interaction".equals(jumpType)) {
				bindInteractionItem(bean, view, index);
			} else if ("outurl".equals(jumpType)) {
				bindOutUrlItem(bean, view, index);
			} else if ("outBrowserUrl".equals(jumpType)) {
				bindOutBrowserItem(bean, view, index);
			} else if ("shop".equals(jumpType)) {
				bindShopItem(bean, view, index);
			} else if ("happyInfo".equals(jumpType)) {
				bindHappyInfoItem(bean, view, index);
			} else if ("yd_outurl".equals(jumpType)) {
				bindYdOutUrlItem(bean, view, index);
			} else if ("weixin_goods_activity".equals(jumpType)) {
				bindWeixinGoodsItem(bean, view, index);
			} else if ("lanshen_game".equals(jumpType)) {
				bindLanshenGameItem(bean, view, index);
			} else if ("presentTask".equals(jumpType)) {
				bindPresentTaskItem(bean, view, index);
			}

			pageViews.add(view);
		}

		// pointsLayout comes from the freshly inflated pager layout, so dots from earlier loads
		// are not in it.
		pointViews = new ImageView[advertisements.size()];

		for (int i = 0; i < advertisements.size(); i++) {
			ImageView ivPointView = new ImageView(context);

			// Dots are 12 by 12 raw pixels, with 10 px side margins and 5 px top and bottom
			// margins.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(12,
					12);
			params.setMargins(10, 5, 10, 5);
			pointViews[i] = ivPointView;
			// The first dot starts focused, matching the pager's start at page 0.
			if (i == 0) {
				pointViews[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				pointViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
			pointsLayout.addView(pointViews[i], params);
		}

		// pagerAdapter is non-null here because initViewPager created it above.
		pagerAdapter.notifyDataSetChanged();
		return true;
	}

	/**
	 * Like most bind methods, it clears the fetcher's exit-early flag, loads the ad picture into
	 * the page image, and makes the page clickable with a listener given this view, the ad and its
	 * index.
	 */
	private void bindPresentTaskItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new TodayGiftsClickListener(this, adv, index));
	}

	private void bindLanshenGameItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new SnsAdClickListener(this, adv, index));
	}

	private void bindWeixinGoodsItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new GoodActivityClickListener(this, adv, index));
	}

	private void bindYdOutUrlItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		// yd_outurl pages hand image loading to AdvClickTask instead of the shared fetcher, and no
		// click listener is set here.
		AdvClickTask task = new AdvClickTask(this, activity, adv, index);
		task.loadAd(adv, imageView);
	}

	private void bindHappyInfoItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new HappyInfoClickListener(this, adv, index));
	}

	private void bindShopItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new StarShopClickListener(this, adv, index));
	}

	private void bindOutBrowserItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new OutUrlClickListener(this, adv, index));
	}

	private void bindOutUrlItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new AdvUrlClickListener(this, adv, index));
	}

	private void bindActivityItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new AdvEventClickListener(this, adv, index));
	}
	
	private void bindInteractionItem(AdvBean bean, View view, final int index) {
		final AdvBean adv = bean;
		ImageView imageView = (ImageView) view
				.findViewById(R.id.just_use_for_widget_view3pagers_Img);
		imageLoader.setExitTasksEarly(false);
		imageLoader.loadImage(adv.pic, imageView);
		
		view.setClickable(true);
		view.setOnClickListener(new AdvInteractClickListener(this, adv, index));
	}

	final void trackAdClick(int position, String type) {
		// The event label ends with the type and the 1-based position, so type x at position 3
		// ends in "-x-3".
		LogUtils.reportControlEvent(context, "FirstPage", "klj-241-HP-1-img-t-ad-"+type+"-"+position, "first_page_ad_item", "click", "first_page_ad_click");
	}
	
	private void startAutoScroll() {
		if (autoScrollTimer == null) {
			// A daemon timer does not keep the process alive. The task first runs after 1 s, then
			// 3 s after each run.
			autoScrollTimer = new Timer(true);
			autoScrollTimer.schedule(new AutoScrollTask(this), 1000, 3000);
		}
	}

	private void stopAutoScroll() {
		if (autoScrollTimer != null) {
			autoScrollTimer.cancel();
			autoScrollTimer = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts the timer only when a pager exists, meaning after a load that succeeded.
		if (viewPager != null) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling on detach ends the timer thread; a later attach can start a new one.
		stopAutoScroll();
		super.onDetachedFromWindow();
	}

	@Override
	protected void finalize() throws Throwable {
		// Also cancels the timer if the view is collected without being detached.
		stopAutoScroll();
	}
	
	public void setAdvertisements(List<AdvBean> advertisements) {
		// Stores and loads the list only when it is non-empty; null or empty input leaves the
		// current banner as it is.
		if (advertisements != null && advertisements.size() > 0) {
			this.advList = advertisements;
			loadAdvertisements(advertisements);
		}
	}

}
