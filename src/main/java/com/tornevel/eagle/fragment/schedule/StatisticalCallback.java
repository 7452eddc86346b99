/*
 * Fills the statistics fragment from the server's reply. After parsing it into a StatisticalBean,
 * it either restarts MainActivity when a refresh is required, or writes the start date,
 * persistence days, total time and flower count into the fragment's views. It then feeds the done
 * dates to the distribution map and posts the bean to the fragment's handler as message 1.
 */
package com.tornevel.eagle.fragment.schedule;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.model.StatisticalBean;
import com.tornevel.eagle.net.ToastCallback;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.util.TimeUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

class StatisticalCallback extends ToastCallback {
	final StatisticalFragment statisticalFragment;
	
	StatisticalCallback(StatisticalFragment statisticalFragment){
		this.statisticalFragment = statisticalFragment;
	}

	@Override
	public void onSuccess3(String resp) {

		Gson gson = new Gson();
		StatisticalBean bean = gson.fromJson(resp,StatisticalBean.class);
		if (bean.success) {
			SchedulePrefs.markTodayScheduleChanged();
			if (bean.needRefresh) {
				Intent intent = new Intent(statisticalFragment.getActivity(), MainActivity.class);
				intent.setFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
				statisticalFragment.getActivity().startActivity(intent);
				statisticalFragment.getActivity().finish();
				Toast.makeText(statisticalFragment.getActivity(), R.string.delete_info, Toast.LENGTH_LONG).show();
			} else {
				try {
					statisticalFragment.dateView.setText(""+DateUtils2.formatDate(DateUtils2
							.parseToMillis(bean.from),
							"")+"");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				statisticalFragment.persistDaysView.setText(String.valueOf(bean.persistDays));
				
				// The total is divided by 60 to two decimals with half-even rounding, so 125
				// becomes 2.08.
				double timeCount = TimeUtil.divideWithScale(bean.totalTime, 60f, 2, BigDecimal.ROUND_HALF_EVEN);
				String time = new DecimalFormat("").format(timeCount);
				statisticalFragment.totalTimeView.setText(time+"");
				statisticalFragment.flowerNumView.setText(String.valueOf(bean.flowerNum));
				statisticalFragment.rateLayout.setVisibility(View.GONE);
				statisticalFragment.distributionMap.setData(bean.doneDate,bean.from);
				
				// The handler receives the bean later on its own looper, after this method has
				// returned.
				Message msg = statisticalFragment.handler.obtainMessage();
				msg.obj = bean;
				msg.what = 1;
				statisticalFragment.handler.sendMessage(msg);
				
			}
		}
	}
}
