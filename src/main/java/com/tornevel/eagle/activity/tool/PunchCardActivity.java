/*
 * Daily card-punching screen that shows a grid of cards backed by one list shared with the
 * adapter. On create it picks a source for that list: the local card store if a punch was recorded
 * today, the dailyPunch endpoint if the user is logged in, or otherwise six blank cards. Server
 * results pass through buildCardList, which assigns distinct star values and saves the cards. A
 * CARD_FLIP broadcast marks the page as punched.
 */
package com.tornevel.eagle.activity.tool;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.CardAdapter;
import com.tornevel.eagle.advert.CardDao;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.CardBean;
import com.tornevel.eagle.model.DailyPunchBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.view.PicGridView;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 打卡集星
 */
public class PunchCardActivity extends NetBaseActivity {
    /**
     * These fields are filled by ViewUtils.inject in initViews and are null before that call.
     */
    @ViewInject(parentId = R.id.titleLayout, value = R.id.backBtn)
    private ImageButton backButton;
    @ViewInject(parentId = R.id.titleLayout, value = R.id.moreBtn)
    private ImageButton moreButton;
    @ViewInject(parentId = R.id.titleLayout, value = R.id.title)
    private TextView titleView;
    @ViewInject(R.id.cardGridView)
    private PicGridView cardGrid;
    @ViewInject(R.id.webContent)
    private WebView webContent;
    @ViewInject(R.id.topTv)
    TextView topTextView;
    CardAdapter cardAdapter;
    ArrayList<CardBean> cards;
    private CardDao cardDao;
    /**
     * A non-static inner receiver, so it can update topTextView directly; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    private CardFlipReceiver flipReceiver = new CardFlipReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.hide();
        setContentView(R.layout.activity_punch_card);
        backEventKey = "klj-241-xxdk-0-icon-t-back";
        // initViews must run first because it creates cards, cardAdapter and cardDao, which the
        // local branches below rely on.
        initViews();
        // A punch recorded today takes priority over login state: a logged-in user who already
        // punched is served from the local store with no request.
        if (isPunchedToday()) {
            loadSavedCards();
        } else if (AppUtils.isLoggedIn(this)) {
            loadDailyPunch();
        } else {
            initCards();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tornevel.eagle.action.CARD_FLIP");
        registerReceiver(flipReceiver, intentFilter);
    }

    private void initCards() {
        // Builds six unpunched cards numbered 1 to 6 with zero stars. It swaps them into the
        // shared list in place, so the adapter's reference stays valid.
        ArrayList<CardBean> arrayList = new ArrayList<CardBean>();
        for (int i = 0; i < 6; i++) {
            CardBean cardBean = new CardBean();
            cardBean.isPunched = false;
            cardBean.baseStars = 0;
            cardBean.isSelected = false;
            cardBean.no = i + 1;
            arrayList.add(cardBean);
        }
        cards.clear();
        cards.addAll(arrayList);
        cardAdapter.notifyDataSetChanged();
    }

    private void loadSavedCards() {
        topTextView.setText("今日已打卡");
        try {
            // cards is cleared before the read, so a null or empty result leaves the grid with no
            // cards; a storage error is only logged and printed.
            cards.clear();
            List<CardBean> cardBeanArrayList = cardDao.loadCards();
            if (cardBeanArrayList != null && cardBeanArrayList.size() > 0) {
                cards.addAll(cardBeanArrayList);
            }
            cardAdapter.notifyDataSetChanged();
        } catch (DbException e) {
            LogUtils.logError("DbException", "数据存储出错！");
            e.printStackTrace();
        }
    }

    private boolean isPunchedToday() {
        // True when the time stored under punch_card_time falls on the current day, as judged by
        // DateUtils2.isSameDay.
        return DateUtils2.isSameDay(
                PreferenceUtil.getLong2("punch_card_time"));
    }

    private void initViews() {
        ViewUtils.inject(this);

        backButton.setImageResource(R.drawable.iocn_back);
        backButton.setOnClickListener(new PunchCardBackListener(this));

        moreButton.setImageResource(R.drawable.icon_title_ranking);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(new PunchCardRankListener(this));

        titleView.setText(R.string.punch_card);
        cards = new ArrayList<CardBean>();

        cardAdapter = new CardAdapter(this, cards);
        cardGrid.setAdapter(cardAdapter);
        cardDao = CardDao.getInstance(this);
        String content = PreferenceUtil.getString2("punch_directions");
        webContent.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
    }

    /**
     * 加载每日打卡信息
     */
    private void loadDailyPunch() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "dailyPunch", new PunchCardCallback(this, this), params);
    }

    /**
     * 根据后台生成的数据构造当日打卡的数据列表
     */
    final ArrayList<CardBean> buildCardList(DailyPunchBean dailyPunchBean) {
        // Creates one card per entry of starCardsArray. Only the array's length is read here, and
        // every card copies isPunched.
        ArrayList<CardBean> cardBeanArrayList = new ArrayList<CardBean>();
        for (int i = 0; i < dailyPunchBean.starCardsArray.length; i++) {
            CardBean cardBean = new CardBean();
            cardBean.isPunched = dailyPunchBean.isPunched;
            cardBean.baseStars = 0;
            cardBean.isSelected = false;
            cardBean.no = i + 1;
            cardBeanArrayList.add(cardBean);
        }
        if (dailyPunchBean.isPunched) {
            // cardIndex is 1-based: cardIndex 3 selects the third card, at list position 2, and
            // that card takes the server's baseStars.
            CardBean selectedCardBean = cardBeanArrayList.get(dailyPunchBean.cardIndex - 1);
            if (selectedCardBean != null) {
                selectedCardBean.baseStars = dailyPunchBean.baseStars;
                selectedCardBean.isSelected = true;
            }
            // Candidate star values are 1 to 10. The selected card's value is taken out so that no
            // other card repeats it; a baseStars outside that range removes nothing.
            ArrayList<Integer> unusedIntegers = new ArrayList<Integer>();
            for (int i = 1; i <= 10; i++) {
                unusedIntegers.add(i);
            }
            // The Integer cast makes remove delete that value rather than the element at that
            // index.
            unusedIntegers.remove((Integer) selectedCardBean.baseStars);

            Random random = new Random();
            // Each other card draws one remaining value and removes it, which keeps all values
            // distinct. Example: a selected baseStars of 4 leaves 1, 2, 3 and 5 to 10; if the next
            // card draws 7, eight values remain. The pool has enough values for at most ten cards.
            for (int i = 0; i < cardBeanArrayList.size(); i++) {
                CardBean cardBean = cardBeanArrayList.get(i);
                if (cardBean.no != selectedCardBean.no) {
                    cardBean.baseStars = unusedIntegers.get(random.nextInt(unusedIntegers.size()));
                    unusedIntegers.remove((Integer) cardBean.baseStars);
                }
            }
            // Cards are saved only when the server reports today as punched; a storage error is
            // logged and the built list is still returned.
            CardDao cardDao = CardDao.getInstance(this);
            try {
                cardDao.saveCards(cardBeanArrayList);
            } catch (DbException e) {
                LogUtils.logError("DbException", "数据存储出错！");
                e.printStackTrace();
            }
        }
        return cardBeanArrayList;
    }

    /**
     * Public, with a single View parameter, which is the shape an XML onClick attribute needs. It
     * reports the event and opens StarShopActivity with showBackBtn set.
     */
    public void jumpStarShop(View view) {
        LogUtils.reportControl(PunchCardActivity.this, "klj-241-xxdk-0-link-t-xxsd");
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBackBtn", true);
        jumpActivity(StarShopActivity.class, bundle);
    }

    private class CardFlipReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            topTextView.setText("今日已打卡");
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(flipReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 7871 returning RESULT_OK triggers a fresh dailyPunch request; other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 7871) {
            loadDailyPunch();
        }
    }
}
