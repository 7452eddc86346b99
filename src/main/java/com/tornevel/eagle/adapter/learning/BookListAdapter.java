/*
 * Shows one grade's books as rows with a cover, a name and a description; tapping a row opens that
 * book through BookClickListener. Recycled rows are reused without a holder, so their views are
 * looked up again on every bind.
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
import com.tornevel.eagle.model.LevelListBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * 一个年级的书目列表，点击进入该书的学习页
 */
public class BookListAdapter extends BaseAdapter {
	Context context;
	private ArrayList<LevelListBean> books;
	/**
	 * One loader is created per adapter and shared by every row.
	 */
	private BitmapUtils imageLoader;

	public BookListAdapter(Context context, ArrayList<LevelListBean> books) {
		this.context = context;
		this.books = books;
		this.imageLoader = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be set before any data arrives.
		return books == null ? 0 : books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.english_item, null);
		}
		LevelListBean book = books.get(position);
		// The cover URL loads asynchronously into whichever ImageView the recycled row now holds.
		imageLoader.display((ImageView) convertView.findViewById(R.id.icon), book.bookPic);
		((TextView) convertView.findViewById(R.id.name)).setText(book.bookName);
		((TextView) convertView.findViewById(R.id.desc)).setText(book.bookVDesc);
		// The listener is rebuilt on every bind, so a recycled row opens the book it shows now.
		convertView.setOnClickListener(new BookClickListener(context, book));
		return convertView;
	}
}
