/*
 * Shows vote options from ChooseBean entries, each with its text, a progress bar for its rate and,
 * while voting is open, a support button. The constructor casts the context to VoteActivity, which
 * is then used for login checks and the success callback. A tap on an option not yet voted for
 * goes through VoteClickListener, which checks the shared voted flag and calls vote. The server's
 * reply reaches VoteActivity.onVoteSuccess through VoteUploadCallback.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.event.VoteActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.ChooseBean;

import java.util.ArrayList;
import java.util.HashMap;

public class VoteAdapter extends BaseAdapter {

	private ArrayList<ChooseBean> choices = new ArrayList<ChooseBean>();
	private LayoutInflater inflater;
	VoteActivity activity;
	/**
	 * Set to true once a row for an option already voted for has been bound, and read by
	 * VoteClickListener to block another vote. Nothing in this adapter sets it back to false.
	 */
	boolean voted;
	private String activityId;
	private boolean canVote;

	public VoteAdapter(Context context, ArrayList<ChooseBean> choices,
			String activityId, boolean canVote) {
		inflater = LayoutInflater.from(context);
		this.choices = choices;
		// Throws ClassCastException if the context passed in is not a VoteActivity.
		activity = (VoteActivity) context;
		this.activityId = activityId;
		this.canVote = canVote;
	}

	@Override
	public int getCount() {
		return choices.size();
	}

	@Override
	public Object getItem(int position) {
		return choices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoteViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.vote_item, null);
			viewHolder = new VoteViewHolder();
			viewHolder.voteBtn = (Button) convertView
					.findViewById(R.id.vote_btn);
			viewHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.vote_probar);
			viewHolder.voteText = (TextView) convertView
					.findViewById(R.id.vote_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VoteViewHolder) convertView.getTag();
		}

		ChooseBean bean = choices.get(position);
		viewHolder.voteText.setText(bean.activityContent);
		// vote progress bar
		int process = (int) (bean.rate * 100.0);
		viewHolder.progressBar.setProgress(process);

		Resources res = activity.getResources();
		// Both drawables are loaded on every bind. setBounds is needed because
		// setCompoundDrawables draws each drawable at its existing bounds, which are set here to
		// its minimum width and height.
		Drawable supportDrawable = res.getDrawable(R.drawable.support);

		Drawable notSupportDrawable = res.getDrawable(R.drawable.not_support);
        //当前是投票活动，更改按钮状态
		if (canVote) {
            //投过票
			if (bean.votedItem) {
				supportDrawable.setBounds(0, 0,
						supportDrawable.getMinimumWidth(),
						supportDrawable.getMinimumHeight());
				viewHolder.voteBtn.setCompoundDrawables(null, supportDrawable,
						null, null);
				// This is set during binding, so voted only becomes true after such a row has
				// actually been drawn.
				voted = true;
			}
            //没有投过票
			else {
				notSupportDrawable.setBounds(0, 0,
						notSupportDrawable.getMinimumWidth(),
						notSupportDrawable.getMinimumHeight());
				viewHolder.voteBtn.setCompoundDrawables(null,
						notSupportDrawable, null, null);
				// vote button click listener
				viewHolder.voteBtn.setOnClickListener(new VoteClickListener(this, bean));
			}
        } else {
            // GONE hides the button and also removes the space it takes in the row.
            viewHolder.voteBtn.setVisibility(View.GONE);
        }
		return convertView;
	}

    final void vote(ChooseBean bean) {
        // The request is sent only when the activity's ensureLoggedIn returns true. Otherwise
        // nothing is posted.
        if (this.activity.ensureLoggedIn()) {
            // 投票
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("uid", Prefs.getString2("uid"));
            params.put("vsn", AppConfig.versionName);
            params.put("ctype", "1");
            params.put("activityId", this.activityId);
            params.put("voteId", bean.id);
            // The activity also serves as the DialogCallback given to VoteUploadCallback.
            HttpHelper.post(activity, AppConfig.baseUrl
                            + "participateUploadPicType2",
                    new VoteUploadCallback(this, activity), params);
        }
    }

	private class VoteViewHolder {
		private Button voteBtn;
		private TextView voteText;
		private ProgressBar progressBar;
	}
}
