/*
 * Hosts three ranking tabs (current period, overall and weekly challenge) in a FragmentTabHost.
 * Each tab has its own fragment class and a tab view inflated from one shared layout.
 * TabChangeListener receives tab changes, and the static access$1100 gives other code in the
 * package a way to run selectTab. selectTab recolours the tabs and shows the stored about text for
 * the chosen one. setCurrentAbout, setSumAbout and setFreeAbout store about text and also display
 * it at once, and the two highlight methods build styled text by locating marker characters in a
 * formatted template.
 */
package com.tornevel.eagle.activity.interact;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.fragment.interact.CurrentRankingFragment;
import com.tornevel.eagle.fragment.interact.FreeRankingFragment;
import com.tornevel.eagle.fragment.interact.SumRankingFragment;

import net.tsz.afinal.FinalBitmap;

public class RankingActivity extends NetBaseActivity {

    private FragmentTabHost tabHost;

    private View currentTabView;

    private View sumTabView;

    private View freeTabView;

    private TextView currentTitle;

    private TextView sumTitle;

    private TextView freeTitle;

    private TextView aboutView;

    /**
     * The last about text for each tab is kept so selectTab can show it again when that tab is
     * chosen; each stays empty until its setter runs.
     */
    public CharSequence currentAbout = "";

    public CharSequence sumAbout = "";

