/*
 * Lists feedback entries, each showing the question, its time, the reply and the reply time. Rows
 * reuse views through a FeedbackViewHolder kept in the view's tag. When there is no answer the
 * reply text is empty and the reply time is hidden; otherwise the answer is rendered as HTML and
 * its time shown.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.FeedbackBean;
import com.tornevel.eagle.util.DateUtils2;

import java.util.ArrayList;

public class FeedbackAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	
	private ArrayList<FeedbackBean> feedbacks;

	public FeedbackAdapter(Context context,ArrayList<FeedbackBean> feedbacks){
		this. feedbacks=feedbacks;
		inflater=LayoutInflater.from(context);
	}
	
	public int getCount() {
		return feedbacks.size();
	}

	public Object getItem(int arg0) {
		return feedbacks.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int arg0, View convertView, ViewGroup arg2) {
		FeedbackViewHolder holder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_feedback,null);
			holder=new FeedbackViewHolder();
			holder.contentView=(TextView)convertView.findViewById(R.id.feedbackContentTv);
			holder.timeView=(TextView)convertView.findViewById(R.id.feedbackTimeTv);
			holder.replyView=(TextView)convertView.findViewById(R.id.replyTv);
			holder. replyTimeView=(TextView)convertView.findViewById(R.id.replyTvTimeTv);
			convertView.setTag(holder);
		}else{
			holder=(FeedbackViewHolder)convertView.getTag();
		}
		FeedbackBean bean=feedbacks.get(arg0);
		// Appending "" turns a null problem into the text "null" instead of passing null to
		// setText.
		holder.contentView.setText(bean.problem+"");
		holder.timeView.setText(DateUtils2.formatWithPattern(bean.feedbackTime, ""));
		boolean flag=TextUtils.isEmpty(bean. answer);
		// The answer goes through Html.fromHtml, so tags inside it are shown as styled text, not
		// as literal markup.
		Spanned replyText=Html.fromHtml(""+(flag?"":bean.answer));
		holder.replyView.setText(replyText);
		// Visibility is set in both branches because a recycled row may carry the other state from
		// an earlier entry.
		if(flag){
			holder.replyTimeView.setVisibility(View.GONE);
		}else{
			holder.replyTimeView.setText(DateUtils2.formatWithPattern(bean.answerTime, ""));
			holder.replyTimeView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	private class FeedbackViewHolder{
	     TextView contentView;
	     
	     TextView timeView;
	     
	     TextView replyView;
	     
	     TextView replyTimeView;
	     
	}

}
