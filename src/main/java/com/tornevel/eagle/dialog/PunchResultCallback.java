/*
 * Handles the reply to a card click. It parses the JSON body into a TaskRankBean, writes its
 * message and today's credit into the dialog, and swaps the punch view for the result view. It
 * then shows the image of the card that was clicked.
 */
package com.tornevel.eagle.dialog;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.TaskRankBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

class PunchResultCallback extends BaseJsonCallback {
	final PunchCardDialog dialog;
	private final View view;

	PunchResultCallback(PunchCardDialog dialog, DialogCallback callback,
			View view) {
		super(callback);
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public void onMessage(String msg) {
		Gson gson = new Gson();
		TaskRankBean taskRankBean = gson.fromJson(msg, TaskRankBean.class);
		dialog.contentView.setText(taskRankBean.msg);
		dialog.ratingBar.setRating(taskRankBean.todayCredit);
		dialog.punchView.setVisibility(View.GONE);
		dialog.resultView.setVisibility(View.VISIBLE);
		// Maps the clicked button id to its image in the same order as CARD_PICS; any other id
		// leaves the image unchanged.
		switch (view.getId()) {
		case R.id.card_btn_1:
			dialog.successImage.setImageResource(R.drawable.pic1);
			break;
		case R.id.card_btn_2:
			dialog.successImage.setImageResource(R.drawable.pic2);
			break;
		case R.id.card_btn_3:
			dialog.successImage.setImageResource(R.drawable.pic3);
			break;
		case R.id.card_btn_4:
			dialog.successImage.setImageResource(R.drawable.pic4);
			break;
		case R.id.card_btn_5:
			dialog.successImage.setImageResource(R.drawable.pic5);
			break;
		case R.id.card_btn_6:
			dialog.successImage.setImageResource(R.drawable.pic6);
			break;
		}
	}
}
