/*
 * Feeds a grid with one cell per EnglishLevelBean from the grade's gradesAndBooks list. Each cell
 * shows the grade picture, loaded through xUtils BitmapUtils, and its gradeDesc, and a tap goes to
 * a GradeClickListener built for that grade. The list is kept by reference, so changes to it show
 * after notifyDataSetChanged.
 */
package com.tornevel.eagle.adapter.learning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.EnglishLevelBean;
import com.tornevel.eagle.model.LevelListGrade;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * 年级格子，点击进入该年级的书目列表
 */
public class LevelsGridAdapter extends BaseAdapter {
	Context context;
	private List<EnglishLevelBean> grades;
	private BitmapUtils imageLoader;

	public LevelsGridAdapter(Context context, LevelListGrade grade) {
		this.context = context;
		this.grades = grade.gradesAndBooks;
		this.imageLoader = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		// A null gradesAndBooks gives an empty grid instead of throwing here.
		return grades == null ? 0 : grades.size();
	}

	@Override
	public Object getItem(int position) {
		return grades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled view skips inflation but is still rebound below, including a new click
			// listener for the grade now at this position.
			convertView = LayoutInflater.from(context).inflate(R.layout.englevels_item, null);
		}
		EnglishLevelBean grade = grades.get(position);
		imageLoader.display((ImageView) convertView.findViewById(R.id.icon), grade.gradePic);
		((TextView) convertView.findViewById(R.id.name)).setText(grade.gradeDesc);
		convertView.setOnClickListener(new GradeClickListener(context, grade));
		return convertView;
	}
}
