/*
 * Applies load results to StatisticalFragment. Message 0, and any code other than 0 or 1, stores
 * the children list read by StatisticalLoadThread and requests counts. Message 1 carries a
 * StatisticalBean; it adds one avatar per child and marks the selected child as done.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Handler;
import android.os.Message;

import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.model.StatisticalBean;

import java.util.ArrayList;

class StatisticalHandler extends Handler {
    
    StatisticalHandler(StatisticalFragment f) {
        statisticalFragment = f;
    }
    
    final StatisticalFragment statisticalFragment;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            if (msg.obj != null) {
                statisticalFragment.children = (ArrayList<ChildrenBean>) msg.obj;
            } else {
                // With no children list, a placeholder avatar from a blank ChildrenBean is added
                // before counts are requested.
                statisticalFragment.addChildHeader(new ChildrenBean(), false);
            }

            statisticalFragment.loadCount("");
            break;
        case 1:
            if (msg.obj != null) {
                StatisticalBean statisticalBean = (StatisticalBean) msg.obj;
                ArrayList<ChildrenBean> children = statisticalBean.children;
                // childCount is set before the loop because addChildHeader reads it to decide on
                // the done mark and click listener.
                statisticalFragment.childCount = children.size();
                for (int i = 0; i < statisticalFragment.childCount; i ++) {
                    ChildrenBean childrenBean = children.get(i);
                    if (statisticalBean.selectChidId != null
                            && statisticalBean.selectChidId.equals(childrenBean.getChildId())) {
                        statisticalFragment.addChildHeader(childrenBean, true);
                    } else {
                        statisticalFragment.addChildHeader(childrenBean, false);
                    }
                }
                
                // A result with no children adds a placeholder avatar only if a database children
                // list was stored earlier.
                if (statisticalFragment.childCount == 0 && statisticalFragment.children != null) {
                    statisticalFragment.addChildHeader(new ChildrenBean(), false);
                }
            }
            break;
        default:
            statisticalFragment.children = (ArrayList<ChildrenBean>) msg.obj;

            statisticalFragment.loadCount("");
            break;
        }
    }
}
