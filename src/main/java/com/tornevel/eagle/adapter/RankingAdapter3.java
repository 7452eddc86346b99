/*
 * Fills ranking rows from RankingItemBean records with the name, right and wrong counts, a
 * percentage and an avatar. The first three list positions get a medal image instead of a rank
 * number. Non-empty avatar URLs are loaded through RankingAvatarCallback, which rounds the
 * corners, and empty ones use a fixed default drawable. Each row also gets a click binding that
 * opens the person's home for the bean's uid, which needs the adapter's context to be an Activity.
 */
package com.tornevel.eagle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.advert.PersonHomeClickBinder;
import com.tornevel.eagle.model.RankingItemBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class RankingAdapter3 extends BaseAdapter {
    /**
     * Indexed by list position 0 to 2, giving gold, silver and bronze. It is only read when
     * position is below 3.
     */
    private int[] medalIds = new int[] { R.drawable.ranking_gold_medal,
            R.drawable.ranking_silver_medal, R.drawable.ranking_bronze_medal };
    private List<RankingItemBean> rankingList;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    /**
     * Kept so getView can cast it to Activity when binding the row click.
     */
    private Context context;

    public RankingAdapter3(Context context, List<RankingItemBean> rankingList) {
        this.context = context;
        this.rankingList = rankingList;
        inflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getCount() {
        return rankingList.size();
    }

    @Override
    public Object getItem(int position) {
        return rankingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_talent_ranking, null);
            viewHolder = new ViewHolder();
            viewHolder.usernameView = (TextView) convertView
                    .findViewById(R.id.username_tv);
            viewHolder.avatarView = (ImageView) convertView
                    .findViewById(R.id.avatar_img);
            viewHolder.medalView =  (ImageView) convertView.findViewById(R.id.rankingMedal);
            viewHolder.correctView = (TextView) convertView
                    .findViewById(R.id.correct_tv);
            viewHolder.incorrectView = (TextView) convertView
                    .findViewById(R.id.incorrect_tv);
            viewHolder.correctRateView = (TextView) convertView
                    .findViewById(R.id.correctRate_tv);
            viewHolder.rankingView = (TextView) convertView.findViewById(R.id.ranking);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RankingItemBean bean = rankingList.get(position);
        viewHolder.usernameView.setText(bean.nickname);
        viewHolder.correctView.setText(bean.rightNum);
        viewHolder.incorrectView.setText(bean.errNum);
        // rightRate is a fraction string; "0.856" becomes 85.6 and the int cast truncates it to
        // 85, shown as "85%". A null or non-numeric rate throws.
        int roundedRate = (int) (Float.valueOf(bean.rightRate) * 100.0F);
        viewHolder.correctRateView.setText(String.valueOf(roundedRate) + "%");
        // Both branches set the avatar, so a recycled row never keeps the previous user's picture
        // when the URL is empty.
        boolean hasHeadIcon = !TextUtils.isEmpty(bean.headIcon);
        if (hasHeadIcon) {
            bitmapUtils.display(viewHolder.avatarView, bean.headIcon,
                    new RankingAvatarCallback(RankingAdapter3.this));
              
        } else {
            viewHolder.avatarView.setImageResource(R.drawable.i1);
        }
        // Medals follow list position, not bean.rank, so the list must already be in ranking
        // order. The rank text is replaced by the noWords string on the top three rows.
        if (position < 3) {
            viewHolder.rankingView.setText(R.string.noWords);
            viewHolder.medalView.setVisibility(View.VISIBLE);
            viewHolder.medalView.setImageResource(medalIds[position]);
        } else {
            viewHolder.rankingView.setText(bean.rank);
            viewHolder.medalView.setVisibility(View.GONE);
        }
        
        // A new binder runs on every call, so a recycled row's click is rebound to the current
        // uid. A context that is not an Activity throws ClassCastException here.
        new PersonHomeClickBinder().bindPersonHomeClick((Activity) context, convertView, bean.uid);
        return convertView;
    }

    public final class ViewHolder {
        public TextView usernameView;
        public ImageView avatarView;
        public TextView correctView;
        public TextView incorrectView;
        public TextView correctRateView;
        public TextView rankingView;
        public ImageView medalView;
    }
}
