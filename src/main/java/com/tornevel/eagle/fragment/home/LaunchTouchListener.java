package com.tornevel.eagle.fragment.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.common.Prefs;

class LaunchTouchListener implements View.OnTouchListener {

	final LaunchFragment fragment;

	LaunchTouchListener(LaunchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only ACTION_DOWN acts. With a stored uid it opens MainActivity and finishes this
		// activity; with an empty uid the touch does nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 按下手指时触发。
			// 检查uid，如果有uid，说明用户不是第一次进入，直接跳过引导页，进入首页
			if (!TextUtils.isEmpty(Prefs.getString2("uid"))) {
				fragment.getActivity().startActivity(new Intent(fragment.getActivity(), MainActivity.class));
				fragment.getActivity().finish();
			}
			break;
		default:
			break;
		}
		// Every event is consumed, including those that start no navigation.
		return true;// true表示消耗该事件。
	}
}
