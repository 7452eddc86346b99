/*
 * Shows one banner image in a frame sized to the screen width at a 3.2 aspect ratio, and holds
 * pager parts that work over the shared views list and points array. The adapter and page-change
 * listener read those fields on every call, so a null views list counts as zero pages and empty
 * points skip highlighting. A handler advances the pager one page per message, wrapping after the
 * last.
 */
package com.tornevel.base.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tornevel.base.util.ScreenUtil;
import com.tornevel.eagle.R;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 3页滑动导航控件
 */

public class View3Pagers extends FrameLayout {

    private Context context = null;

    //头部三页介绍
    ArrayList<View> views = null;
    private LinearLayout pointsLayout = null;
    ViewPager viewPager = null;
    private GuidePageAdapter guidePageAdapter = null;
    private GuidePageChangeListener guidePageChangeListener = null;
    private ImageView[] points = null;

    boolean pageSelected = false;
    private Timer timer = null;
    private final int initialPage = 0;
    private Handler handler;

    private Activity activity;
    private com.example.android.bitmapfun.util.d imageLoader;

    private int imageId;
    private int pointsLayoutId;
    private int viewPagerId;
    private int titleId;

    private int pageWidth;
    private int pageHeight;

    public View3Pagers(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created on the constructing thread's looper. Each message moves to the next page modulo
        // the page count, so with 3 views page 2 goes to 0, and the checks stop a modulo by zero.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 切换到下一页
                if (viewPager != null && views != null && !views.isEmpty()) {
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
                }
            }
        };
        this.context = context;
        // The context must be an Activity; the page-change listener uses it to find the focused
        // view.
        this.activity = (Activity) context;
        this.imageLoader = new com.example.android.bitmapfun.util.d(this.context, pageWidth, pageHeight);

        // Ids are looked up by name in this app's package; getIdentifier returns 0 for a name that
        // does not exist.
        this.imageId = getResources().getIdentifier("just_use_for_widget_view3pagers_Img", "id", getContext().getPackageName());
        this.pointsLayoutId = getResources().getIdentifier("just_view3pagers_PointsLayout", "id", getContext().getPackageName());
        this.viewPagerId = getResources().getIdentifier("just_view3pagers_ViewPager", "id", getContext().getPackageName());
        this.titleId = getResources().getIdentifier("just_use_for_widget_view3pagers_Title", "id", getContext().getPackageName());

        initView();
    }

    /**
     * 初始化部件
     */
    private void initView() {
        //头部三页介绍
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_school_select, null);
        ((ImageView) convertView.findViewById(imageId)).setImageResource(R.drawable.ad);

        pageWidth = ScreenUtil.getDisplayMetrics(context).widthPixels;
        // Height is width / 3.2, truncated: a 1080 px screen gives 337 px.
        pageHeight = (int) (pageWidth / 3.2);
        // Explicit sizes give the banner these pixel dimensions, whatever params the inflated
        // layout declares.
        addView(convertView, pageWidth, pageHeight);
    }

    private GuidePageAdapter getGuidePageAdapter() {
        // Created on first request and reused afterwards, so all callers share one instance.
        if (guidePageAdapter == null) {
            guidePageAdapter = new GuidePageAdapter();
        }
        return guidePageAdapter;
    }

    private GuidePageChangeListener getGuidePageChangeListener() {
        if (guidePageChangeListener == null) {
            guidePageChangeListener = new GuidePageChangeListener();
        }
        return guidePageChangeListener;
    }

    /**
     * 引导页面适配器
     */
    class GuidePageAdapter extends PagerAdapter {

        private int count = 0;

        public int getCount() {
            // Recomputed from views each time so the pager follows the current list; null counts
            // as 0.
            count = views == null ? 0 : views.size();
            return count;
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * 销毁视图
         */
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views == null ? null : views.get(position));
        }

        /**
         * 实例化视图
         */
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views == null ? null : views.get(position));
            // The returned view is the page key, and isViewFromObject matches pages against it by
            // identity.
            return views != null ? views.get(position) : null;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No state is saved, and restoreState ignores what it gets.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        cancelTimer();
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {
            if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
                // Starting a drag takes focus away from whatever view in the activity holds it.
                View view = activity.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int position) {
            if (points == null || points.length == 0) {
                return;
            }
            // pageSelected is set only when points exist.
            pageSelected = true;

            // The selected dot gets newbofangmo and every other dot gets newbofang: with 3 dots
            // and position 1, dots 0 and 2 are reset. position must be below points.length or
            // indexing throws.
            for (int i = 0; i < points.length; i++) {
                points[position].setBackgroundResource(R.drawable.newbofangmo);
                if (position != i) {
                    points[i].setBackgroundResource(R.drawable.newbofang);
                }
            }
        }
    }
}
