/*
 * Lists the books passed in the intent's "booklist" extra under the title taken from "name", using
 * BookListAdapter. The adapter is refreshed on every restart. jumpToRanking logs an analytics
 * event and opens DDKeActivity.
 */
package com.tornevel.eagle.activity.learning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.adapter.learning.BookListAdapter;
import com.tornevel.eagle.model.LevelListBean;
import com.tornevel.eagle.util.AnalyticsUtils;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;

public class EnglishlistActivity extends BaseActivity {

    private XListView levelsList;
    TextView titleView;
    ImageView rightImage;

    ArrayList<LevelListBean> books;
    BookListAdapter bookAdapter ;

    @Override
	protected void onRestart(){
        super.onRestart();
        // Redraws the rows from the adapter's current data when the user comes back from another
        // screen. It relies on bookAdapter having been set in onCreate.
        bookAdapter.notifyDataSetChanged();
	}
    private ImageView backImage;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        actionBar.hide();
        setContentView(R.layout.engactivity_levelslist2);

        Intent intent = getIntent();
        // The list comes straight from the intent, and no copy or null check is made before it is
        // handed to the adapter.
        books = (ArrayList<LevelListBean>)intent.getSerializableExtra("booklist");
        
        levelsList = (XListView)findViewById(R.id.levelslist);
        bookAdapter =  new BookListAdapter(this, books);
        levelsList.setAdapter(bookAdapter);
       
        levelsList.getFooterView().setState(3);

        titleView = (TextView) findViewById(R.id.titles);
        titleView.setText(intent.getStringExtra("name"));
        rightImage = (ImageView)findViewById(R.id.rightImg);
        rightImage.setVisibility(View.VISIBLE);
        backImage = ((ImageView)findViewById(R.id.backimage));
        backImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});

    }

    /**
     * Takes a View and is public, the form a layout onClick attribute calls. It logs the event
     * before starting DDKeActivity.
     */
    public void jumpToRanking(View v){
        AnalyticsUtils.onEvent(this, "klj-241-LE-0-btn-t-HandsUp");
        startActivity(new Intent(this, DDKeActivity.class));
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
}
