/*
 * Shows a single-choice list of whose phone this is (father's, mother's, one's own, someone
 * else's) and marks the option passed in the "whose" extra. Options are pairs of a label and a
 * selected flag. initOptions must run before selectOption, and both must run before the adapter is
 * built so that it sees the marked row. Taps go to WhosePhoneItemClickListener.
 */
package com.tornevel.eagle.activity.home.school;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.PhoneSelectAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class WhosePhoneActivity extends NetBaseActivity {
	@ViewInject(R.id.list)
	private ListView listView;
	
	ArrayList<Pair<String, Boolean>> options = new ArrayList<Pair<String,Boolean>>();
	PhoneSelectAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getString(R.string.whosePhoneTitle);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_select);
		ViewUtils.inject(this);
		initOptions();
		selectOption(getIntent().getStringExtra("whose"));
		adapter = new PhoneSelectAdapter(options, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WhosePhoneItemClickListener(this));
	}
	
	final void selectOption(String s) {
		// Pair equality compares both fields, so the lookup uses the unselected form. For example,
		// "妈妈的" matches index 1 and is replaced by a selected pair. An empty or unknown label
		// leaves every option unselected.
		Pair<String, Boolean> t = new Pair<String, Boolean>(s, false);
		if (!TextUtils.isEmpty(s) && options.contains(t)) {
			int index = options.indexOf(t);
			options.set(index, new Pair<String, Boolean>(s, true));
		}
	}
	
	final void initOptions() {
		// Cleared first so that calling it again does not duplicate the four entries.
		options.clear();
		options.add(new Pair<String, Boolean>("爸爸的", false));
		options.add(new Pair<String, Boolean>("妈妈的", false));
		options.add(new Pair<String, Boolean>("自己的", false));
		options.add(new Pair<String, Boolean>("其他人的", false));
	}
}
