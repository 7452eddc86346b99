/*
 * Fills a StatisticalFragment's statistics screen from a JSON reply. Gson parses the text into a
 * StatisticalBean, and its values are written into the fragment's views: start date, persistence
 * days, total time, flower count and rate. The done days are then marked on the map view, and the
 * bean is posted to the fragment's handler as message 1.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Message;

import android.view.View;
import com.tornevel.eagle.model.StatisticalBean;
import com.tornevel.eagle.net.DataLoadCallback;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.util.NumberUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;

class StatisticsLoader extends DataLoadCallback {
	final StatisticalFragment fragment;

	StatisticsLoader(StatisticalFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public void onDataLoaded(String str) {
		StatisticalBean fromJson = new Gson().fromJson(str, StatisticalBean.class);
		try {
			// The server date is reparsed and shown with the pattern yyyy年MM月dd日; if it fails to
			// parse, only the stack trace is printed and the other views are still filled.
			this.fragment.dateTextView.setText("从" + DateUtils2.formatDate(DateUtils2.parseDate(fromJson.from), "yyyy年MM月dd日") + "开始");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.fragment.persistDaysTextView.setText(String.valueOf(fromJson.persistDays));
		// totalTime is divided by 60 and shown with two decimals plus an "h", so a quotient of 1.5
		// becomes "1.50h".
		double divide = NumberUtils.divide(fromJson.totalTime, 60.0d, 2, 6);
		String format = new DecimalFormat("#0.00").format(divide);
		this.fragment.totalTimeTextView.setText(format + "h");
		this.fragment.flowerNumTextView.setText(String.valueOf(fromJson.flowerNum));
		// When rate is missing the whole rate row is hidden; otherwise its string form gets a "%"
		// appended before formatting.
		if (fromJson.rate != null) {
			this.fragment.rateTextView.setText(String.format("累计时间超过了全国%s的小朋友，继续坚持哦", String.valueOf(fromJson.rate) + "%"));
		} else {
			this.fragment.rateLayout.setVisibility(View.GONE);
		}
		this.fragment.mapView.markSelectedDays(fromJson.doneDate, fromJson.from);
		// The message carries the parsed bean in obj with what set to 1, so the handler receives
		// the same data the views were filled from.
		Message obtainMessage = this.fragment.handler.obtainMessage();
		obtainMessage.obj = fromJson;
		obtainMessage.what = 1;
		this.fragment.handler.sendMessage(obtainMessage);
	}
}
