/*
 * Builds the same three-tab arrangement for music rankings (today, overall and weekly), using the
 * music tab layout and the music fragment classes. RankingMusicTabListener receives tab changes,
 * and the static access$1100 lets other code in the package run the private selectTab. selectTab
 * only recolours the tabs, and this page has no about line.
 */
package com.tornevel.eagle.activity.interact;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.fragment.interact.CurrentMusicRankingFragment;
import com.tornevel.eagle.fragment.interact.FreeMusicRankingFragment;
import com.tornevel.eagle.fragment.interact.SumMusicRankingFragment;

import net.tsz.afinal.FinalBitmap;

public class RankingMusicActivity extends NetBaseActivity {

    private FragmentTabHost tabHost;

    private View currentTabView;

    private View sumTabView;

    private View freeTabView;

    private TextView currentTitle;

    private TextView sumTitle;

    private TextView freeTitle;

    public CharSequence currentAbout = "";

    public CharSequence sumAbout = "";

    public CharSequence freeAbout = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.hide();
        // Tabs are built on every create, also when the page is recreated from saved state.
        {
            setContentView(R.layout.activity_musicranking);
            setupTabs();
            // The listener is attached after the tabs exist, so the initial tab gets its colours
            // from this direct call.
            selectTab("currentRanking");
        }
    }

    private void setupTabs() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.fragment_place);
        tabHost.getTabWidget().setDividerDrawable(null);
        // currentRanking
        currentTabView = createTabView(1, "今日");
        // These tags must match the strings that selectTab compares against.
        tabHost.addTab(tabHost.newTabSpec("currentRanking").setIndicator(currentTabView),
                CurrentMusicRankingFragment.class, null);
        // sumRanking
        sumTabView = createTabView(2, "总榜");
        tabHost.addTab(tabHost.newTabSpec("sumRanking").setIndicator(sumTabView), SumMusicRankingFragment.class, null);
        // freeRanking
        freeTabView = createTabView(3, "周榜");
        tabHost.addTab(tabHost.newTabSpec("freeRanking").setIndicator(freeTabView), FreeMusicRankingFragment.class,
                null);
        currentTitle = (TextView) currentTabView.findViewById(R.id.tab_title);
        sumTitle = (TextView) sumTabView.findViewById(R.id.tab_title);
        freeTitle = (TextView) freeTabView.findViewById(R.id.tab_title);
        tabHost.setOnTabChangedListener(tabChangeListener);
    }

    /**
     * The field initializer runs at construction, so the listener exists before setupTabs attaches
     * it.
     */
    private TabHost.OnTabChangeListener tabChangeListener = new RankingMusicTabListener(this);

    // 供标签切换监听器调用
    static void access$1100(RankingMusicActivity activity, String tabId) {
        // This package-level static entry point lets code outside the class invoke the private
        // selectTab.
        activity.selectTab(tabId);
    }

    /**
     * A white background with a stone-coloured title marks the chosen tab and the other two get
     * the reverse; an unknown id leaves all colours as they were.
     */
    private void selectTab(String tabId) {
        if ("currentRanking".equals(tabId)) {
            currentTabView.setBackgroundColor(getResources().getColor(R.color.white));
            sumTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            freeTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            currentTitle.setTextColor(getResources().getColor(R.color.stone_text_color));
            sumTitle.setTextColor(getResources().getColor(R.color.white));
            freeTitle.setTextColor(getResources().getColor(R.color.white));
        } else if ("sumRanking".equals(tabId)) {
            currentTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            sumTabView.setBackgroundColor(getResources().getColor(R.color.white));
            freeTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            currentTitle.setTextColor(getResources().getColor(R.color.white));
            sumTitle.setTextColor(getResources().getColor(R.color.stone_text_color));
            freeTitle.setTextColor(getResources().getColor(R.color.white));
        } else if ("freeRanking".equals(tabId)) {
            currentTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            sumTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            freeTabView.setBackgroundColor(getResources().getColor(R.color.white));
            currentTitle.setTextColor(getResources().getColor(R.color.white));
            sumTitle.setTextColor(getResources().getColor(R.color.white));
            freeTitle.setTextColor(getResources().getColor(R.color.stone_text_color));
        }
    }

    /**
     * index is not read; the three tabs differ only by their title.
     */
    private View createTabView(int index, String name) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.musicranking_tab_view, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_title);
        textView.setText(name);
        return tabView;
    }

    @Override
    public void onBackPressed() {
        // FinalBitmap is given no loading or failure image before the default back handling
        // finishes the page.
        FinalBitmap fb = FinalBitmap.create(this);
        fb.configLoadingImage((Bitmap) null);
        fb.configLoadfailImage((Bitmap) null);
        super.onBackPressed();
    }

}
