/*
 * Hosts the daily-auction home screen: a three-page ViewPager filled by AuctionPageAdapter, with
 * three tab labels above it. Page 0 is past auctions, page 1 is today and page 2 is tomorrow's
 * preview, matching the labels perAuction, todayAuction and tomorrowAuction. labelSelected
 * highlights the tapped label, reports the tap through LogUtils and moves the pager. Page changes
 * go to PagerChangeListener, which receives this activity.
 */
package com.tornevel.eagle.activity.auction;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.AuctionPageAdapter;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 拍卖首页
 */
public class AuctionMainActivity extends NetBaseActivity
{
    private FragmentManager fragmentManager;
    @ViewInject(R.id.pager) private ViewPager pager;
    private AuctionPageAdapter pageAdapter;
    @ViewInject(R.id.perAuction) TextView perLabel;
    @ViewInject(R.id.todayAuction) TextView todayLabel;
    @ViewInject(R.id.tomorrowAuction) TextView tomorrowLabel;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        title = getResources().getString(R.string.auctionEveryDay);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_main);
        ViewUtils.inject(this);
        // The platform FragmentManager, not the support one, is what AuctionPageAdapter receives.
        fragmentManager = getFragmentManager();
        pageAdapter = new AuctionPageAdapter(fragmentManager);
        pager.setAdapter(pageAdapter);
        pager.setOnPageChangeListener(new PagerChangeListener(this));
        // Opens on today's auctions, the middle page of indexes 0 to 2.
        pager.setCurrentItem(1);
    }

    /**
     * 点击”往期拍卖“、”今日拍卖“、”明日预告“tab
     * @param v
     *            对应的view
     */
    public void labelSelected(View v)
    {
        // The highlight is applied before the switch. An id other than the three labels leaves
        // every label unselected and the pager where it was.
        highlightLabel(v);
        switch (v.getId())
        {
        case R.id.perAuction:
            LogUtils.reportControl(AuctionMainActivity.this, "klj-30-EveryAuction-0-link-t-old");
            pager.setCurrentItem(0);
            break;
        case R.id.todayAuction:
            pager.setCurrentItem(1);
            LogUtils.reportControl(AuctionMainActivity.this, "klj-30-EveryAuction-0-link-t-today");
            break;
        case R.id.tomorrowAuction:
            pager.setCurrentItem(2);
            LogUtils.reportControl(AuctionMainActivity.this, "klj-30-EveryAuction-0-link-t-tomorrow");
            break;
        }
    }

    /**
     * Package-visible and final. It resets all three labels to the unselected background and then
     * marks only the one whose id matches, so at most one label is highlighted.
     */
    final void highlightLabel(View v)
    {
        perLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_detail_label_bg_unselected));
        todayLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_detail_label_bg_unselected));
        tomorrowLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_detail_label_bg_unselected));
        switch (v.getId())
        {
        case R.id.perAuction:
            perLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_detail_label_bg_selected));
            break;
        case R.id.todayAuction:
            todayLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_detail_label_bg_selected));
            break;
        case R.id.tomorrowAuction:
            tomorrowLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_detail_label_bg_selected));
            break;
        }
    }
}
