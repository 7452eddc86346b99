/*
 * Daily punch-card dialog fragment with two states: a punch view holding six card buttons, and a
 * result view with tips, a rating and a card image. When made by newInstance, it opens straight in
 * the result state using the saved bean and card number. When it has no arguments, a card click
 * sends a request, and PunchResultCallback fills the result view through the package-visible
 * fields.
 */
package com.tornevel.eagle.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import com.tornevel.eagle.model.DailyPunchSubmitBean;

import java.util.HashMap;

public class PunchCardDialog extends DialogFragment {

	@ViewInject(R.id.task_content)
	TextView contentView;
	@ViewInject(R.id.task_punch)
	View punchView;
	@ViewInject(R.id.task_result)
	View resultView;
	@ViewInject(R.id.punch_success_img)
	ImageView successImage;
	@ViewInject(R.id.ratingBar)
	RatingBar ratingBar;
	@ViewInject(R.id.close_img)
	private ImageView closeImage;

	/**
	 * Card images in button order, so card number n maps to CARD_PICS[n - 1].
	 */
	private static final int[] CARD_PICS = { R.drawable.pic1, R.drawable.pic2, R.drawable.pic3,
			R.drawable.pic4, R.drawable.pic5, R.drawable.pic6 };

	/**
	 * 打卡已提交：直接显示结果（提示语与所翻卡片）
	 */
	public static PunchCardDialog newInstance(DailyPunchSubmitBean submitBean, int cardNo) {
		PunchCardDialog dialog = new PunchCardDialog();
		Bundle args = new Bundle();
		args.putSerializable("submitBean", submitBean);
		args.putInt("cardNo", cardNo);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_punch, container, false);
		// Fills the @ViewInject fields from the inflated view; it has to run before closeImage or
		// any other injected field is used, or they are null.
		ViewUtils.inject(this, view);
		closeImage.setOnClickListener(new PunchCloseClickListener(this));
		if (getArguments() != null) {
			DailyPunchSubmitBean submitBean = (DailyPunchSubmitBean) getArguments().getSerializable("submitBean");
			int cardNo = getArguments().getInt("cardNo");
			contentView.setText(submitBean.punchTips);
			punchView.setVisibility(View.GONE);
			resultView.setVisibility(View.VISIBLE);
			// Card numbers outside 1 to 6 leave the image as the layout sets it; for example, 3
			// shows pic3, while 0 or 7 changes nothing.
			if (cardNo >= 1 && cardNo <= CARD_PICS.length) {
				successImage.setImageResource(CARD_PICS[cardNo - 1]);
			}
		}
		return view;
	}

	@OnClick({ R.id.card_btn_1, R.id.card_btn_2, R.id.card_btn_3,
			R.id.card_btn_4, R.id.card_btn_5, R.id.card_btn_6 })
	public void punchCar(View view) {
		// The clicked button is passed on to the callback, so it can pick the matching card image
		// when the reply arrives.
		NetBaseActivity activity = (NetBaseActivity) getActivity();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppConfig.versionName);
		params.put("ctype", "1");
		String url = AppConfig.baseUrl + "getTaskRankForV12";
		HttpHelper.request(activity, url, new PunchResultCallback(this,activity,view), params);
	}
}
