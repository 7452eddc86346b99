/*
 * Lists the books of one grade through a BookAdapter on an XListView, using the book list, grade
 * name and grade id passed in the starting intent. Its menu opens DDKeActivity after logging an
 * event keyed with the grade id.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.model.LevelListBean;
import com.tornevel.base.util.LogUtil;
import com.tornevel.base.util.ResourceIds;
import com.tornevel.base.widget.XListView;

import java.util.ArrayList;

public class EnglishlistActivity extends NetBaseActivity {

    ArrayList<LevelListBean> bookList;
    BookAdapter bookAdapter;
    private XListView listView;
    private String gradeId;
    private ResourceIds resourceHelper;
    @Override
    protected void onRestart() {
    	// Rows are refreshed each time the screen comes back, so changes made elsewhere to the
    	// shared bookList show up.
    	super.onRestart();
    	bookAdapter.notifyDataSetChanged();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getMenuInflater();
        inflater.inflate(resourceHelper.getId("booklist_menu", "menu"), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	if (item.getItemId() == android.R.id.home) {
        	onBackPressed();
        } else if (item.getItemId() == resourceHelper.getId("handsUpInLearning")) {
        	openHandsUpActivity();
        } 
    	return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Intent intent = getIntent();
    	// pageTitle comes from the "name" extra and is set before super.onCreate runs.
    	pageTitle = intent.getStringExtra("name");
    	super.onCreate(savedInstanceState);
        resourceHelper = new ResourceIds(this);
        setContentView(resourceHelper.getLayout("engactivity_levelslist2"));
        // The unchecked cast assumes "booklist" holds an ArrayList of LevelListBean.
        bookList = (ArrayList<LevelListBean>) intent.getSerializableExtra("booklist");
        gradeId = intent.getStringExtra("gradeId");
        listView = (XListView) findViewById(resourceHelper.getId("levelslist"));
        bookAdapter = new BookAdapter(this, bookList);
        listView.setAdapter(bookAdapter);
		listView.getFooterView().setState(3);
    }
    public void openHandsUpActivity() {
    	// The log key is a format string with the grade id filled in, and the target activity is
    	// started by its class name.
    	LogUtil.logEvent(this, String.format(getString(resourceHelper.getString("learningHandsUpLogKey")), gradeId));
    	Intent intent = new Intent();
        intent.setClassName(this, "com.tornevel.englishlearning.DDKeActivity");
        startActivity(intent);
	}
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
