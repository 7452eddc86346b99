/*
 * Parses the server's learning-list reply and hands the resulting list to the activity, its audio
 * control bar and its list adapter. If the parser returns null, it shows the parser's error
 * message instead.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.callback.JsonCallback;
import com.tornevel.base.http.RequestConfig;
import com.tornevel.base.model.LearnItemVO;
import com.tornevel.englishlearning.parser.LearnListParser;

import java.util.ArrayList;

class LearnListResponseHandler extends JsonCallback {
    final EnglishLearningDetailActivity detailActivity;

    LearnListResponseHandler(EnglishLearningDetailActivity ds, RequestConfig b) {
        super(b);
        detailActivity = ds;
    }

    @Override
    public void onSuccess(String result) {
        LearnListParser parser = new LearnListParser();
        ArrayList<LearnItemVO> result1 = parser.parse(result);
        if (result1 != null) {
            detailActivity.items = result1;
            detailActivity.audioControlBar.setLearnList(detailActivity.items);
            detailActivity.adapter.setItems(detailActivity.items);
            // Without this call the list would keep drawing the old items.
            detailActivity.adapter.notifyDataSetChanged();
        } else {
            //    弹层显示错误提示
            detailActivity.showMessage(parser.errorMessage);
        }
    }
}
