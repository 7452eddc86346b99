/*
 * Opens the program tapped in the interaction list, but only when the activity allows interaction.
 * First it resubmits a stored unsent quiz result. Then programType picks the screen: "0" opens
 * StoneActivity with the program id and title, "1" opens the daily question, and any other value
 * opens the singing screen.
 */
package com.tornevel.eagle.activity.interact;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.activity.interact.newsinging.NewSingingMainActivity;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.InteractBean;

/**
 * 节目列表项点击事件
 */
class InteractItemClickListener implements AdapterView.OnItemClickListener {

    final InteractActivity activity;

    InteractItemClickListener(InteractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int p, long i) {
        if (activity.canInteract()) {
            // 判断是否有提交失败的结果数据，再次提交
            int SubmitResult = Prefs.getInt2("shifoutijiao");
            if (SubmitResult == 1) {
                // The resubmission is started and the program still opens right away; the flag is
                // cleared later by ResultUploadCallback only if the upload succeeds.
                activity.submitFreeQuizResult();
            }
            
            // The index comes from the row id i, not the position p, and passes through a string
            // into an int; the adapter's item ids must therefore match indexes into interacts.
            InteractBean interact = activity.interacts.get(Integer.parseInt(new StringBuilder(String.valueOf(i)).toString()));
            if (interact.programType.equals("0")) {
                Intent intent = new Intent(activity, StoneActivity.class);
                intent.putExtra("id", interact.programId);
                intent.putExtra("title", interact.programTitle);
                activity.startActivity(intent);
            } else if (interact.programType.equals("1")) {
            	//每日一问
                Intent intent = new Intent(activity, EveryQuestionsActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, NewSingingMainActivity.class);
                activity.startActivity(intent);
            }

        }
    }
}
