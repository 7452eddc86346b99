/*
 * Lets the user name a custom schedule plan. onCreateView inflates the layout, injects the button
 * and the text field, and gives the button a CustomScheduleNameClickListener bound to this
 * fragment. toAddSchedule checks the typed name, then either opens CreateScheduleActivity with it
 * through the host activity or shows a prompt toast.
 */
package com.tornevel.eagle.fragment.schedule;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.CommonScheduleTypeListActivity;
import com.tornevel.eagle.activity.schedule.CreateScheduleActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 自定义计划 -添加自定义计划名称
 */
public class CustomScheduleFragment extends Fragment {

    @ViewInject(R.id.addScheduleBtn)
    LinearLayout addButton;

    @ViewInject(R.id.inputScheduleName)
    EditText nameInput;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_schedule_custom_schedule,
                container, false);
        ViewUtils.inject(this, rootView);
        addButton.setOnClickListener(new CustomScheduleNameClickListener(this));
        return rootView;
    }

    /**
     * 自定义计划名称 按钮事件，跳转到创建计划
     * 
     * @param view
     */
    public void toAddSchedule(View view) {
        String planName = nameInput.getText().toString();
        // Accepts 1 to 14 characters: isEmpty already rules out an empty name, and length < 15
        // sends a 15-character name to the toast branch.
        if (!TextUtils.isEmpty(planName) && planName.length() > 0
                && planName.length() < 15) {
            // The name travels under the key planName. The host is finished after the jump, and
            // both casts require a CommonScheduleTypeListActivity host.
            Bundle binder = new Bundle();
            binder.putString("planName", planName);
            // 跳转至创建计划页面
            ((CommonScheduleTypeListActivity) getActivity())
                    .jumpWithExtras(CreateScheduleActivity.class,
                            binder);
            (getActivity()).finish();
        } else {
            ((CommonScheduleTypeListActivity) getActivity()).showToastResource(
                    R.string.pleaseInputScheduleName);
        }

    }

}
