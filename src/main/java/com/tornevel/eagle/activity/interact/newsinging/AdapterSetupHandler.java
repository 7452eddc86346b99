/*
 * Handles message code 1 and ignores every other code. It stores the activity's trimmed answer
 * text under the preference keys "zi" and "zi2" and marks the answer visible. It then installs a
 * new OptionGridAdapter over activity.optionSlots in the option grid.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

class AdapterSetupHandler extends Handler {
    final NewSingingEveryActivity activity;

    AdapterSetupHandler(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                String selectedText = activity.answerContent.trim().toString();
                PreferenceUtil.putString("zi", selectedText + "");
                PreferenceUtil.putString("zi2", selectedText + "");
                Log.e("zi", PreferenceUtil.getStringWithDefault("zi", ""));
                Log.e("idcar", PreferenceUtil.getInt("idcar") + "");
                // answerVisible is already true when the new adapter is created and attached
                // below.
                activity.answerVisible = true;
                // A fresh adapter replaces the grid's current one. Its column keys "ItemText" and
                // "textView1" map, in order, onto R.id.ItemText and R.id.textView1 in the
                // gvitemactivity layout.
                OptionGridAdapter gridAdapter = new OptionGridAdapter(activity, activity.optionSlots,
                        R.layout.gvitemactivity,
                        new String[] {"ItemText", "textView1"},
                        new int[] {R.id.ItemText, R.id.textView1},
                        "gvitemactivity", Boolean.valueOf(true));
                activity.optionGrid.setAdapter(gridAdapter);
                break;
            default:
                break;
        }
    }
}
