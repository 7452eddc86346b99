/*
 * Shows task entries as rows with an icon loaded from a URL, a title and a description, reusing
 * rows through a holder in the view tag. The task list is a public field, so callers can read or
 * swap it directly, and every lookup goes through it.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.TaskInfoBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class TaskAdapter extends BaseAdapter {

    /**
     * The empty initial list is overwritten by the constructor. It is public, so callers may
     * replace it outside the adapter.
     */
    public ArrayList<TaskInfoBean> taskList = new ArrayList<TaskInfoBean>();
    private BitmapUtils bitmapUtils;

    public TaskAdapter(Context context, ArrayList<TaskInfoBean> taskList) {
        this.taskList = taskList;
        // The loader keeps the library defaults, since no loading image, failure image or pool
        // size is set here.
        this.bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public Object getItem(int position) {
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The bean is fetched before the recycle check; an out-of-range position throws before any
        // view work.
        TaskInfoBean taskInfo = taskList.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            // The inflater comes from the parent's context on each new row, not from the
            // constructor's context.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.task_item, null);
            mHolder = new ViewHolder();
            mHolder.iconView = (ImageView) convertView
                    .findViewById(R.id.task_img);
            mHolder.titleView = (TextView) convertView
                    .findViewById(R.id.task_title);
            mHolder.descView = (TextView) convertView
                    .findViewById(R.id.task_text);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The icon is loaded on every bind, including recycled rows, so each row shows its own
        // task's image.
        bitmapUtils.display(mHolder.iconView, taskInfo.taskNameIcon);
        mHolder.titleView.setText(taskInfo.taskNameTitle);
        mHolder.descView.setText(taskInfo.taskNameDesc);
        return convertView;
    }

    private class ViewHolder {
        private ImageView iconView;
        private TextView titleView, descView;
    }

}
