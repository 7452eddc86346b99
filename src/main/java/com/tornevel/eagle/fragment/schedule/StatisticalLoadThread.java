/*
 * Worker thread that reads all children from ChildrenDao off the calling thread and sends the list
 * to the fragment's handler as message 0. On DbException the trace is printed and no message is
 * sent, so loadCount is not reached.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Message;

import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.model.ChildrenBean;

import java.util.ArrayList;

class StatisticalLoadThread extends Thread {
    
    StatisticalLoadThread(StatisticalFragment f) {
        statisticalFragment = f;
    }
    
    final StatisticalFragment statisticalFragment;

    @Override
    public void run() {
        ChildrenDao childDao = ChildrenDao.getInstance(statisticalFragment.getActivity());
        try {
            ArrayList<ChildrenBean> list = (ArrayList<ChildrenBean>) childDao.getChildren();
            Message msg = statisticalFragment.handler.obtainMessage();
            msg.obj = list;
            msg.what = 0;
            statisticalFragment.handler.sendMessage(msg);
        } catch (com.lidroid.xutils.exception.DbException e) {
            e.printStackTrace();
        }
    }
}