    public CharSequence freeAbout = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.hide();
        // Tabs are built and the first tab selected on every create, also when the page is
        // recreated from saved state.
        {
            setContentView(R.layout.activity_ranking);
            setupTabs();
            // The listener is attached only after the tabs are added, so the initial selection
            // raised no event; this call applies the first tab's styling directly.
            selectTab("currentRanking");
        }
    }

    private void setupTabs() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.fragment_place);
        tabHost.getTabWidget().setDividerDrawable(null);
        // currentRanking
        currentTabView = createTabView(1, "本期排行");
        // The tags currentRanking, sumRanking and freeRanking are the ids that selectTab compares
        // against, so renaming one means changing both places.
        tabHost.addTab(tabHost.newTabSpec("currentRanking").setIndicator(currentTabView),
                CurrentRankingFragment.class, null);
        // sumRanking
        sumTabView = createTabView(2, "总排行");
        tabHost.addTab(tabHost.newTabSpec("sumRanking").setIndicator(sumTabView), SumRankingFragment.class, null);
        // freeRanking
        freeTabView = createTabView(3, "周挑战榜");
        tabHost.addTab(tabHost.newTabSpec("freeRanking").setIndicator(freeTabView), FreeRankingFragment.class, null);
        currentTitle = (TextView) currentTabView.findViewById(R.id.tab_title);
        sumTitle = (TextView) sumTabView.findViewById(R.id.tab_title);
        freeTitle = (TextView) freeTabView.findViewById(R.id.tab_title);
        // The setters look this view up again if it is still null when they run.
        aboutView = (TextView) findViewSafe(R.id.ranking_about_tv);
        tabHost.setOnTabChangedListener(tabChangeListener);
    }

    /**
     * The field initializer runs at construction, before onCreate, so the listener exists when
     * setupTabs attaches it.
     */
    private TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);

    // 供标签切换监听器调用
    static void access$1100(RankingActivity activity, String tabId) {
        activity.selectTab(tabId);
    }

    /**
     * One tab gets a white background with a stone-coloured title and the others get the reverse;
     * an unknown id changes nothing. Every view field is dereferenced, so setupTabs must have run
     * first.
     */
    void selectTab(String tabId) {
        if ("currentRanking".equals(tabId)) {
            currentTabView.setBackgroundColor(getResources().getColor(R.color.white));
            sumTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            freeTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            currentTitle.setTextColor(getResources().getColor(R.color.stone_text_color));
            sumTitle.setTextColor(getResources().getColor(R.color.white));
            freeTitle.setTextColor(getResources().getColor(R.color.white));
            aboutView.setText(currentAbout);
        } else if ("sumRanking".equals(tabId)) {
            currentTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            sumTabView.setBackgroundColor(getResources().getColor(R.color.white));
            freeTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            currentTitle.setTextColor(getResources().getColor(R.color.white));
            sumTitle.setTextColor(getResources().getColor(R.color.stone_text_color));
            freeTitle.setTextColor(getResources().getColor(R.color.white));
            aboutView.setText(sumAbout);
        } else if ("freeRanking".equals(tabId)) {
            currentTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            sumTabView.setBackgroundColor(getResources().getColor(R.color.stone_text_color));
            freeTabView.setBackgroundColor(getResources().getColor(R.color.white));
            currentTitle.setTextColor(getResources().getColor(R.color.white));
            sumTitle.setTextColor(getResources().getColor(R.color.white));
            freeTitle.setTextColor(getResources().getColor(R.color.stone_text_color));
            aboutView.setText(freeAbout);
        }
    }

    /**
     * The display is updated even when another tab is selected, so the about line shows the newest
     * text until the next tab change.
     */
    public void setSumAbout(CharSequence about) {
        if (aboutView == null) {
            aboutView = (TextView) findViewSafe(R.id.ranking_about_tv);
        }
        aboutView.setText(about);
        sumAbout = about;
    }

    public void setFreeAbout(CharSequence about) {
        if (aboutView == null) {
            aboutView = (TextView) findViewSafe(R.id.ranking_about_tv);
        }
        aboutView.setText(about);
        freeAbout = about;
    }

    /**
     * Also relabels the first tab with the period: number "12" gives 第12期, replacing 本期排行. If
     * currentTitle is null, currentTabView must already exist.
     */
    public void setCurrentAbout(CharSequence about, String number) {
        if (aboutView == null) {
            aboutView = (TextView) findViewSafe(R.id.ranking_about_tv);
        }
        aboutView.setText(about);
        if (currentTitle == null) {
            currentTitle = (TextView) currentTabView.findViewById(R.id.tab_title);
        }
        currentTitle.setText(String.format("第%s期", number));
        currentAbout = about;
    }

    /**
     * 格式化字符串
     */
    public SpannableStringBuilder highlightThreeValues(String first, String second, String template) {
        // The template takes two %s values, and the text between the first and last 分, and between
        // the first and last 名, is styled. Example: "得分%s分，排名%s名" with "90" and "3" gives spans
        // [2,4) over "90" and [8,9) over "3". Each marker must occur at least twice, or the start
        // passes the end and setSpan throws.
        String msg = String.format(template, first, second);

        // The enlarged size is in pixels: the about view's current text size plus 20.
        int size = (int) aboutView.getTextSize() + 20;

        SpannableStringBuilder result = new SpannableStringBuilder(msg);
        int fIndex1 = msg.indexOf("分") + 1;
        int fIndex2 = msg.indexOf("名") + 1;
        int lIndex1 = msg.lastIndexOf("分");
        int lIndex2 = msg.lastIndexOf("名");

        result.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), fIndex1, lIndex1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        result.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), fIndex2, lIndex2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        result.setSpan(new AbsoluteSizeSpan(size), fIndex1, lIndex1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        result.setSpan(new AbsoluteSizeSpan(size), fIndex2, lIndex2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return result;
    }

    public SpannableStringBuilder highlightOneValue(String first, String template) {
        String msg = String.format(template, first);

        int size = (int) aboutView.getTextSize() + 20;

        SpannableStringBuilder result = new SpannableStringBuilder(msg);
        // Styles from just after the first 第 up to the last 名. Example: "第5名" gives the span [1,2)
        // over "5".
        int fIndex1 = msg.indexOf("第") + 1;
        int fIndex2 = msg.lastIndexOf("名");

        result.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), fIndex1, fIndex2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        result.setSpan(new AbsoluteSizeSpan(size), fIndex1, fIndex2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return result;
    }

    /**
     * index is not read; the tabs differ only by their title text.
     */
    private View createTabView(int index, String name) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.ranking_tab_view, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_title);
        textView.setText(name);
        return tabView;
    }

    @Override
    public void onBackPressed() {
        // FinalBitmap is given no loading or failure image before the default back handling runs.
        FinalBitmap fb = FinalBitmap.create(this);
        fb.configLoadingImage((Bitmap) null);
        fb.configLoadfailImage((Bitmap) null);
        super.onBackPressed();
    }

}
